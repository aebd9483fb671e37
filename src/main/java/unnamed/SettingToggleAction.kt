/*
 * Turns a settings row's new value into a call on a stored callback, chosen by a byte kind fixed
 * at construction. Kind 10 forwards the raw value, and every other kind wraps it in a function
 * from ReaderPrefs to ReaderPrefs that the callback applies later. That function copies the given
 * prefs through ReaderPrefs.copy. It puts the value in one positional slot, passes false, null or
 * zero in the rest, and ends with three int masks. Kinds 5 to 9 and 11 to 13 each fill one slot,
 * and any other kind throws when its function is invoked.
 */
package unnamed

/*
 * The switches and choices of the reader's global 其他 rows (ReaderOptionsLambda's default kind),
 * written because the tree has no file for them.
 */

/**
 * `SettingToggleAction(onChange, kind)`: a row's new value. Kind 10 (音量键翻页) hands it to its
 * callback as it is (the sheet's volume_key_turn writer, PreferenceUpdater's default selector); the
 * others hand the sheet's ReaderPrefs writer (PreferenceUpdater selector 14, which saves through
 * SettingsStore) the change of their one field, every other field kept (the ReaderPrefs.copy masks).
 */
class SettingToggleAction(private val onChange: (Any?) -> Any?, private val kind: Byte) : (Any?) -> Unit {
    /**
     * The value stays Any? here; its type is checked only by the cast in changed, so a wrong type
     * fails where the prefs function runs, not at this call.
     */
    override fun invoke(value: Any?) {
        // Kind 10 must be tested first because changed has no branch for it and would throw.
        if (kind.toInt() == 10) {
            onChange(value)
            // Without this return, kind 10 would also call onChange a second time, with a prefs
            // function that throws when applied.
            return
        }
        // The lambda captures value and defers both the cast and the kind check until onChange
        // invokes it with the current prefs, so a call that never applies it raises nothing.
        onChange({ prefs: ReaderPrefs -> changed(prefs, value) })
    }

    /**
     * Each branch clears exactly one bit in one of the three trailing masks and leaves the other
     * two at -1. For example, kind 5 passes 0x20.inv(), which is every bit set except the one
     * worth 32, in the first mask. Kinds 11 to 13 clear bits worth 2, 4 and 8 in the third mask. A
     * null value, or one that is not the Boolean, String or Float its branch casts to, throws.
     */
    private fun changed(prefs: ReaderPrefs, value: Any?): ReaderPrefs = when (kind.toInt()) {
        // 动图播放: gifPlayback
        5 -> ReaderPrefs.copy(
            prefs, null, false, false, null, false, value as Boolean, null, false, false, false, false, false, false, 0, 0f, false, null, null, false, 0f, null, null, 0f, 0f, 0f, 0f, null, null, null, null, null, null, null, null, null, 0f, null, false, false, 0f, null, null, null, null, null, null, null, 0, 0, null, false, false, null, false, false, false, false, false, false, null, null, null, null, false, 0f, false, false, 0f, 0f, null, null, null, 0f,
            0x20.inv(), -1, -1,
        )
        // 屏幕常亮: keepScreenOn
        6 -> ReaderPrefs.copy(
            prefs, null, false, false, null, value as Boolean, false, null, false, false, false, false, false, false, 0, 0f, false, null, null, false, 0f, null, null, 0f, 0f, 0f, 0f, null, null, null, null, null, null, null, null, null, 0f, null, false, false, 0f, null, null, null, null, null, null, null, 0, 0, null, false, false, null, false, false, false, false, false, false, null, null, null, null, false, 0f, false, false, 0f, 0f, null, null, null, 0f,
            0x10.inv(), -1, -1,
        )
        // 显示页码: alwaysShowPageNumber
        7 -> ReaderPrefs.copy(
            prefs, null, false, false, null, false, false, null, false, false, false, false, false, false, 0, 0f, false, null, null, false, 0f, null, null, 0f, 0f, 0f, 0f, null, null, null, null, null, null, null, null, null, 0f, null, false, false, 0f, null, null, null, null, null, null, null, 0, 0, null, false, value as Boolean, null, false, false, false, false, false, false, null, null, null, null, false, 0f, false, false, 0f, 0f, null, null, null, 0f,
            -1, 0x200000.inv(), -1,
        )
        // 横屏页码显示位置: landscapePageNumPos
        8 -> ReaderPrefs.copy(
            prefs, null, false, false, null, false, false, null, false, false, false, false, false, false, 0, 0f, false, null, null, false, 0f, null, null, 0f, 0f, 0f, 0f, null, null, null, null, null, null, null, null, null, 0f, null, false, false, 0f, null, null, null, null, null, null, null, 0, 0, null, false, false, value as String, false, false, false, false, false, false, null, null, null, null, false, 0f, false, false, 0f, 0f, null, null, null, 0f,
            -1, 0x400000.inv(), -1,
        )
        // 拖动时显示缩略图: scrubPreview
        9 -> ReaderPrefs.copy(
            prefs, null, false, false, null, false, false, null, false, false, false, false, false, false, 0, 0f, false, null, null, false, 0f, null, null, 0f, 0f, 0f, 0f, null, null, null, null, null, null, null, null, null, 0f, null, false, false, 0f, null, null, null, null, null, null, null, 0, 0, null, false, false, null, false, false, false, value as Boolean, false, false, null, null, null, null, false, 0f, false, false, 0f, 0f, null, null, null, 0f,
            -1, 0x4000000.inv(), -1,
        )
        // 长按放大: holdZoomEnabled
        11 -> ReaderPrefs.copy(
            prefs, null, false, false, null, false, false, null, false, false, false, false, false, false, 0, 0f, false, null, null, false, 0f, null, null, 0f, 0f, 0f, 0f, null, null, null, null, null, null, null, null, null, 0f, null, false, false, 0f, null, null, null, null, null, null, null, 0, 0, null, false, false, null, false, false, false, false, false, false, null, null, null, null, value as Boolean, 0f, false, false, 0f, 0f, null, null, null, 0f,
            -1, -1, 0x2.inv(),
        )
        // 放大倍率: holdZoomFactor
        12 -> ReaderPrefs.copy(
            prefs, null, false, false, null, false, false, null, false, false, false, false, false, false, 0, 0f, false, null, null, false, 0f, null, null, 0f, 0f, 0f, 0f, null, null, null, null, null, null, null, null, null, 0f, null, false, false, 0f, null, null, null, null, null, null, null, 0, 0, null, false, false, null, false, false, false, false, false, false, null, null, null, null, false, value as Float, false, false, 0f, 0f, null, null, null, 0f,
            -1, -1, 0x4.inv(),
        )
        // 双击放大: doubleTapZoom
        13 -> ReaderPrefs.copy(
            prefs, null, false, false, null, false, false, null, false, false, false, false, false, false, 0, 0f, false, null, null, false, 0f, null, null, 0f, 0f, 0f, 0f, null, null, null, null, null, null, null, null, null, 0f, null, false, false, 0f, null, null, null, null, null, null, null, 0, 0, null, false, false, null, false, false, false, false, false, false, null, null, null, null, false, 0f, value as Boolean, false, 0f, 0f, null, null, null, 0f,
            -1, -1, 0x8.inv(),
        )
        else -> throw IllegalStateException("SettingToggleAction kind $kind")
    }
}
