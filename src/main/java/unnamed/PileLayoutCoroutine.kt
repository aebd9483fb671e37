/*
 * Lays out a scattered pile of book covers over a w by h board, publishes it as a PileSet, then
 * loads the cover bitmaps on a background dispatcher. Positions come from seeded farthest-point
 * sampling, followed by a pull toward each book's nearest neighbour. Each book also gets a random
 * tilt, direction and staggered take time. State is written in a fixed order: first the layout
 * with an empty bitmap map, then the loaded bitmaps, progress, fade and overlap.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.painter.BitmapPainter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.util.ArrayList
import java.util.Random
import kotlin.math.hypot
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt
import androidx.compose.runtime.MutableFloatState
import androidx.collection.MutableIntObjectMap
import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.CoroutineScope
import unnamed.ChapterListEntry

class PileLayoutCoroutine(
    private val pickBooks: List<ChapterListEntry>,
    private val bitmapCache: MutableIntObjectMap<BitmapPainter>,
    private val w: Float,
    private val h: Float,
    private val pileBooks: List<ChapterListEntry>,
    private val appCtx: Context,
    private val taken: MutableIntState,
    private val rng: MutableIntState,
    private val pileState: MutableState<PileSet?>,
    private val pileBitmaps: MutableState<Map<Int, BitmapPainter>>,
    private val pileProgress: MutableFloatState,
    private val readerFade: MutableFloatState,
    private val readerOverlap: MutableFloatState,
) : suspend (CoroutineScope) -> Unit {
    // The form PhotoGridComposable builds (the coroutine's completion last, not kept): the book
    // pile's layout effect, keyed on the books, the board size, the drop count and the dropped books.
    constructor(
        pickBooks: List<ChapterListEntry>, bitmapCache: MutableIntObjectMap<BitmapPainter>, w: Float, h: Float, pileBooks: List<ChapterListEntry>,
        appCtx: Context, taken: MutableIntState, rng: MutableIntState, pileState: MutableState<PileSet?>,
        pileBitmaps: MutableState<Map<Int, BitmapPainter>>, pileProgress: MutableFloatState, readerFade: MutableFloatState,
        readerOverlap: MutableFloatState, completion: Any?,
    ) : this(pickBooks, bitmapCache, w, h, pileBooks, appCtx, taken, rng, pileState, pileBitmaps, pileProgress, readerFade, readerOverlap)

    override suspend fun invoke(scope: CoroutineScope) = run()

    suspend fun run() {
    // Nothing runs when pickBooks is empty, but the book count itself comes from pileBooks.
    if (pickBooks.isEmpty()) return
    bitmapCache.clear()

    taken.intValue = 0

    val bookCount = pileBooks.size
    val scale = 1f / MockupBitmapCache.SHELF_BOOK_MOCKUP.aspect

    // The seed comes from rng, so the same rng value always yields the same layout.
    val r = Random(rng.intValue * 31L + 7L)
    val minDimension = min(w, h)
    val maxBookWidth = minDimension * 0.44f
    val area = w * h * 1.55f
    val fitCount = (area / (scale * maxBookWidth * maxBookWidth)).toInt()
    // Example with scale 1.5 on a 1000 by 2000 board: area is 3,100,000 and maxBookWidth is 440.
    // fitCount is 3,100,000 / 290,400 = 10, so 12 books become 10, and bookWidth is sqrt(3,100,000
    // / 15) ≈ 455.
    val count = bookCount.coerceIn(1, if (fitCount < 1) 1 else fitCount)

    // Width chosen so count books cover the enlarged area, held between 140 and 75% of the shorter
    // side, or at 140 when that side is too small.
    val bookWidth = sqrt(area / (count * scale)).coerceIn(140f, max(140f, minDimension * 0.75f))
    val bookHeight = scale * bookWidth

    // The bounds reach 30% of a book width and 16% of a book height past the board, so books may
    // hang off its edges.
    val minX = -bookWidth * 0.3f
    val maxX = 0.3f * bookWidth + w
    val minY = -bookHeight * 0.16f
    val maxY = bookHeight * 0.16f + h

    // 最远点采样：每本书在若干随机候选位置中取离已放置书本最远的一个
    val slotXs = FloatArray(count)
    val slotYs = FloatArray(count)
    for (i in 0 until count) {
        var bestCx = minX
        var bestCy = minY
        var bestScore = -1f
        // For the first book no distance is computed, so the score stays Float.MAX_VALUE and the
        // first candidate wins.
        repeat(max(10, count)) {
            val cx = (maxX - minX) * r.nextFloat() + minX
            val cy = (maxY - minY) * r.nextFloat() + minY
            var score = Float.MAX_VALUE
            for (j in 0 until i) {
                // Offsets are divided by book width and height, so spacing is judged in book units
                // rather than pixels.
                val dx = (cx - slotXs[j]) / bookWidth
                val dy = (cy - slotYs[j]) / bookHeight
                score = minOf(score, dy * dy + dx * dx)
            }
            if (score > bestScore) {
                bestScore = score
                bestCx = cx
                bestCy = cy
            }
        }
        slotXs[i] = bestCx
        slotYs[i] = bestCy
    }

    // 离最近的书太远时向它靠拢
    for (i in 1 until count) {
        var best = Float.MAX_VALUE
        var nearest = -1
        for (j in 0 until i) {
            val dx = (slotXs[i] - slotXs[j]) / bookWidth
            val dy = (slotYs[i] - slotYs[j]) / bookHeight
            val d = hypot(dx.toDouble(), dy.toDouble()).toFloat()
            if (d < best) {
                best = d
                nearest = j
            }
        }
        // push moves book i to 0.85 book units from its nearest earlier neighbour. For example, at
        // best 2 push is 0.575, and the new distance is 2 × 0.425 = 0.85. Later books measure
        // against slots that have already been moved.
        if (best > 1.05f) {
            val push = (best - 0.85f) / best
            slotXs[i] = (slotXs[nearest] - slotXs[i]) * push + slotXs[i]
            slotYs[i] = (slotYs[nearest] - slotYs[i]) * push + slotYs[i]
        }
    }

    val pileItems = ArrayList<PileItem>(count)

    val order = (0 until count).shuffled(r)
    // With ten books this gives 0.13, held at 0.10; with forty it gives 0.0325, raised to 0.035.
    val takeWindow = (1.3f / count).coerceIn(0.035f, 0.10f)
    for ((orderIdx, idx) in order.withIndex()) {
        // landscape only widens the tilt range from ±0.14 to ±0.22 and is not stored.
        val landscape = r.nextFloat() < 0.20f
        val spinDegrees = if (landscape) {
            (r.nextFloat() * 2f - 1f) * 0.22f
        } else {
            (r.nextFloat() * 2f - 1f) * 0.14f
        }
        val dir = if (r.nextFloat() < 0.5f) 1f else -1f
        val jitter = r.nextFloat() * takeWindow * 0.4f
        // Take times follow the shuffled order, not slot order. The k-th book taken starts at 0.10
        // + k × takeWindow, plus jitter below 40% of a window.
        val takeT = 0.10f + orderIdx * takeWindow + jitter
        val x = slotXs[idx]
        val y = slotYs[idx]
        pileItems.add(
            PileItem(
                bookWidth = bookWidth,
                bookHeight = bookHeight,
                x = x,
                y = y,
                rotation = spinDegrees,
                dir = dir,
                takeT = takeT,
                index = idx,
            )
        )
    }

    val lastTakeEnd = pileItems.maxOf { it.takeT + 0.5f }
    val pile = PileSet(bookWidth, bookHeight, pileItems, lastTakeEnd + 0.16f + 0.05f)
    pile.fanOut = 0f
    pileState.value = pile
    // The map is emptied before loading, so anything reading pileBitmaps sees no covers from an
    // earlier run while the new ones load.
    pileBitmaps.value = emptyMap()

    val applicationContext = appCtx.applicationContext
    val bitmaps = withContext(Dispatchers.Default) {
        PileBitmapLoader(pileBooks, applicationContext, pile).invoke()
    }

    pileBitmaps.value = bitmaps
    pileProgress.floatValue = 1f
    readerFade.floatValue = 0f
    readerOverlap.floatValue = 0f
}
}
