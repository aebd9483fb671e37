/*
 * Packs several unrelated callbacks into one Function1, choosing by kind and casting the five
 * untyped constructor arguments to what that kind needs. Kind 0 paints a background: a radial
 * gradient cached between frames, plus a field of jittered dots that follows the viewport's pan
 * offset and scale. Kind 1 clears a string state and launches a connection task for the chosen
 * connection type. Any other kind throws IllegalStateException.
 */
package unnamed

import android.content.Context
import android.graphics.Paint
import androidx.compose.runtime.MutableState
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.floor
import kotlin.math.max
import unnamed.statics.SharedUtils
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.DrawScope
import unnamed.BufferHolder as ViewportState

class ReaderDispatchLambda(
    val firstArg: Any?,
    val secondArg: Any?,
    val thirdArg: Any?,
    val fourthArg: Any?,
    val fifthArg: Any?,
    val kind: Byte,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        return when (kind.toInt()) {
            0 -> {
                // The one-element arrays outlive each call, so they act as caches for the
                // gradient, the size it was built for and the point buffer.
                val firstArgTyped = firstArg as Array<Brush?>
                val secondArgTyped = secondArg as Array<BlockCoordinate?>
                val thirdArgTyped = thirdArg as Array<FloatArray>
                val fourthArgTyped = fourthArg as Paint
                val fifthArgTyped = fifthArg as ViewportState
                val p1Typed = p1 as DrawScope
                run {
                    // The gradient is rebuilt only when the canvas size changes.
                    val cachedSize = secondArgTyped[0]
                    // Rebuilt on the first draw or whenever the canvas size differs from the
                    // cached one; otherwise the same brush is reused.
                    if (firstArgTyped[0] == null || cachedSize == null || !BlockCoordinate.sameSize(cachedSize.packed, p1Typed.size)) {
                        secondArgTyped[0] = BlockCoordinate(
                            SizeMath.packSize(BlockCoordinate.width(p1Typed.size), BlockCoordinate.height(p1Typed.size))
                        )
                        // Center at 47% of the width and 40% of the height, with a radius of 0.92
                        // of the longer side: a 1000×2000 canvas gives center (470, 800) and
                        // radius 1840.
                        firstArgTyped[0] = EmptyMarker2.radialGradient(
                            arrayOf(
                                Pair(0.0f, PackedColor(SharedUtils.moveToHighBits(4294704377L))),
                                Pair(0.58f, PackedColor(SharedUtils.moveToHighBits(4294244083L))),
                                Pair(1.0f, PackedColor(SharedUtils.moveToHighBits(4293389288L))),
                            ),
                            OffsetMath.packOffset(BlockCoordinate.width(p1Typed.size) * 0.47f, BlockCoordinate.height(p1Typed.size) * 0.4f),
                            max(BlockCoordinate.width(p1Typed.size), BlockCoordinate.height(p1Typed.size)) * 0.92f,
                        )
                    }
                }
                Canvas2.drawRect(p1Typed, firstArgTyped[0]!!, 0L, 0L, 0f, null, null, 0, 126)
                val px = fifthArgTyped.offsetX.floatValue
                val py = fifthArgTyped.offsetY.floatValue
                val scale = fifthArgTyped.scale.floatValue
                // One grid cell is 44 dp times the zoom; below 18 px the dots are skipped, e.g. at
                // 2 px per dp and scale 0.2 the cell is 17.6 px, so only the gradient draws.
                val cell = Densities.toPx(p1Typed, 44f) * scale
                if (!(cell < 18f)) {
                    // These bounds are the indices of the cells the canvas covers: with px = -100,
                    // cell 50 and width 400, x0 = floor(100/50) = 2 and x1 = floor(500/50) = 10.
                    val x0 = floor((-px) / cell).toInt()
                    val x1 = floor(((BlockCoordinate.width(p1Typed.size)) - px) / cell).toInt()
                    val y0 = floor((-py) / cell).toInt()
                    val y1 = floor(((BlockCoordinate.height(p1Typed.size)) - py) / cell).toInt()
                    // Four floats per cell, because each cell holds two points of x and y.
                    val needed = (y1 - y0 + 1) * (x1 - x0 + 1) * 4
                    if (thirdArgTyped[0].size < needed) {
                        // Grows to at least double the old size, so small pans do not reallocate
                        // on every frame.
                        thirdArgTyped[0] = FloatArray(maxOf(needed, thirdArgTyped[0].size * 2))
                    }
                    val arr = thirdArgTyped[0]
                    var o = 0
                    if (y0 <= y1) {
                        for (j in y0..y1) for (i in x0..x1) {
                            // Two pseudo-randomly jittered points per visible grid cell.
                            for (s in 0 until 2) {
                                // Hashing the cell indices and sample number makes the jitter
                                // deterministic, so each cell keeps the same dots from frame to
                                // frame while the view pans.
                                val h = ((i * 3 + s) * 73856093) xor ((j * 5 + s) * 19349663) xor 0x9e3574f1.toInt()
                                // 16 hash bits give an x jitter in [0, 1), and 12 bits give a y
                                // jitter in [0, 1).
                                val jx = ((h ushr 8) and 0xFFFF) / 65536f
                                val jy = ((h ushr 4) and 0xFFF) / 4096f
                                arr[o++] = (i + jx) * cell + px
                                arr[o++] = (j + jy) * cell + py
                            }
                        }
                    }
                    fourthArgTyped.color = SharedUtils.colorIdOf(SharedUtils.colorFromArgb(408906856))
                    // Stroke width scales with the zoom, so the dots grow and shrink along with
                    // the grid.
                    fourthArgTyped.strokeWidth = 1.25f * scale
                    // The count is o, the number of floats written (twice the number of points),
                    // so stale values beyond it in a larger buffer are never drawn.
                    CanvasInterop.nativeCanvas(p1Typed.drawContext.canvas).drawPoints(arr, 0, o, fourthArgTyped)
                }
                Unit
            }
            1 -> {
                val firstArgTyped = firstArg as CoroutineScope
                val secondArgTyped = secondArg as MutableState<String?>
                val thirdArgTyped = thirdArg as AppDatabase
                val fourthArgTyped = fourthArg as RepoEntity
                val fifthArgTyped = fifthArg as MainActivity
                val p1Typed = p1 as ConnectionType
                // The state is cleared before the task launches, so it is already reset when the
                // task starts.
                secondArgTyped.value = null
                firstArgTyped.launch(block = ConnectTask(thirdArgTyped, fourthArgTyped, p1Typed, fifthArgTyped, 2))
                Unit
            }
            // Kinds 2 to 5 stand unchanged in ReaderDispatchLambdaOtherKinds.kt (out of the build).
            else -> throw IllegalStateException("kind $kind of ReaderDispatchLambda is in ReaderDispatchLambdaOtherKinds.kt, out of the build")
        }
    }
}
