/*
 * Runs one pointer-input routine in an AwaitPointerEventScope, picked by kind: kind 1 handles a
 * single batch through b72, and every other kind follows the first change's pointer until it moves
 * past a distance or runs out of time, then calls a() on it and its later changes.
 */
package unnamed

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.PointerInputChange

/*
 * Copy of compose-foundation internals that the shrunk build merged into ReaderTouchCoroutine,
 * moved unchanged out of ReaderTouchCoroutine.kt (out of the build; the real library is used):
 * kind 1 is SelectionGesturesKt's mouse selection batch (b72 its statics, ju2 the mouse observer,
 * b15 the click counter), kind 2 StylusHandwritingNode's stylus/eraser slop check (lu4 the node,
 * tj3.a = PointerId equality).
 */
internal class ReaderTouchCoroutineFoundationKinds(
    private val kind: Byte,
    private val source: Any?,
    private val primaryHandler: Any?,
    private val primaryState: Any?,
) {
    suspend fun run(cx: AwaitPointerEventScope) {
        when (kind.toInt()) {
            1 -> {
                val batch = b72.p(cx)
                // The pointer scan runs only when b72.F accepts the batch and its c field shares a
                // bit with 33 (bits 0 and 5).
                if (b72.F(batch) && batch.c and 33 != 0) {
                    val pointers = batch.a
                    var index = 0
                    while (index < pointers.size) {
                        if (pointers[index].b())
                            break
                        index++
                    }
                    // Reaching the end means no pointer's b() was true; only then is the batch
                    // handed to b72.J, and the branch returns.
                    if (index >= pointers.size) {
                        b72.J(cx, primaryHandler as ju2, primaryState as kg, batch)
                        return
                    }
                }
                // A batch b72.F rejects goes to b72.V with source; an accepted batch holding a
                // pointer whose b() is true reaches neither call.
                if (!b72.F(batch)) {
                    b72.V(cx, source as b15, batch)
                }
            }

            else -> {
                val lu = source as lu4
                val first = qz4.a(cx, true, PointerEventPass.Initial)
                val position = first.c
                // Only a first change whose i is 3 or 4 is followed; any other returns at once.
                if (first.i != 3 && first.i != 4)
                    return
                // cx.e.y packs two bounds: its high 32 bits limit k03.d(position) and its low 32
                // bits limit k03.e(position), each checked as [0, bound).
                val inside = k03.d(position) >= 0f && k03.d(position) < (cx.e.y shr 32).toInt() &&
                    k03.e(position) >= 0f && k03.e(position) < (cx.e.y and 0xffffffffL).toInt()
                // Outside those bounds, with lu.r false, later batches are read in the Main pass
                // instead of Initial.
                val next = if (!lu.r && !inside) PointerEventPass.Main else PointerEventPass.Initial
                var candidate: PointerInputChange?
                while (true) {
                    val batch = cx.a(next)
                    candidate = batch.a.firstOrNull { !it.b() && tj3.a(it.a, first.a) && it.d }
                    // The pointer gone, or its b field at least cx.d().b() past the first
                    // change's, ends the wait with no candidate.
                    if (candidate == null || candidate.b - first.b >= cx.d().b()) {
                        candidate = null
                        break
                    }
                    // Moving farther than cx.d().c() from the first position keeps the candidate;
                    // a shorter move reads the next batch.
                    if (k03.c(k03.g(candidate.c, first.c)) > cx.d().c())
                        break
                }
                // Nothing is claimed unless a candidate was kept and lu.q() is true.
                if (candidate == null || !lu.q())
                    return
                candidate.a()
                // Each later Initial-pass change of the same pressed pointer then gets a(), until
                // a batch holds none.
                while (true) {
                    val batch = cx.a(PointerEventPass.Initial)
                    val pointer = batch.a.firstOrNull { !it.b() && tj3.a(it.a, first.a) && it.d } ?: break
                    pointer.a()
                }
            }
        }
    }
}
