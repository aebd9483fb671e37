package unnamed

import android.view.KeyEvent

/**
 * The external-key page-turn bindings: a map of Android key codes to the [PageTurnAction]
 * each key runs in the reader. Stored in the "settings" preferences under "keymap_bindings" as
 * one string, entries joined with ";" (PreferenceWriter.saveKeymapBindings), each entry
 * "keyCode:ACTION" ([EntryTransform] kind 20). MainActivity's `zq3` (dispatchKeyEvent): `b(text)`
 * is [parse], the set `b` is [reservedKeys]. The entry format is this recovery's (the parser had no file);
 * only [parse] reads it back.
 */
object KeyBindings {
    /**
     * The volume keys never take part in the mapping: they have their own switch
     * ("volume_key_turn", ReaderUiConfig.volumeKeyTurn), and a bound key code among them is ignored.
     */
    @JvmField
    val reservedKeys: Set<Int> = setOf(KeyEvent.KEYCODE_VOLUME_UP, KeyEvent.KEYCODE_VOLUME_DOWN)

    /**
     * The stored bindings: null (never saved, or reset by ImportAction) gives the defaults; an
     * empty string gives no bindings. Entries that don't read as "keyCode:ACTION", and reserved
     * keys, are skipped.
     */
    @JvmStatic
    fun parse(text: String?): Map<Int, PageTurnAction> {
        if (text == null) return KeymapDefaults.bindings
        val bindings = LinkedHashMap<Int, PageTurnAction>()
        for (entry in text.split(';')) {
            val colon = entry.indexOf(':')
            if (colon <= 0) continue
            val keyCode = entry.substring(0, colon).trim().toIntOrNull() ?: continue
            val action = PageTurnAction.entries.firstOrNull { it.name == entry.substring(colon + 1).trim() } ?: continue
            if (keyCode !in reservedKeys) bindings[keyCode] = action
        }
        return bindings
    }
}

/**
 * The default key bindings (PreferenceWriter, ImportAction's reset as `DefaultKeymap`): the keys a
 * Bluetooth page turner or keyboard sends (arrows, Page Up/Down, space, media next/previous), as
 * the settings hint describes; which codes the first build listed is not known.
 */
object KeymapDefaults {
    @JvmField
    val bindings: Map<Int, PageTurnAction> = linkedMapOf(
        KeyEvent.KEYCODE_DPAD_RIGHT to PageTurnAction.NEXT_PAGE,
        KeyEvent.KEYCODE_DPAD_DOWN to PageTurnAction.NEXT_PAGE,
        KeyEvent.KEYCODE_PAGE_DOWN to PageTurnAction.NEXT_PAGE,
        KeyEvent.KEYCODE_SPACE to PageTurnAction.NEXT_PAGE,
        KeyEvent.KEYCODE_DPAD_LEFT to PageTurnAction.PREV_PAGE,
        KeyEvent.KEYCODE_DPAD_UP to PageTurnAction.PREV_PAGE,
        KeyEvent.KEYCODE_PAGE_UP to PageTurnAction.PREV_PAGE,
        KeyEvent.KEYCODE_MEDIA_NEXT to PageTurnAction.NEXT_CHAPTER,
        KeyEvent.KEYCODE_MEDIA_PREVIOUS to PageTurnAction.PREV_CHAPTER,
    )
}

/**
 * A merged lambda class of the shrunk build (one kind byte per lambda); only kind 20 has a caller:
 * PreferenceWriter.saveKeymapBindings turns each bindings entry into "keyCode:ACTION", the form
 * [KeyBindings.parse] reads.
 */
class EntryTransform(@JvmField val kind: Byte) : (Any?) -> CharSequence {
    override fun invoke(entry: Any?): CharSequence {
        val binding = entry as Map.Entry<*, *>
        return "${binding.key}:${(binding.value as PageTurnAction).name}"
    }
}
