@file:JvmName("Modifiers")
@file:JvmMultifileClass
package unnamed

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerInput

// Modifiers part: adapter: `Modifiers.keyedBlock(m, key1, key2, block)` -> compose-ui
// `Modifier.pointerInput(key1, key2, block)` (the block is the suspend lambda the caller remembered).

@Suppress("UNCHECKED_CAST")
@JvmName("keyedBlock")
fun modifiersKeyedBlock(modifier: Modifier, key1: Any?, key2: Any?, block: Function2<*, *, *>): Modifier =
    modifier.pointerInput(key1, key2, block as suspend PointerInputScope.() -> Unit)
