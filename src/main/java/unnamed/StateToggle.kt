package unnamed

import androidx.compose.runtime.MutableState

/**
 * The shrunk build's merged `() -> Unit` on one Boolean state, `StateToggle(state, kind)`. Written:
 * the reader bar's overflow menu (BookmarkToolbar), kind 6 its 更多 button (opens the menu) and kind 7
 * the menu's dismiss request (closes it). ColorizeSettingsPanels' kinds 24, 26, 27 (out) are not
 * written.
 */
class StateToggle(private val state: MutableState<Any?>, private val kind: Byte) : NoArgAction {
    override fun invoke(): Any? {
        when (kind.toInt()) {
            6 -> state.value = true
            7 -> state.value = false
            else -> throw IllegalStateException("StateToggle kind $kind is not written")
        }
        return Unit
    }
}
