package unnamed

// adapter: NearbyItemsCollector's pointer names -> compose-ui AwaitPointerEventScope (`config()` = viewConfiguration),
// ViewConfiguration.touchSlop, ui-geometry Offset.getDistance, PointerInputChange.uptimeMillis (`awaitEvent` is in
// KotlinNames_staticForms.kt; the caller imports AwaitPointerEventScope as PointerScope, PointerEventPass as EventPass and
// awaitFirstDown as awaitFirstPress).

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.platform.ViewConfiguration

/** `scope.config()` -> the scope's `viewConfiguration`. */
fun AwaitPointerEventScope.config(): ViewConfiguration = viewConfiguration

/** `config().touchSlop()` -> `ViewConfiguration.touchSlop` (px). */
fun ViewConfiguration.touchSlop(): Float = touchSlop

/** `(a - b).distance()` -> `Offset.getDistance()`. */
fun Offset.distance(): Float = getDistance()

/** `change.time` -> `PointerInputChange.uptimeMillis`. */
val PointerInputChange.time: Long get() = uptimeMillis
