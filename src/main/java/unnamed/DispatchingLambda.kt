package unnamed

import androidx.compose.ui.unit.Density as DensityScope
import androidx.compose.runtime.MutableState
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.drawscope.DrawContext

/**
 * kind picks the behaviour: 0 and 1 compute a packed pixel offset, 2 runs the dismiss callback,
 * and any other value launches a delete.
 */
class DispatchingLambda(private val target: Any, private val payload: Any, private val packedValue: Long, private val kind: Byte) : Function1<Any?, Any?> {

    /**
     * Always builds kind 2.
     */
    constructor(packedValue: Long, callback: Function1<Any?, Any?>, dismissed: MutableState<Boolean>) : this(callback, dismissed, packedValue, 2)

    override fun invoke(p1: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val drawContext = target as DrawContext
                val lastDrags = payload as FloatArray
                val density = p1 as DensityScope
                // Per axis, adds the packed dp value, the offset and the last drag, rounds the sum
                // to px, and packs both ints into a Long.
                return LongBox(ReaderUtils.packIntPair(
                    density.dpToRoundedPx(DimensionValue.unpackX(packedValue) + (drawContext.offsetX + lastDrags[0])),
                    density.dpToRoundedPx(DimensionValue.unpackY(packedValue) + (drawContext.offsetY + lastDrags[1]))))
            }

            1 -> {
                val node = target as NavNode
                val lastDrags = payload as FloatArray
                val density = p1 as DensityScope
                return LongBox(ReaderUtils.packIntPair(
                    density.dpToRoundedPx(DimensionValue.unpackX(packedValue) + (node.offsetX + lastDrags[0])),
                    density.dpToRoundedPx(DimensionValue.unpackY(packedValue) + (node.offsetY + lastDrags[1]))))
            }

            2 -> {
                val callback = target as Function1<Any?, Any?>
                val dismissed = payload as MutableState<Boolean>
                val downScrollY = p1 as Long
                // dismissed is cleared on every call. The callback runs only when the value
                // differs from packedValue.
                dismissed.value = false
                if (downScrollY != packedValue) {
                    callback.invoke(p1)
                }
                return Unit
            }

            else -> {
                val scope = target as CoroutineScope
                val database = payload as AppDatabase
                val filter = p1 as BookFilter
                // The delete runs on the IO dispatcher, and invoke returns Unit without waiting
                // for it.
                scope.launch(Dispatchers.IO) {
                    deleteBook(database, packedValue, filter)
                }
                return Unit
            }
        }
    }
}
