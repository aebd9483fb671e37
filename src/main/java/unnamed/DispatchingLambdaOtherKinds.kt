package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.runtime.MutableState
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.drawscope.DrawContext

/*
 * DispatchingLambda's kind 0 and its delete (any kind but 0 to 2), moved unchanged out of the `when`
 * of DispatchingLambda.invoke (DispatchingLambda.kt) while what they need is missing (see its row in
 * out-of-build.tsv); they go back when they compile.
 */
private fun DispatchingLambda.otherKinds(p1: Any?): Any? {
        when (kind.toInt()) {
            0 -> {
                val drawContext = target as DrawContext
                val lastDrags = payload as FloatArray
                val density = p1 as Density
                // Per axis, adds the packed dp value, the offset and the last drag, rounds the sum
                // to px, and packs both ints into a Long.
                return LongBox(ReaderUtils.packIntPair(
                    density.dpToRoundedPx(DimensionValue.unpackX(packedValue) + (drawContext.offsetX + lastDrags[0])),
                    density.dpToRoundedPx(DimensionValue.unpackY(packedValue) + (drawContext.offsetY + lastDrags[1]))))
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
