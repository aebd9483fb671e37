package unnamed

import androidx.compose.runtime.MutableState

/**
 * The "翻页热区设置" link of the reader settings sheet (kind 3 in the paged rows, kind 2 in the
 * webtoon rows; both do the same): the sheet closes and the tap-zone editor opens. Guess from the
 * states the sheet hands on (the same first two go to every card that opens a panel of its own):
 * [sheetVisible] is the settings sheet, [menuVisible] the reader's menu bar, [editorVisible] the
 * tap-zone editor.
 */
class ZoneSettingsAction(
    val sheetVisible: MutableState<Any?>,
    val menuVisible: MutableState<Any?>,
    val editorVisible: MutableState<Any?>,
    val kind: Byte,
) : () -> Unit {
    override fun invoke() {
        sheetVisible.value = false
        menuVisible.value = false
        editorVisible.value = true
    }
}
