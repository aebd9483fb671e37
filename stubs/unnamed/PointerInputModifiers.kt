package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

/**
 * Adapter: `PointerInputModifiers.pointerInput(modifier, key, block)` (ChooserPanel) -> compose-ui
 * `Modifier.pointerInput(key1, block)`; the block is the suspend lambda the caller built (as
 * `Modifiers.keyedBlock`, the two-key form).
 */
object PointerInputModifiers {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun pointerInput(modifier: Modifier, key: Any?, block: Function2<*, *, *>): Modifier =
        modifier.pointerInput(key, block as suspend PointerInputScope.() -> Unit)
}
