package unnamed

import androidx.compose.runtime.MutableState

/**
 * The home filter sheet's chip taps (PageActionsLambda kind 6, the favourite chips: FilterAction
 * kind 29). A tap on the chip that is on turns it off (no condition); another chip sets "已收藏" as
 * true, "未收藏" as false.
 */
@Suppress("UNCHECKED_CAST")
class FilterAction(@JvmField val state: MutableState<*>, @JvmField val kind: Byte) : Function1<Any?, Unit> {
    override fun invoke(label: Any?) {
        if (kind.toInt() != 29) throw IllegalArgumentException("FilterAction kind $kind")
        val chosen = label == "已收藏"
        (state as MutableState<Any?>).value = if (state.value == chosen) null else chosen
    }
}

/**
 * The reading-status chips' tap (PageActionsLambda kind 7: ScanFunction kind 0): the status tapped
 * is chosen, a tap on the chosen one clears it. Kinds 6-12 are AuthSettingsContent's setters; the other
 * kinds (SettingLambda's text fields, ...) are not written; their callers are out of the build.
 */
@Suppress("UNCHECKED_CAST")
class ScanFunction(@JvmField val state: MutableState<*>, @JvmField val kind: Byte) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        // The other kinds take what is typed, switched or loaded: the Komga form's fields and switches
        // (6-12, AuthSettingsContent), SettingLambda's text inputs (14, 16), the vintage paper loaded
        // by ReaderActionSuspend (24) and the folder-name rule's sample name (25, MangaInfoEditor).
        if (kind.toInt() != 0) {
            (state as MutableState<Any?>).value = value
            return
        }
        (state as MutableState<Any?>).value = if (state.value == value) null else value
    }
}

/** The author (kind 2) and tag (kind 3) chips of the filter sheet: a tap adds the item to the chosen set or takes it out. */
@Suppress("UNCHECKED_CAST")
class SelectionUpdateLambda(@JvmField val state: MutableState<*>, @JvmField val kind: Byte) : Function1<Any?, Unit> {
    override fun invoke(item: Any?) {
        val chosen = state.value as Set<Any?>
        (state as MutableState<Any?>).value = if (item in chosen) chosen - item else chosen + item
    }
}
