/*
 * Acts as one Function1 whose behaviour is chosen by kind, with target and payload cast to what
 * that kind needs. Kind 1 turns a packed dp offset plus a node position and last drag into a boxed
 * pair of rounded pixel values. Kind 2 clears a dismissed flag and forwards the argument to a
 * callback only when it differs from packedValue.
 */
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.runtime.MutableState
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.drawscope.DrawContext

class DispatchingLambda(private val target: Any, private val payload: Any, private val packedValue: Long, private val kind: Byte) : Function1<Any?, Any?> {

    /**
     * Builds a kind 2 instance with the callback as target and the dismissed state as payload.
     */
    constructor(packedValue: Long, callback: Function1<Any?, Any?>, dismissed: MutableState<Boolean>) : this(callback, dismissed, packedValue, 2)

    override fun invoke(p1: Any?): Any? {
        when (kind.toInt()) {
            1 -> {
                val node = target as NavNode
                val lastDrags = payload as FloatArray
                val density = p1 as Density
                // Example: unpacked x 10, node.x 5 and lastDrags[0] 3 give 18 dp for x, which is
                // converted to rounded pixels and packed with the y value.
                return LongBox(globalLockPackIntPair(
                    density.dpToRoundedPx(DimensionValue.unpackX(packedValue) + (node.x + lastDrags[0])),
                    density.dpToRoundedPx(DimensionValue.unpackY(packedValue) + (node.y + lastDrags[1]))))
            }

            2 -> {
                val callback = target as Function1<Any?, Any?>
                val dismissed = payload as MutableState<Boolean>
                val downScrollY = p1 as Long
                dismissed.value = false
                // The flag is reset on every call, but the callback runs only for a new value; if
                // p1 equals packedValue, only the flag changes.
                if (downScrollY != packedValue) {
                    callback.invoke(p1)
                }
                return Unit
            }

            // Kind 0 (an evidence-board cell's offset) and the delete (any other kind) are in
            // DispatchingLambdaOtherKinds.kt, out of the build while what they need is missing.
            else -> throw IllegalStateException("DispatchingLambda kind $kind")
        }
    }
}
