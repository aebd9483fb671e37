package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope as cx4
import androidx.compose.ui.input.pointer.PointerEventPass as nj3
import androidx.compose.ui.input.pointer.PointerInputChange as uj3

// Its kinds 1 and 2 were copies of compose-foundation internals (SelectionGestures mouse batch,
// StylusHandwriting slop): they stand unchanged in ReaderTouchCoroutineFoundationKinds.kt, out of the build.
internal class ReaderTouchCoroutine(
    private val kind: Byte,
    private val source: Any?,
    private val primaryHandler: Any?,
    private val primaryState: Any?,
) {
    suspend fun run(cx: cx4) {
        when (kind.toInt()) {
            0 -> {
                val sc = source as sc3
                val first = qz4.a(cx, false, nj3.Initial)
                sc.a.value = k03(0L)
                var up: uj3? = null
                // Repeats until every pointer in a batch passes l82.p. The first pointer of that
                // batch is then taken.
                while (up == null) {
                    val pointers = cx.a(nj3.Initial).a
                    var index = 0
                    while (index < pointers.size) {
                        if (!l82.p(pointers[index]))
                            break
                        index++
                    }
                    if (index >= pointers.size)
                        up = pointers[0]
                }
                val target = k03.g(up.c, first.c)
                sc.a.value = k03(target)
            }
        }
    }
}
