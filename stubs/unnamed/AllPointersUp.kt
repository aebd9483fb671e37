package unnamed

import androidx.compose.ui.input.pointer.PointerEvent

/**
 * Adapter: `AllPointersUp(event)` is compose-foundation's internal `allPointersUp()` (ForEachGesture),
 * asked of the given event: true when no pointer of it is pressed.
 */
fun AllPointersUp(event: PointerEvent): Boolean = event.changes.none { it.pressed }
