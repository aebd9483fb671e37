package unnamed

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import java.util.concurrent.ConcurrentHashMap
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Semaphore

/**
 * The 画面处理 choices the reader lays a book out by, taken from the book's effective
 * settings: [split] shows a wide page (a scanned spread) as its two halves, [doublePage] pairs
 * single pages two to a screen, [autoCrop] trims the pages' plain borders; [rtl] reads right to
 * left; [independentCover] keeps the cover alone; from page [pairStart] (1-based, when 2 or more)
 * the pairing starts, the pages before it alone; [seamCrop] trims the plain margins where two
 * paired pages meet and [seamDecor] draws a binding line with its shadow there.
 */
data class SpreadOptions(
    val split: Boolean,
    val doublePage: Boolean,
    val autoCrop: Boolean,
    val rtl: Boolean,
    val independentCover: Boolean,
    val pairStart: Int,
    val seamCrop: Boolean,
    val seamDecor: Boolean,
) {
    /** True when the document has to be wrapped at all. */
    val active: Boolean get() = split || doublePage || autoCrop

    /** The key the wrapped document's pages are cached under. */
    val key: String
        get() = "${if (split) 's' else '-'}${if (doublePage) 'd' else '-'}${if (autoCrop) 'c' else '-'}" +
            "${if (rtl) 'r' else 'l'}${if (independentCover) 'i' else '-'}$pairStart${if (seamCrop) 'g' else '-'}${if (seamDecor) 'b' else '-'}"

    companion object {
        /** The options [settings] ask for; a vertical strip (webtoon) is neither split nor paired. */
        @JvmStatic
        fun of(settings: EffectiveReaderSettings): SpreadOptions {
            val paged = settings.direction != "vertical"
            return SpreadOptions(
                settings.splitSpreads && paged, settings.doublePage && paged, settings.autoCrop, settings.direction == "rtl",
                settings.independentCover, settings.dualPairStart, settings.dualSeamCrop, settings.dualSeamDecor,
            )
        }
    }
}

/** One source page shown on a displayed page: the whole page ([half] null) or one half of a spread. */
data class SpreadPart(val sourceIndex: Int, val half: PageHalf?)

/**
 * Which source pages each displayed page shows, in reading order, and the way back. Built by
 * [build] from which source pages are wide; the rules:
 * - double page: the pages before the first paired one stand alone (the first paired page is
 *   [SpreadOptions.pairStart] when it is 2 or more, else the second page when the cover stands
 *   alone, else the first); from there two single pages share a screen, a wide page stands alone
 *   (and the pairing goes on after it), a last page without a partner stands alone. Wide pages are
 *   not split while pages are paired (guess: their halves would pair back into the spread).
 * - split (single page): a wide page becomes its two halves, the first half by reading direction
 *   first (LogicalPageMap).
 * - otherwise each source page is one displayed page.
 */
class SpreadLayout(@JvmField val pages: List<List<SpreadPart>>, sourceCount: Int) {
    /** The first displayed page that shows each source page. */
    private val displayOf = IntArray(sourceCount)

    init {
        for (d in pages.indices.reversed()) for (part in pages[d]) displayOf[part.sourceIndex] = d
    }

    val count: Int get() = pages.size

    /** The first source page (in reading order) of displayed page [page]; out of range, clamped. */
    fun sourcePage(page: Int): Int {
        if (pages.isEmpty()) return page
        return pages[page.coerceIn(0, pages.size - 1)].minOf { it.sourceIndex }
    }

    /** The displayed page that shows source page [page]; out of range, clamped. */
    fun displayPage(page: Int): Int = if (displayOf.isEmpty()) page else displayOf[page.coerceIn(0, displayOf.size - 1)]

    companion object {
        @JvmStatic
        fun build(wide: List<Boolean>, options: SpreadOptions): SpreadLayout {
            val n = wide.size
            val pages = ArrayList<List<SpreadPart>>(n)
            if (options.doublePage) {
                val firstPaired = if (options.pairStart >= 2) options.pairStart - 1 else if (options.independentCover) 1 else 0
                var i = 0
                while (i < n) {
                    if (i >= firstPaired && !wide[i] && i + 1 < n && !wide[i + 1]) {
                        pages.add(listOf(SpreadPart(i, null), SpreadPart(i + 1, null)))
                        i += 2
                    } else {
                        pages.add(listOf(SpreadPart(i, null)))
                        i++
                    }
                }
            } else if (options.split) {
                val map = LogicalPageMap(wide, options.rtl)
                for (l in 0 until map.logicalCount) {
                    val logical = map.resolve(l)
                    pages.add(listOf(SpreadPart(logical.sourceIndex, logical.half)))
                }
            } else {
                for (i in 0 until n) pages.add(listOf(SpreadPart(i, null)))
            }
            return SpreadLayout(pages, n)
        }
    }
}

/**
 * The reader's double-page PageSource, written because the tree has no file for it: it wraps
 * the opened [source] and shows it laid out by [options] ([SpreadLayout]): wide pages split into
 * their halves at the spine ([PageSource.pageSplit], else SpreadDetector2's), single pages paired
 * side by side (in reading order: right to left puts the first on the right, scaled to one height),
 * borders trimmed by [BorderDetector]. Its pages are the displayed ones; [spreadIndex] and
 * [fromSourcePage] map them to the book's own pages and back, which progress and bookmarks keep.
 * Call [prepare] before use (it reads every page's size).
 */
class SpreadRenderer(@JvmField val source: PageSource, @JvmField val options: SpreadOptions) : PageSource {
    /** What is known of a source page: its size, MIME type and (read when needed) plain borders. */
    private class Geometry(val width: Int, val height: Int, val mimeType: String?) {
        @Volatile var borders: AutoCropResult? = null
        @Volatile var spine: Float = 0.5f
    }

    private val geometry = ConcurrentHashMap<Int, Geometry>()

    @Volatile
    var layout: SpreadLayout = SpreadLayout(emptyList(), 0)
        private set

    override val id: String get() = "${source.id}#spread-${options.key}"

    override val isRemoteBacked: Boolean get() = source.isRemoteBacked

    /**
     * Reads the source pages' sizes (workers of 16 pages, four at a time: runParallelWorkers) and
     * lays them out; returns this renderer.
     */
    suspend fun prepare(): SpreadRenderer {
        val n = source.pageCount().coerceAtLeast(0)
        val wide = BooleanArray(n)
        val known = BooleanArray(n)
        val chunk = 16
        val workers = (n + chunk - 1) / chunk
        val starts = IntArray(workers) { it * chunk }
        val ends = IntArray(workers) { min(n, (it + 1) * chunk) }
        coroutineScope { runParallelWorkers(workers, Semaphore(4), this@SpreadRenderer, starts, ends, wide, known) }
        layout = SpreadLayout.build(wide.toList(), options)
        return this
    }

    /** Whether source page [index] is a spread (wider than 1.1 of its height); reads and keeps its size. */
    internal suspend fun readWide(index: Int): Boolean? {
        val g = geometryOf(index) ?: return null
        return SpreadDetector2.detectByAspect(g.width, g.height).isSpread
    }

    private suspend fun geometryOf(index: Int): Geometry? {
        geometry[index]?.let { return it }
        val info = runCatching { source.pageInfo(index) }.getOrNull()
        var w = info?.width ?: 0
        var h = info?.height ?: 0
        if (w <= 0 || h <= 0) {
            // A page whose header gives no size: its preview's size stands for it.
            val preview = runCatching { source.renderPreview(index, 2048, 2048) }.getOrNull() ?: return null
            w = preview.width
            h = preview.height
        }
        val g = Geometry(w, h, info?.mimeType)
        val split = runCatching { source.pageSplit(index) }.getOrNull() ?: SpreadDetector2.nativeSpine(w, h)
        if (split != null) g.spine = split.leftFraction
        geometry[index] = g
        return g
    }

    /** The plain borders of source page [index] (left, top, right, bottom in its pixels), found on a small preview. */
    private suspend fun bordersOf(index: Int, g: Geometry): AutoCropResult {
        g.borders?.let { return it }
        val preview = runCatching { source.renderPreview(index, 512, 512) }.getOrNull()
        val found = if (preview == null) {
            AutoCropResult(0, 0, 0, 0, 0f)
        } else {
            val pixels = IntArray(preview.width * preview.height)
            preview.getPixels(pixels, 0, preview.width, 0, 0, preview.width, preview.height)
            val r = BorderDetector.detect(pixels, preview.width, preview.height)
            val sx = g.width.toFloat() / preview.width
            val sy = g.height.toFloat() / preview.height
            AutoCropResult((r.left * sx).toInt(), (r.top * sy).toInt(), (r.right * sx).toInt(), (r.bottom * sy).toInt(), r.confidence, r.sideConfidence)
        }
        g.borders = found
        return found
    }

    /** A part placed on a displayed page: [src] in the source page's pixels, drawn at [x] scaled by [scale]. */
    private class Placed(val part: SpreadPart, val src: Rect, val x: Float, val scale: Float)

    private class Page(val parts: List<Placed>, val width: Int, val height: Int, val mimeType: String?)

    /** Displayed page [index]: its parts from left to right, its size. */
    private suspend fun pageOf(index: Int): Page? {
        val parts = layout.pages.getOrNull(index) ?: return null
        val shown = if (options.rtl) parts.reversed() else parts
        val rects = ArrayList<Rect>(shown.size)
        var mime: String? = null
        for ((k, part) in shown.withIndex()) {
            val g = geometryOf(part.sourceIndex) ?: return null
            mime = g.mimeType
            val r = Rect(0, 0, g.width, g.height)
            if (part.half != null) {
                val spine = (g.width * g.spine).roundToInt().coerceIn(1, g.width - 1)
                if (part.half == PageHalf.LEFT) r.right = spine else r.left = spine
            }
            val paired = shown.size > 1
            if (options.autoCrop || (paired && options.seamCrop)) {
                val b = bordersOf(part.sourceIndex, g)
                if (options.autoCrop) {
                    r.left = max(r.left, b.left); r.top = max(r.top, b.top)
                    r.right = min(r.right, g.width - b.right); r.bottom = min(r.bottom, g.height - b.bottom)
                } else {
                    // The seam: the right side of the page on the left, the left side of the one on the right.
                    if (k < shown.size - 1) r.right = min(r.right, g.width - b.right)
                    if (k > 0) r.left = max(r.left, b.left)
                }
                if (r.width() <= 0 || r.height() <= 0) r.set(0, 0, g.width, g.height)
            }
            rects.add(r)
        }
        val height = rects.maxOf { it.height() }
        var x = 0f
        val placed = shown.mapIndexed { k, part ->
            val scale = height.toFloat() / rects[k].height()
            Placed(part, rects[k], x, scale).also { x += rects[k].width() * scale }
        }
        return Page(placed, x.roundToInt().coerceAtLeast(1), height, if (shown.size == 1) mime else "image/png")
    }

    /** True when displayed page [index] is one whole source page drawn as it is. */
    private suspend fun plainSource(index: Int): Int? {
        val page = pageOf(index) ?: return null
        val p = page.parts.singleOrNull() ?: return null
        val g = geometryOf(p.part.sourceIndex) ?: return null
        return if (p.part.half == null && p.src.left == 0 && p.src.top == 0 && p.src.right == g.width && p.src.bottom == g.height) p.part.sourceIndex else null
    }

    override suspend fun pageCount(): Int = layout.count

    override suspend fun pageInfo(index: Int): PageInfo? {
        val page = pageOf(index) ?: return null
        return PageInfo(index, page.width, page.height, page.mimeType)
    }

    override suspend fun renderPreview(index: Int, maxW: Int, maxH: Int): Bitmap? {
        val page = pageOf(index) ?: return null
        plainSource(index)?.let { return source.renderPreview(it, maxW, maxH) }
        val f = min(maxW.toFloat() / page.width, maxH.toFloat() / page.height)
        val out = Bitmap.createBitmap(max(1, (page.width * f).roundToInt()), max(1, (page.height * f).roundToInt()), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        canvas.drawColor(Color.WHITE)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        for (p in page.parts) {
            val g = geometryOf(p.part.sourceIndex) ?: continue
            val s = f * p.scale
            val bmp = source.renderPreview(p.part.sourceIndex, max(1, ceil(g.width * s).toInt()), max(1, ceil(g.height * s).toInt())) ?: continue
            val kx = bmp.width.toFloat() / g.width
            val ky = bmp.height.toFloat() / g.height
            val from = Rect((p.src.left * kx).toInt(), (p.src.top * ky).toInt(), ceil(p.src.right * kx).toInt(), ceil(p.src.bottom * ky).toInt())
            val to = RectF(p.x * f, 0f, (p.x + p.src.width() * p.scale) * f, page.height * f)
            canvas.drawBitmap(bmp, from, to, paint)
        }
        drawSeam(canvas, page, f, 0f, 0f)
        return out
    }

    override suspend fun renderTile(request: TileRequest): Bitmap? {
        plainSource(request.page)?.let { return source.renderTile(request.copy(page = it)) }
        val page = pageOf(request.page) ?: return null
        val want = Rect(request.sourceX, request.sourceY, request.sourceX + request.sourceWidth, request.sourceY + request.sourceHeight)
        if (want.isEmpty) return null
        val out = Bitmap.createBitmap(want.width(), want.height(), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(out)
        canvas.drawColor(Color.WHITE)
        val paint = Paint(Paint.FILTER_BITMAP_FLAG)
        for (p in page.parts) {
            val shown = RectF(p.x, 0f, p.x + p.src.width() * p.scale, page.height.toFloat())
            val hit = RectF(want)
            if (!hit.intersect(shown)) continue
            // The part of the tile this page covers, in its source pixels.
            val from = Rect(
                (p.src.left + (hit.left - p.x) / p.scale).toInt(), (p.src.top + hit.top / p.scale).toInt(),
                ceil(p.src.left + (hit.right - p.x) / p.scale).toInt().coerceAtMost(p.src.right),
                ceil(p.src.top + hit.bottom / p.scale).toInt().coerceAtMost(p.src.bottom),
            )
            if (from.isEmpty) continue
            val tile = source.renderTile(
                TileRequest(p.part.sourceIndex, from.left, from.top, from.width(), from.height(), from.width(), from.height(), request.scaleLevel)
            ) ?: continue
            canvas.drawBitmap(tile, null, RectF(hit.left - want.left, hit.top - want.top, hit.right - want.left, hit.bottom - want.top), paint)
        }
        drawSeam(canvas, page, 1f, want.left.toFloat(), want.top.toFloat())
        return out
    }

    /**
     * 仿真中缝: on a pair with [SpreadOptions.seamDecor], the binding's dark line and its shadow on
     * both sides of the seam, drawn on [canvas] showing the page at [f] from ([dx], [dy]).
     */
    private fun drawSeam(canvas: Canvas, page: Page, f: Float, dx: Float, dy: Float) {
        if (!options.seamDecor || page.parts.size < 2) return
        val seam = page.parts[1].x * f - dx
        val band = page.width * f * 0.03f
        val paint = Paint()
        paint.shader = LinearGradient(seam - band, 0f, seam, 0f, Color.TRANSPARENT, 0x66000000, Shader.TileMode.CLAMP)
        canvas.drawRect(seam - band, -dy, seam, page.height * f - dy, paint)
        paint.shader = LinearGradient(seam, 0f, seam + band, 0f, 0x66000000, Color.TRANSPARENT, Shader.TileMode.CLAMP)
        canvas.drawRect(seam, -dy, seam + band, page.height * f - dy, paint)
        paint.shader = null
        paint.color = Color.BLACK
        canvas.drawRect(seam - max(1f, f), -dy, seam + max(1f, f), page.height * f - dy, paint)
    }

    override suspend fun pageSplit(index: Int): PageSplit? {
        val src = plainSource(index) ?: return null
        val g = geometryOf(src) ?: return null
        return runCatching { source.pageSplit(src) }.getOrNull() ?: SpreadDetector2.nativeSpine(g.width, g.height)
    }

    override suspend fun pageAnimation(index: Int): FrameSource? = plainSource(index)?.let { source.pageAnimation(it) }

    /** True when displayed page [index] is a whole GIF page (its frames play). */
    suspend fun isGifPage(index: Int): Boolean {
        val src = plainSource(index) ?: return false
        return geometryOf(src)?.mimeType == "image/gif"
    }

    /** Reads ahead the sizes (and, when cropping, the borders) of [count] displayed pages from [from]. */
    suspend fun prefetchPages(from: Int, count: Int) {
        for (i in from until min(layout.count, from + count)) pageOf(i)
    }

    /** The book's own page that displayed page [page] shows (its first, in reading order). */
    fun spreadIndex(page: Int): Int = layout.sourcePage(page)

    /** The displayed page that shows the book's page [page] (PageBoundaryRendererPending's `convertFromOriginalPage`). */
    fun fromSourcePage(page: Int): Int = layout.displayPage(page)

    /** ChapterSwitchCoroutine's (and PageBoundaryRendererPending's `convertToOriginalPage`) name of [spreadIndex]. */
    fun toSourcePage(page: Int): Int = spreadIndex(page)

    /** PageBoundaryRenderer's name of [spreadIndex]. */
    fun convertToOriginalPage(page: Int): Int = spreadIndex(page)

    /** PageBoundaryRenderer's name of [fromSourcePage]. */
    fun convertFromOriginalPage(page: Int): Int = fromSourcePage(page)

    /** ReaderPageLambda3's and PairShiftCoroutine's name of [fromSourcePage]. */
    fun mapPageIndex(page: Int): Int = fromSourcePage(page)

    /**
     * The content region of shown page [page] within its rendered [bitmap], for the reader's SR step
     * (ImageUpscaleTask) to upscale only that: the pages drawn here are already cropped to their
     * content (auto-crop, the spine seam), so there is no smaller region and the whole page is
     * upscaled (null).
     */
    @Suppress("UNUSED_PARAMETER")
    fun detectContentBounds(page: Int, bitmap: Bitmap): RectF? = null

    /** Puts an upscaled content region of [page] back into its page; with no region ([detectContentBounds]) it is the page. */
    @Suppress("UNUSED_PARAMETER")
    fun mergeUpscaled(page: Int, upscaled: Bitmap): Bitmap = upscaled

    override fun close() = source.close()

    companion object {
        /**
         * The document the reader shows for [document] under [settings]: the book's own pages
         * wrapped in a SpreadRenderer when the 画面处理 choices ask for it, else as they are
         * (a document already wrapped is unwrapped first, or kept when its choices are the same).
         */
        @JvmStatic
        suspend fun wrap(document: PageSource, settings: EffectiveReaderSettings): PageSource {
            val options = SpreadOptions.of(settings)
            if (document is SpreadRenderer && document.options == options) return document
            val base = (document as? SpreadRenderer)?.source ?: document
            return if (options.active) SpreadRenderer(base, options).prepare() else base
        }
    }
}

/**
 * ParallelWorkers' worker [index] (written because the tree has no file for it): reads the sizes of
 * [results]' source pages [starts] until [ends] of its index, marking each page that is a spread in
 * [flags] and each whose size was read in [enabled]; it frees its [semaphore] permit when done.
 */
internal suspend fun runWorker(
    index: Int,
    semaphore: Semaphore,
    results: SpreadRenderer,
    starts: IntArray,
    ends: IntArray,
    flags: BooleanArray,
    enabled: BooleanArray,
) {
    try {
        for (page in starts[index] until ends[index]) {
            val wide = results.readWide(page) ?: continue
            flags[page] = wide
            enabled[page] = true
        }
    } finally {
        semaphore.release()
    }
}
