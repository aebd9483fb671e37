package unnamed

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.Shape

/**
 * Adapter: `SettingsWidgets.pillShape` (static of the shrunk build) -> foundation
 * `RoundedCornerShape(percent = 50)`, a pill. (Its settings rows, sections and selectors are the
 * app's ComposeHelpersKt composables; callers were pointed there.)
 */
object SettingsWidgets {
    @JvmField
    val pillShape: Shape = RoundedCornerShape(percent = 50)
}
