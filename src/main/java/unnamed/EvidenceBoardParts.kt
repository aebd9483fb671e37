package unnamed

import androidx.collection.MutableIntObjectMap
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.hapticfeedback.HapticFeedback
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope

/*
 * The evidence board's (调查板, RouteConstants.PageGrid, its content TocColumnLambda) classes that have
 * no file in the first commit, written from their callers. The board is a grid of 640 dp regions,
 * five slots a region, slots filled row by row; a slot holds a book card (RouteConstants.PageCell) or
 * a bookmark card (MarkerCell) with a note pinned on it (ChapterCell). Red strings (ChartDrawer) tie a
 * bookmark to its book and related books to each other. The view shows the board moved by panX/panY px
 * and scaled by zoom about its top-left (PageGrid's dragY, dragX and bgScale).
 */

/**
 * The board's layout (which slot of which region sits where) and the scoring that ties related books
 * (TocColumnLambda's links): no file in the first commit, written from its callers.
 */
object PathSmoothing {
    /** An empty array; its readers only touch it (the shrunk build's class initialisation). */
    @JvmField val EMPTY_FLOATS = FloatArray(0)

    /** Read only to load the class, like [EMPTY_FLOATS]. */
    @JvmField val weights = FloatArray(0)

    /** The top-left (dp) of a region's five slots before their jitter: five cards fill a 640 dp region. */
    private val SLOTS = arrayOf(
        floatArrayOf(48f, 40f), floatArrayOf(372f, 64f), floatArrayOf(206f, 232f), floatArrayOf(40f, 408f), floatArrayOf(380f, 396f),
    )

    /** Genre words two descriptions may share (each shared one ties two books more closely). */
    @JvmField val filterTerms: Set<String> = setOf(
        "恋爱", "校园", "悬疑", "推理", "科幻", "奇幻", "冒险", "热血", "战斗", "日常", "治愈", "搞笑", "恐怖", "历史",
        "运动", "美食", "音乐", "职场", "魔法", "机甲", "武侠", "侦探", "异世界", "后宫", "百合", "耽美", "战争", "灵异",
    )

    /** The cells of region ([column], [row]) (cellCenter's name for [buildCell]). */
    @JvmStatic
    fun regionAt(column: Int, row: Int, layout: RegionSize, total: Int, isFromCloud: BooleanArray, hashes: IntArray): GridCell =
        buildCell(column, row, layout, total, isFromCloud, hashes)

    /**
     * Region ([column], [row]) of a board [layout] regions wide holding [total] slots: its slots' cards
     * (a bookmark's where [isFromCloud] says so), each placed, turned and coloured by the region's
     * seeded random numbers and by the slot's content hash from [hashes]; the same inputs always give
     * the same cells. A region outside the layout, or past the last slot, holds none.
     */
    @JvmStatic
    fun buildCell(column: Int, row: Int, layout: RegionSize, total: Int, isFromCloud: BooleanArray, hashes: IntArray): GridCell {
        if (total <= 0 || column < 0 || row < 0 || column >= layout.width || row >= layout.height) {
            return GridCell(column, row, emptyList())
        }
        val random = SeededRandom(1)
        val seed = column * 73856093 xor row * 19349663 xor 0x2f6b9a1d
        random.seed = if (seed == 0) -1640531527 else seed
        val base = (row * layout.width + column) * 5
        val cells = ArrayList<DrawContext>(5)
        for (slot in 0 until 5) {
            val index = base + slot
            if (index >= total) break
            val bookmark = isFromCloud.getOrNull(index) == true
            val hash = hashes.getOrNull(index) ?: index
            val x = column * 640f + SLOTS[slot][0] + (random.nextFloat() - 0.5f) * 80f
            val y = row * 640f + SLOTS[slot][1] + (random.nextFloat() - 0.5f) * 80f
            val rotation = (random.nextFloat() - 0.5f) * 14f
            val thumbWidth = 112f
            val thumbHeight = if (bookmark) 128f else 150f
            cells.add(
                DrawContext(
                    index, index, x, y, thumbWidth + 22f, thumbHeight + 22f + 44f, thumbWidth, thumbHeight, rotation,
                    Math.floorMod(hash, 3), Math.floorMod(hash / 3, 3), if (bookmark) 0.9f + random.nextFloat() * 0.2f else 0f,
                    0.85f, random.nextFloat() > 0.3f, if (bookmark) 1f else 0f,
                )
            )
        }
        return GridCell(column, row, cells)
    }

    /**
     * Where a cell's note sits: its top-left within the cell (dp), its side (dp) and its own tilt on
     * top of the cell's rotation; it overlaps the cell's lower right corner.
     */
    @JvmStatic
    fun viewTransform(cell: DrawContext): FloatArray {
        val side = 76f * cell.noteScale
        return floatArrayOf(cell.width - side * 0.55f, cell.height - side * 0.62f, side, if (cell.index % 2 == 0) 6f else -5f)
    }

    /** A tag text's tags: split at commas, slashes, spaces and the like, lower case. */
    @JvmStatic
    fun tokens(text: String?): Set<String> =
        (text ?: "").lowercase().split(Regex("[,，、;；/|#\\s]+")).filter { it.isNotBlank() }.toSet()

    /** A title without bracketed parts ([group], (note), 【…】), spaces and punctuation, lower case. */
    @JvmStatic
    fun normalize(title: String?): String =
        (title ?: "").lowercase()
            .replace(Regex("[\\[【(（《][^\\]】)）》]*[\\]】)）》]"), "")
            .filter { it.isLetterOrDigit() }

    /** The series a title names: [normalize]d, without its volume or chapter number at the end. */
    @JvmStatic
    fun titleKey(title: String?): String =
        normalize(title).replace(Regex("(第?[0-9０-９一二三四五六七八九十百]+[卷话話集册冊部]?|vol[0-9]*|v[0-9]+)$"), "")

    /** The words and two-character runs of Chinese a text holds, lower case (matched against [filterTerms]). */
    @JvmStatic
    fun termSet(text: String?): Set<String> {
        val source = (text ?: "").lowercase()
        val terms = HashSet<String>()
        Regex("[a-z0-9]{3,}").findAll(source).forEach { terms.add(it.value) }
        for (term in filterTerms) if (source.contains(term)) terms.add(term)
        return terms
    }

    /** A title's and subtitle's keywords: their Latin words of three letters or more and their two-character runs of Chinese. */
    @JvmStatic
    fun keywords(title: String?, subtitle: String?): Set<String> {
        val words = HashSet<String>()
        for (text in listOf(title, subtitle).map { (it ?: "").lowercase().replace(Regex("[\\[【(（《][^\\]】)）》]*[\\]】)）》]"), " ") }) {
            Regex("[a-z]{3,}").findAll(text).forEach { words.add(it.value) }
            Regex("\\p{IsHan}{2,}").findAll(text).forEach { run ->
                for (i in 0 until run.value.length - 1) words.add(run.value.substring(i, i + 2))
            }
        }
        return words
    }

    /** Two hashes in one, in the data-class hashCode steps (31). */
    @JvmStatic
    fun combineHash(first: Int, second: Int): Int = first * 31 + second

    /** Takes [link]: counts it on both books, records the pair (first in the high 32 bits) and keeps the pair. */
    @JvmStatic
    fun addLink(degrees: IntArray, usedPairs: HashSet<Long>, chosen: ArrayList<Any?>, link: PageLink) {
        degrees[link.first]++
        degrees[link.second]++
        usedPairs.add(link.first.toLong() shl 32 or link.second.toLong())
        chosen.add(intArrayOf(link.first, link.second))
    }
}

/** One region of the board: its cards, which TocColumnLambda calls [items] and cellCenter [cells]. */
class GridCell(@JvmField val column: Int, @JvmField val row: Int, @JvmField val items: List<DrawContext>) {
    @JvmField val cells: List<DrawContext> = items
}

/** A candidate string between books [first] and [second] (indices of the home cards), with its [score] and the [hash] of their titles. */
class PageLink(@JvmField val score: Int, @JvmField val hash: Int, @JvmField val first: Int, @JvmField val second: Int)

/** The links' order: kind 18 the higher score first. */
class ComparatorBase(private val kind: Byte) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        if (kind.toInt() != 18) throw IllegalStateException("ComparatorBase kind $kind")
        return (b as PageLink).score.compareTo((a as PageLink).score)
    }
}

/** Ties of [previous] broken by kind 5 the title hash, 6 the first book, 7 the second book, so the order never depends on the list's. */
class ScoreKeyComparator(private val previous: Comparator<Any?>, private val kind: Byte) : Comparator<Any?> {
    override fun compare(a: Any?, b: Any?): Int {
        val first = previous.compare(a, b)
        if (first != 0) return first
        val x = a as PageLink
        val y = b as PageLink
        return when (kind.toInt()) {
            5 -> x.hash.compareTo(y.hash)
            6 -> x.first.compareTo(y.first)
            7 -> x.second.compareTo(y.second)
            else -> throw IllegalStateException("ScoreKeyComparator kind $kind")
        }
    }
}

/**
 * The board regions in view (derivedStateOf in TocColumnLambda): the view's [width] x [height] px taken
 * back through the pan and zoom into [regionPx] px regions, with one more region on each side, since a
 * region's cards reach into the next one.
 */
class TocStateLambda(
    private val width: Float,
    private val height: Float,
    private val regionPx: Float,
    private val panX: FloatAnimState,
    private val panY: FloatAnimState,
    private val zoom: FloatAnimState,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : Function0<ChunkWindow2> {
    override fun invoke(): ChunkWindow2 =
        cellsInView(width, height, regionPx, panX, panY, zoom).let { ChunkWindow2(it.minX, it.maxX, it.minY, it.maxY) }
}

/**
 * Puts the board's centre ([boardWidth] x [boardHeight] dp) in the middle of the [width] x [height] px
 * view at the current zoom, then shows the board (TocColumnLambda runs it keyed on the view's size);
 * nothing happens until the view has a size.
 */
class ObserveLambda(
    private val width: Float,
    private val height: Float,
    private val density: Density,
    private val boardWidth: Float,
    private val boardHeight: Float,
    private val shown: MutableState<Any?>,
    private val panX: FloatAnimState,
    private val panY: FloatAnimState,
    private val zoom: FloatAnimState,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (width <= 0f || height <= 0f) return
        val scale = zoom.floatValue * density.density
        panX.floatValue = width / 2f - boardWidth / 2f * scale
        panY.floatValue = height / 2f - boardHeight / 2f * scale
        shown.value = true
    }
}

/** A point of the view: pan x, pan y and zoom (PageZoomAnimation's target). */
class Vec3(@JvmField val x: Float, @JvmField val y: Float, @JvmField val z: Float)

/** One frame of PageZoomAnimation: pan and zoom moved from where they were towards [target] by the animation's value (0 to 1). */
class ZoomUpdateBlock(
    private val fromX: Float,
    private val target: Vec3,
    private val fromY: Float,
    private val fromZoom: Float,
    private val panX: androidx.compose.runtime.MutableFloatState,
    private val panY: androidx.compose.runtime.MutableFloatState,
    private val zoom: androidx.compose.runtime.MutableFloatState,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : Function1<Animatable<Float, AnimationVector1D>, Unit> {
    override fun invoke(animatable: Animatable<Float, AnimationVector1D>) {
        val f = animatable.value
        panX.floatValue = fromX + (target.x - fromX) * f
        panY.floatValue = fromY + (target.y - fromY) * f
        zoom.floatValue = fromZoom + (target.z - fromZoom) * f
    }
}

/**
 * TocColumnLambda's effect keyed on the board's recentre count: runs the first commit's
 * [PageZoomAnimation] (the view back to the board's centre at zoom 1, animated) with its arguments.
 */
class PageZoomAnimation(
    private val isEmpty: Boolean,
    private val width: Float,
    private val height: Float,
    private val density: Density,
    private val boardWidth: Float,
    private val boardHeight: Float,
    private val recentreCount: MutableState<Int>,
    private val shown: MutableState<Boolean>,
    private val running: MutableState<Job?>,
    private val panX: androidx.compose.runtime.MutableFloatState,
    private val panY: androidx.compose.runtime.MutableFloatState,
    private val zoom: androidx.compose.runtime.MutableFloatState,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        PageZoomAnimation(isEmpty, width, height, density, boardWidth, boardHeight, recentreCount, shown, running, panX, panY, zoom)
}

/**
 * The evidence board's gestures (PageGrid hands them to `pointerInput` under the name ScanContinuation,
 * whose file is another class): one finger pans the board, two pan and zoom it about their centre, a
 * tap opens the card under it (a bookmark at its page through [openBookmark], a book's detail through
 * [openEntry]) and a second tap on the empty board within 300 ms counts [recentre] up (the view goes
 * back to the board's centre). A new gesture stops a running recentre ([running]).
 */
class EvidenceBoardGestures(
    private val density: Density,
    private val items: MutableState<Any?>,
    private val offsets: MutableIntObjectMap<Any?>,
    @Suppress("UNUSED_PARAMETER") zOrder: MutableIntObjectMap<Any?>,
    private val slots: MutableState<Any?>,
    private val haptic: HapticFeedback,
    private val indices: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") scope: CoroutineScope,
    private val running: MutableState<Any?>,
    private val panX: FloatAnimState,
    private val zoom: FloatAnimState,
    private val panY: FloatAnimState,
    private val markers: MutableState<Any?>,
    private val openBookmark: MutableState<Any?>,
    private val books: MutableState<Any?>,
    private val openEntry: MutableState<Any?>,
    private val recentre: MutableState<Any?>,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
) : suspend (PointerInputScope) -> Unit {
    private val record = TouchRecord()

    override suspend fun invoke(scope: PointerInputScope) = scope.awaitEachGesture {
        val down = awaitFirstDown(requireUnconsumed = false)
        (running.value as Job?)?.cancel()
        if (!panZoomBoard(viewConfiguration.touchSlop, panX, panY, zoom)) tap(down.position, down.uptimeMillis)
    }

    private fun tap(position: Offset, at: Long) {
        val card = cardAt(position)
        if (card == null) {
            record.emptyTap(at) { recentre.value = (recentre.value as Int) + 1 }
            return
        }
        openBoardCard(haptic, card.index, slots, indices, markers, openBookmark, books, openEntry)
    }

    /** The top card whose turned frame holds the view point [position] (px); later cards lie on top. */
    @Suppress("UNCHECKED_CAST")
    private fun cardAt(position: Offset): DrawContext? =
        topCardAt(position, density, panX, panY, zoom, items.value as List<DrawContext>?) { card, x, y ->
            val moved = offsets[card.index]?.let { DimensionValue.unbox(it) } ?: 0L
            turnedCardHolds(x, y, card.x + DimensionValue.unpackX(moved), card.y + DimensionValue.unpackY(moved), card.width, card.height, card.rotation)
        }
}

/** A cell's layer (PageCell kind 0, MarkerCell kind 1): turned by its rotation, clipped to its [shape] with a small shadow. */
class BoardCellClip(private val cell: DrawContext, private val shape: Shape, @Suppress("UNUSED_PARAMETER") kind: Byte) :
    Function1<GraphicsLayerScope, Unit> {
    override fun invoke(layer: GraphicsLayerScope) = turnCardLayer(layer, cell.rotation, shape)
}

/** Where a cell's note is drawn: the cell's place, its drag [offset] (packed dp) and the note's place in the cell ([transform] 0 and 1), in px. */
class NoteOffsetLambda(
    private val cell: DrawContext,
    private val transform: FloatArray,
    private val offset: Long,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : Function1<Density, IntOffset> {
    override fun invoke(density: Density): IntOffset = with(density) {
        val moved = if (offset == 0L) Offset.Zero else Offset(DimensionValue.unpackX(offset), DimensionValue.unpackY(offset))
        IntOffset((cell.x + moved.x + transform[0]).dp.roundToPx(), (cell.y + moved.y + transform[1]).dp.roundToPx())
    }
}

/** A note's tape (SharedDrawLambda kind 16): a translucent strip across its top edge. */
class SharedDrawLambda(private val kind: Byte) : Function1<DrawScope, Unit> {
    override fun invoke(scope: DrawScope) {
        if (kind.toInt() != 16) throw IllegalStateException("SharedDrawLambda kind $kind")
        val w = scope.size.width
        scope.drawRect(
            Color(0x66F4EBD0),
            topLeft = Offset(w * 0.3f, -scope.size.height * 0.06f),
            size = androidx.compose.ui.geometry.Size(w * 0.4f, scope.size.height * 0.14f),
        )
    }
}

/* The restart blocks of RouteConstants' composables: each composes its function again with the same arguments. */

class PageGridUpdate(
    private val chapters: List<*>,
    private val onSelect: Function1<*, *>,
    private val content: Function3<*, *, *, *>,
    private val onDismiss: NoArgAction,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) =
        RouteConstants.PageGrid(chapters, onSelect, content, onDismiss, composer, ChangedFlags.update(changed or 1))
}

class LabelUpdate(private val path: String?, private val width: Float, private val height: Float, private val changed: Int) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) =
        RouteConstants.TitleLabel(path, width, height, composer, ChangedFlags.update(changed or 1))
}

class MarkerCellUpdate(
    private val cell: DrawContext,
    private val offset: Long,
    private val scale: Float,
    private val marker: MarkerData?,
    private val index: Int,
    private val coverPath: String?,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) =
        RouteConstants.MarkerCell(cell, offset, scale, marker, index, coverPath, composer, ChangedFlags.update(changed or 1))
}

class PageCellUpdate(
    private val cell: DrawContext,
    private val offset: Long,
    private val scale: Float,
    private val book: ChapterListEntry?,
    private val index: Int,
    private val total: Int,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) =
        RouteConstants.PageCell(cell, offset, scale, book, index, total, composer, ChangedFlags.update(changed or 1))
}

class ChapterCellUpdate(
    private val cell: DrawContext,
    private val offset: Long,
    private val scale: Float,
    private val text: String?,
    private val changed: Int,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) =
        RouteConstants.ChapterCell(cell, offset, scale, text, composer, ChangedFlags.update(changed or 1))
}
