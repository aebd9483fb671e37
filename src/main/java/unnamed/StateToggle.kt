package unnamed

import androidx.compose.runtime.MutableState

/**
 * The shrunk build's merged `() -> Unit` on one Boolean state, `StateToggle(state, kind)`. Written:
 * the reader bar's overflow menu (BookmarkToolbar), kind 6 its 更多 button (opens the menu) and kind 7
 * the menu's dismiss request (closes it); ColorizeSettingsPanels.NpuAccelerationCard's 架构 menu, kind 26
 * opens it and 27 closes it; ColorizeSettingsPanels.ExternalKeysSection's kind 24 closes its key capture
 * dialog (the state holds the action being bound: null is none).
 */
class StateToggle(private val state: MutableState<Any?>, private val kind: Byte) : NoArgAction {
    override fun invoke(): Any? {
        when (kind.toInt()) {
            6 -> state.value = true
            7, 27 -> state.value = false
            26 -> state.value = true
            24 -> state.value = null
            else -> throw IllegalStateException("StateToggle kind $kind is not written")
        }
        return Unit
    }
}
