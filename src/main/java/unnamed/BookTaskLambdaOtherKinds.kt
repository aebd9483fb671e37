/*
 * Runs three kinds of a BookTaskLambda, chosen by its tag, over its four stored arguments and the
 * call's argument. Kind 3 turns a tap into the index of the tap region it hits. Kind 9 fills a
 * lazy list with a download task's chapters, then an actions row and a trailing item. Every other
 * tag clamps a line value, writes it into the settings state and saves the settings on the IO
 * dispatcher.
 */
package unnamed
import android.content.Context
import android.graphics.Paint
import android.hardware.SensorManager
import android.net.Uri
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.sqlite.SQLiteConnection
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.app.online.OnlineDownloadManager
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import unnamed.statics.MathUtils
import unnamed.TrackedComposableLambda as ComposableLambdaWrapper

/*
 * The kinds 3, 9 and the else of BookTaskLambda (the others are back in the class), moved unchanged
 * out of BookTaskLambda.kt while the names they need are missing (see its row in out-of-build.tsv). When they compile they go back into the `when` of BookTaskLambda.invoke.
 */
@Suppress("UNCHECKED_CAST")
internal fun BookTaskLambda.invokeOtherKind(p1: Any?): Any? {
        // Each branch reads arg0 to arg3 as its own types, so a kind handed another kind's
        // arguments fails on its casts.
        when (tag.toInt()) {
            3 -> {
                val b = arg0 as Pair<Number, Number>?
                val c = arg1 as List<TapRegion>
                val d = arg2 as (Int) -> Unit
                val e = arg3 as MutableState<IntSize>
                val k = p1 as Offset
                val dx = b
                // A null size pair means there is nothing to map, so the tap is ignored.
                if (dx != null) {
                    val x = dx.first
                    val y = dx.second
                    // A zero view size would make the divisions below divide by zero, and with no
                    // regions there is nothing to hit.
                    if (e.value != IntSize.Zero && !(c.isEmpty())) {
                        // Map the tap from view space into the source image space.
                        val cw = k.x
                        // The pair scales the tap by its size over the view's size: pair
                        // 1000×2000, view 500×1000 and tap (100, 200) give (200, 400).
                        val tx = x.toFloat() * cw / e.value.width
                        val ch = k.y
                        val ty = y.toFloat() * ch / e.value.height
                        // The hit margin is 2% of the pair's longer side, so 2000 widens each
                        // region by 40 on every edge.
                        val tap = maxOf(x.toInt(), y.toInt()) * 0.02f
                        // Where regions overlap, the one listed first wins.
                        val idx = c.indexOfFirst {
                            tx >= it.left - tap &&
                            tx <= it.right + tap &&
                            ty >= it.top - tap &&
                            ty <= it.bottom + tap
                        }
                        // A tap that hits no region calls nothing.
                        if (idx >= 0) d(idx)
                    }
                }
                return Unit
            }
            9 -> {
                val b = arg0 as String
                val c = arg1 as OnlineDownloadManager.Task
                val d = arg2 as Context
                val e = arg3 as MutableState<String?>
                val lb = p1 as LazyListScope
                val chapters = c.getChapters()
                val f = PageTransformHelper(0)
                // There is one item per chapter, and its key and content type are built from the
                // same chapter list.
                lb.items(chapters.size, DispatchLambda2(f, chapters, 22), ContentTypeLambda(22, chapters), ComposableLambdaWrapper(true, -632812321, ChapterItemContent(chapters, d, b)))
                lb.item(content = ComposableLambdaWrapper(true, 563141568, PageActionsLambda(e, 13)))
                // The actions item and the trailing item always follow the chapters, even when
                // there are none.
                lb.item(content = ReaderUtils.trailingItem)
                return Unit
            }
            else -> {
                val b = arg0 as String
                val c = arg1 as CoroutineScope
                val d = arg2 as MutableState<BookReaderSettings>
                val e = arg3 as AppDatabase
                val value = p1 as Float
                // The value is held within 0.5 to 3.0, so 3.4 becomes 3.0 and 0.2 becomes 0.5.
                val clamped = MathUtils.clamp(value, 0.5f, 3.0f)
                val next = d.value.copy(line = clamped)
                // The state is set before the save is launched, so the screen shows the new value
                // while it is still being written.
                d.value = next
                c.launch(Dispatchers.IO, block = SettingsSaveTask(e, b, next, null, 5))
                return Unit
            }
        }
}
