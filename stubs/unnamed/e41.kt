// adapter: e41 (shrunk gesture-detector holder) -> compose-foundation detectDragGestures / detectTapGestures
package unnamed

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.input.pointer.PointerInputScope

object e41 {
    /** `e41.e(scope, onStart, onEnd, onCancel, onMove)`: detectDragGestures. */
    suspend fun e(
        scope: PointerInputScope,
        onDragStart: (Offset) -> Unit,
        onDragEnd: () -> Unit,
        onDragCancel: () -> Unit,
        onDrag: (PointerInputChange, Offset) -> Unit
    ) = scope.detectDragGestures(onDragStart, onDragEnd, onDragCancel, onDrag)

    /** `e41.f(scope, onDoubleTap, onLongPress, onPress)`: detectTapGestures without onTap. */
    suspend fun f(
        scope: PointerInputScope,
        onDoubleTap: ((Offset) -> Unit)?,
        onLongPress: ((Offset) -> Unit)?,
        onPress: suspend PressGestureScope.(Offset) -> Unit
    ) = scope.detectTapGestures(onDoubleTap = onDoubleTap, onLongPress = onLongPress, onPress = onPress)
}
