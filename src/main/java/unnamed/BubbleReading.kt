package unnamed

import kotlin.math.max
import kotlin.math.min

// The names BubbleLoader (bubble reading) uses that have no file, written from its lines: a
// detected bubble, a queued page request, the duplicate order, the slices of a tall strip and the
// bubbles' reading order.

/**
 * A speech bubble the detector found, in the coordinates of the bitmap it was given; [vertical]
 * marks vertical text, [mask] the bubble's outline when the detector gave one.
 */
data class BubbleBox(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val vertical: Boolean,
    val confidence: Float,
    val mask: MaskPatch?,
)

/** A page queued for detection; [needThumb]: asked for by a page selection, which also wants the page's thumbnail. */
class BubbleRequest(val lane: Int, val needThumb: Boolean) {
    private val sequence = counter++

    companion object {
        private var counter = 0L

        /** Selections before scroll requests, then the order they were queued in. */
        @JvmField
        val comparator: Comparator<BubbleRequest> =
            compareByDescending<BubbleRequest> { it.needThumb }.thenBy { it.sequence }
    }
}

/** The order near-duplicate bubbles of neighbouring slices are kept in: the more confident first. */
object BubbleSorter : Comparator<BubbleBox> {
    override fun compare(a: BubbleBox, b: BubbleBox): Int = b.confidence.compareTo(a.confidence)
}

/** `data class` copy of a mask moved down a slice (BubbleLoader: `m.copy(bmpY1 = ..., bmpY2 = ...)`). */
fun MaskPatch.copy(bmpY1: Float, bmpY2: Float): MaskPatch = MaskPatch.copy(this, bmpX1, bmpY1, bmpX2, bmpY2, 0x80 or 0x200)

/** One slice of a tall strip: rows [top] to [top] + [height] of the bitmap. */
class BubbleSegment(val top: Int, val height: Int)

/**
 * The slices a tall strip (a webtoon page more than twice as high as wide) is detected in, each as
 * high as the strip is wide, a quarter overlapping the next, the last one ending at the bottom;
 * null for a page that is detected whole (ArchiveNames.splitSegments).
 */
fun archiveNamesSplitSegments(width: Int, height: Int): List<BubbleSegment>? {
    if (width <= 0 || height <= width * 2) return null
    val step = max(1, width * 3 / 4)
    val segments = ArrayList<BubbleSegment>()
    var top = 0
    while (top + width < height) {
        segments += BubbleSegment(top, width)
        top += step
    }
    segments += BubbleSegment(height - width, width)
    return segments
}

/**
 * The bubbles' reading order as focus steps in page coordinates: [boxes] (in a [bitmapWidth] x
 * [bitmapHeight] bitmap) scaled to the [pageWidth] x [pageHeight] page, read in rows from the top
 * (a bubble whose top is above the middle of the row's first bubble joins that row), each row from
 * the right for [rightToLeft] and from the left otherwise.
 */
fun computeReadingOrder(
    boxes: List<TextRegionBox>,
    bitmapWidth: Int,
    bitmapHeight: Int,
    pageWidth: Int,
    pageHeight: Int,
    rightToLeft: Boolean,
): List<PanelStep> {
    if (boxes.isEmpty() || bitmapWidth <= 0 || bitmapHeight <= 0) return emptyList()
    val sx = pageWidth.toFloat() / bitmapWidth
    val sy = pageHeight.toFloat() / bitmapHeight
    val scaled = boxes.map {
        PanelRegion(min(it.x0, it.x1) * sx, min(it.y0, it.y1) * sy, max(it.x0, it.x1) * sx, max(it.y0, it.y1) * sy)
    }
    return inRows(scaled, rightToLeft).map { PanelStep(it.left, it.top, it.right, it.bottom, (it.right - it.left) / pageWidth) }
}

/**
 * The reading order when the page's panels are known ([panels], page coordinates): the panels are
 * read in rows as the bubbles are, each bubble belongs to the panel it overlaps most and is read
 * with it; bubbles in no panel come last.
 */
fun computeOverlappingPages(
    boxes: List<TextRegionBox>,
    panels: List<PanelRegion>,
    bitmapWidth: Int,
    bitmapHeight: Int,
    pageWidth: Int,
    pageHeight: Int,
    rightToLeft: Boolean,
): List<PanelStep> {
    val steps = computeReadingOrder(boxes, bitmapWidth, bitmapHeight, pageWidth, pageHeight, rightToLeft)
    val order = inRows(panels, rightToLeft)
    fun overlap(step: PanelStep, panel: PanelRegion): Float =
        max(0f, min(step.right, panel.right) - max(step.left, panel.left)) * max(0f, min(step.bottom, panel.bottom) - max(step.top, panel.top))
    val owner = steps.map { step ->
        val best = order.indices.maxByOrNull { overlap(step, order[it]) }
        if (best != null && overlap(step, order[best]) > 0f) best else order.size
    }
    // A stable sort keeps each panel's bubbles in their own reading order.
    return steps.indices.sortedBy { owner[it] }.map { steps[it] }
}

/** [regions] in rows from the top, each row from the right ([rightToLeft]) or from the left. */
private fun inRows(regions: List<PanelRegion>, rightToLeft: Boolean): List<PanelRegion> {
    val rows = ArrayList<MutableList<PanelRegion>>()
    for (region in regions.sortedBy { it.top }) {
        val row = rows.lastOrNull()
        val first = row?.first()
        if (first != null && region.top < (first.top + first.bottom) / 2) row.add(region) else rows.add(mutableListOf(region))
    }
    return rows.flatMap { row -> if (rightToLeft) row.sortedByDescending { it.right } else row.sortedBy { it.left } }
}

/** A panel's bounds on the page as BubbleLoader hands them to [computeOverlappingPages]: a panel region. */
typealias PanelRect = PanelRegion
