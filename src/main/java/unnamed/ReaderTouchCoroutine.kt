package unnamed

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.changedToUp
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

// Its kinds 1 and 2 were copies of compose-foundation internals (SelectionGestures mouse batch,
// StylusHandwriting slop): they stand unchanged in ReaderTouchCoroutineFoundationKinds.kt, out of the build.
internal class ReaderTouchCoroutine(
    private val kind: Byte,
    private val source: Any?,
    private val primaryHandler: Any?,
    private val primaryState: Any?,
) {
    suspend fun AwaitPointerEventScope.run() {
        when (kind.toInt()) {
            0 -> {
                val sc = source as sc3
                val first = awaitFirstDown(false, PointerEventPass.Initial)
                sc.a.value = k03(0L)
                var up: PointerInputChange? = null
                // Repeats until every pointer in a batch is up (changedToUp). The first pointer of that
                // batch is then taken.
                while (up == null) {
                    val pointers = awaitPointerEvent(PointerEventPass.Initial).changes
                    var index = 0
                    while (index < pointers.size) {
                        if (!pointers[index].changedToUp())
                            break
                        index++
                    }
                    if (index >= pointers.size)
                        up = pointers[0]
                }
                val target = DimensionValue.unbox(up.position - first.position)
                sc.a.value = k03(target)
            }
        }
    }
}
