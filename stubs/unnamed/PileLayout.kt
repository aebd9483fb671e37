/*
 * Casts the untyped block, then applies the two-key Modifier.pointerInput.
 */
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

/** Adapter: `PileLayout.create(modifier, key1, key2, block)` -> compose-ui `Modifier.pointerInput(key1, key2, block)`. */
object PileLayout {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun create(modifier: Modifier, key1: Any?, key2: Any?, block: Any): Modifier =
        modifier.pointerInput(key1, key2, block as suspend PointerInputScope.() -> Unit)
}
