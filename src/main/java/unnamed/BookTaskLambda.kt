/*
 * A single function object whose behaviour is picked by the tag byte: each constructor call stores
 * up to four captured values in arg0 to arg3, and invoke casts them back to the types its branch
 * expects before using the one parameter. The branches run a SQL update on a connection, register
 * a shake listener, draw a gradient background with a scattered point grid, save or clear a
 * per-book password, start a repo load, open a text screen, import a picked URI, and choose a
 * screen transition. No state is shared between branches; the drawing branch keeps state only in
 * the arrays it was given.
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
import androidx.compose.ui.hapticfeedback.HapticFeedback
import unnamed.IntState as Counter
import unnamed.PileColors as AppColors

/**
 * The tag must agree with the types stored in arg0 to arg3; a mismatch is only found when invoke
 * casts them, as a ClassCastException.
 */
class BookTaskLambda(
    val /* synthetic */ arg0: Any?,
    val /* synthetic */ arg1: Any?,
    val /* synthetic */ arg2: Any?,
    val /* synthetic */ arg3: Any?,
    val /* synthetic */ tag: Byte
) : (Any?) -> Any? {

    // The second state is accepted but not used.
    constructor(
        scope: CoroutineScope,
        settingsState: MutableState<BookReaderSettings>,
        unusedState: MutableState<*>,
        database: AppDatabase,
        bookId: String
    ) : this(bookId, scope, settingsState, database, 10)

    /**
     * Puts title in arg0, then task, context and state, under tag 9.
     */
    constructor(
        task: OnlineDownloadManager.Task,
        context: Context,
        title: String,
        state: MutableState<String?>
    ) : this(title, task, context, state, 9)

    /**
     * Returns Unit for the side-effect branches, a SensorHolder for tag 1 and a ContentTransform
     * for tag 8; tag 1 ignores p1, and any tag without a branch reaches the else and throws.
     */
    override fun invoke(p1: Any?): Any? {
        when (tag.toInt()) {
            0 -> {
                val b = arg0 as String
                val c = arg1 as String
                val d = arg2 as String
                val e = arg3 as String
                val p = p1 as SQLiteConnection
                // The placeholders are bound in order: arg0 as author, arg1 as description, arg2
                // as tags and arg3 as the id matched by WHERE, and step() runs the update once.
                val r = p.prepare("UPDATE books SET author = ?, description = ?, tags = ? WHERE id = ?")
                try {
                    r.bindText(1, b)
                    r.bindText(2, c)
                    r.bindText(3, d)
                    r.bindText(4, e)
                    r.step()
                } finally {
                    // Closing in finally releases the statement even when a bind or step throws.
                    r.close()
                }
                return Unit
            }
            1 -> {
                val b = arg0 as Context
                val c = arg1 as HapticFeedback
                val d = arg2 as Counter
                val e = arg3 as Counter
                // A missing sensor service or sensor leaves sm or ac null, and the safe cast and
                // safe call keep this branch from throwing in that case.
                val sm = b.getSystemService("sensor") as? SensorManager
                val ac = sm?.getDefaultSensor(1)
                val qh = FrameSample()
                qh.lastShakeTime = -4611686018427387904L
                val tw1 = ShakeDetector(qh, c, d, e)
                // Registration needs both the manager and the sensor, but the holder is returned
                // either way, carrying the possibly null sensor and manager along with the
                // listener.
                if (ac != null && sm != null) {
                    sm.registerListener(tw1, ac, 1)
                }
                return SensorHolder(ac, sm, tw1, 1)
            }
            2 -> {
                // The three arrays act as one-slot caches for the brush, the size it was built for
                // and the reusable point buffer, so they keep their contents across draws only if
                // the same arrays are passed each time.
                val b = arg0 as Array<Brush?>
                val c = arg1 as Array<Size?>
                val d = arg2 as Array<FloatArray>
                val e = arg3 as Paint
                val c1 = p1 as DrawScope
                // The brush is rebuilt only when the draw size changes.
                run l1@{
                    val existingBrush = b[0]
                    if (existingBrush != null) {
                        val pl = c[0]
                        if (pl != null && pl == c1.size) return@l1
                    }
                    // The size is stored next to the new brush so the next draw can compare
                    // against it.
                    c[0] = Size(c1.size.width, c1.size.height)
                    // The centre sits at 47% of the width and 40% of the height, and the radius is
                    // 0.92 of the larger side; e.g. 1080×1920 gives a radius of 1766.4.
                    b[0] = Brush.radialGradient(
                        0.0f to AppColors.GradientStart,
                        0.58f to AppColors.GradientMiddle,
                        1.0f to AppColors.GradientEnd,
                        center = Offset(c1.size.width * 0.47f, c1.size.height * 0.4f),
                        radius = maxOf(c1.size.width, c1.size.height) * 0.92f
                    )
                }
                c1.drawRect(b[0]!!)
                // The cell size is 44dp in pixels; if that comes out below 18 pixels, the point
                // grid is skipped and only the gradient is drawn.
                val e0 = with(c1) { 44.0f.dp.toPx() }
                if (!(e0 < 18.0f)) {
                    // Cells per axis; e.g. a 1080×1920 canvas with 115.5 px cells gives i1 = 9 and
                    // i2 = 16.
                    val i1 = (c1.size.width / e0).toInt()
                    val i2 = (c1.size.height / e0).toInt()
                    // Floats needed: (rows + 1) × (columns + 1) cells × 2 points × 2 coordinates,
                    // so 17 × 10 × 4 = 680 in that example.
                    val i3 = (i2 + 1) * (i1 + 1) * 4
                    val fs = d[0]
                    // The buffer only grows, to the larger of the need and double its current
                    // size, so it is not reallocated every frame; e.g. a 600-float buffer needing
                    // 680 becomes 1200.
                    if (fs.size < i3) {
                        val i4 = fs.size * 2
                        d[0] = FloatArray(if (i3 < i4) i4 else i3)
                    }
                    val fs1 = d[0]
                    var i4 = 0
                    // Two hash-jittered points per grid cell.
                    for (i5 in 0..i2) {
                        for (i6 in 0..i1) {
                            for (i7 in 0..1) {
                                // The cell indices and the point index i7 are mixed into the
                                // seeds, so the two points of a cell get different hashes that
                                // stay the same from frame to frame.
                                val i8 = i6 * 3 + i7
                                val i9 = i5 * 5 + i7
                                // i10 is the y slot, taken before i4 moves past the pair.
                                val i10 = i4 + 1
                                // The Int multiplications overflow and wrap silently, and the
                                // result depends only on the cell and point indices.
                                val i11 = (i8 * 73856093) xor (i9 * 19349663) xor 0x9e3574f1.toInt()
                                // Bits 8–23 of the hash give an x fraction in [0, 1), and bits
                                // 4–15 give a y fraction; added to the cell index before scaling
                                // by e0, they keep each point inside its own cell.
                                fs1[i4] = (i6 + ((i11 ushr 8) and 0xffff) / 65536f) * e0
                                i4 += 2
                                fs1[i10] = (i5 + ((i11 ushr 4) and 0xfff) / 4096f) * e0
                            }
                        }
                    }
                    e.color = Color(408906856).toArgb()
                    e.strokeWidth = 1.25f
                    // Only the first i4 floats are drawn, which equals i3, so extra values left in
                    // a larger buffer are ignored.
                    c1.drawContext.canvas.nativeCanvas.drawPoints(fs1, 0, i4, e)
                }
                return Unit
            }
            4 -> {
                val b = arg0 as Context
                val c = arg1 as MutableState<Boolean>
                val d = arg2 as State<String?>
                val e = arg3 as MutableState<String?>
                // A non-null s is stored under the current book id and a null s removes that
                // entry; with no book id nothing is persisted, but e still takes s.
                val s = p1 as String?
                c.value = false
                d.value?.let { bookId ->
                    if (s != null) b.getSharedPreferences("book_passwords", Context.MODE_PRIVATE).edit().putString(bookId, s).apply()
                    else b.getSharedPreferences("book_passwords", Context.MODE_PRIVATE).edit().remove(bookId).apply()
                }
                e.value = s
                return Unit
            }
            5 -> {
                val b = arg0 as CoroutineScope
                val c = arg1 as MutableState<RepoEntity?>
                val d = arg2 as MutableState<Any?>
                val e = arg3 as AppDatabase
                // The selection is stored and d is reset before the coroutine starts, so d does
                // not keep the previous repo's value once a new one is picked.
                val j = p1 as RepoEntity
                c.value = j
                d.value = null
                b.launch(block = RepoLoadTask(e, j, d, null, 6))
                return Unit
            }
            6 -> {
                val b = arg0 as Screen
                val c = arg1 as MutableState<Boolean>
                val d = arg2 as MutableState<Boolean>
                val e = arg3 as MutableState<Boolean>
                val s = p1 as String
                // The current screen must be a TextScreen, or the cast throws; the new screen
                // keeps its source and takes the given string.
                MainActivity.openScreen(c, d, e, TextScreen((b as TextScreen).source, s))
                return Unit
            }
            7 -> {
                val b = arg0 as MainActivity
                val c = arg1 as CoroutineScope
                val d = arg2 as AppDatabase
                val e = arg3 as MutableState<Boolean>
                // A null uri does nothing.
                val uri = p1 as Uri?
                if (uri != null) {
                    // The persistable permission is taken on the activity before the import
                    // coroutine is launched.
                    UriPermissions.takePersistablePermission(b, uri)
                    c.launch(block = UriImportTask(d, uri, b, e, null, 4))
                }
                return Unit
            }
            8 -> {
                val b = arg0 as Easing
                val c = arg1 as State<Boolean>
                val d = arg2 as State<Boolean>
                val e = arg3 as State<Boolean>
                val s = p1 as AnimatedContentTransitionScope<Screen>
                val current = s.initialState
                val target = s.targetState
                // Moving between a PrimaryTabScreen and a SecondaryTabScreen, in either direction,
                // counts as a mismatch.
                val mismatchBottomSlab = (current is PrimaryTabScreen && target is SecondaryTabScreen) ||
                    (current is SecondaryTabScreen && target is PrimaryTabScreen)
                // An EmptyMarker target, either of the flags c or d, or a tab mismatch turns the
                // animation off entirely.
                if (s.targetState is EmptyMarker || c.value || d.value || mismatchBottomSlab) {
                    return ContentTransform(EnterTransition.None, ExitTransition.None)
                }
                // e picks one of two variants; both slide over 380 ms with easing b, but they
                // differ in the offset functions passed and in fade timing, 200/160 ms against
                // 220/200 ms.
                return if (e.value) {
                    ContentTransform(
                        slideInHorizontally(tween(380, easing = b), OnlineQueryDispatcher(8) as (Int) -> Int) + fadeIn(tween(200)),
                        slideOutHorizontally(tween(380, easing = b), OnlineQueryDispatcher(9) as (Int) -> Int) + fadeOut(tween(160))
                    )
                } else {
                    ContentTransform(
                        slideInHorizontally(tween(380, easing = b), OnlineQueryDispatcher(10) as (Int) -> Int) + fadeIn(tween(220)),
                        slideOutHorizontally(tween(380, easing = b), OnlineQueryDispatcher(8) as (Int) -> Int) + fadeOut(tween(200))
                    )
                }
            }
            else -> throw IllegalStateException("BookTaskLambda kind $tag is in BookTaskLambdaOtherKinds.kt, out of the build")
        }
    }
}
