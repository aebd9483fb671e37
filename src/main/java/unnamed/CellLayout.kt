/*
 * Places one or two page images on a shared canvas and maps a canvas rectangle back to the
 * source-pixel regions it covers. `layout` scales both pages to a common band height and puts them
 * side by side. `layoutAligned` fits each page into its own half and pushes the pair toward the
 * centre seam. `layoutAlignedSingle` centres one page across both halves. `splitRect` reads a
 * `Layout2` from any of these to produce per-side `Slice`s, and `modeCell` picks the most common
 * page size from a set of dimensions.
 */
package unnamed

import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

object CellLayout {

    /**
     * `scale` converts source pixels to canvas pixels, and `offsetX` and `offsetY` give the cell's
     * top-left corner on the canvas.
     */
    class Cell(
        val source: Int,
        val scale: Float,
        val offsetX: Int,
        val srcWidth: Int,
        val srcHeight: Int,
        val offsetY: Int = 0,
    )

    private fun alignedCell(
        base: Int,
        viewWidth: Int,
        viewHeight: Int,
        srcWidth: Int,
        srcHeight: Int,
        source: Int,
        align: Boolean?,
    ): Cell {
        /**
         * For example, a 500x800 view with a 1000x1000 source gives s = 0.5, a 500x500 display
         * size, freeX = 0 and oy = 150.
         */
        val s = containScale(viewWidth, viewHeight, srcWidth, srcHeight)
        val displayW = (srcWidth * s).roundToInt()
        val displayH = (srcHeight * s).roundToInt()
        val freeX = (viewWidth - displayW).coerceAtLeast(0)
        // null centers the cell, true keeps it at the left edge, false pushes it to the right edge
        val ox = base + when (align) {
            null -> freeX / 2
            true -> 0
            false -> freeX
        }
        val oy = ((viewHeight - displayH) / 2).coerceAtLeast(0)
        return Cell(source, s, ox, srcWidth, srcHeight, oy)
    }

    private fun containScale(viewWidth: Int, viewHeight: Int, srcWidth: Int, srcHeight: Int): Float {
        // A non-positive dimension gives scale 1 instead of a division by zero or a negative
        // scale.
        if (srcWidth <= 0 || srcHeight <= 0 || viewWidth <= 0 || viewHeight <= 0) return 1f
        return min(viewWidth.toFloat() / srcWidth, viewHeight.toFloat() / srcHeight)
    }

    fun layout(
        leftW: Int,
        leftH: Int,
        rightW: Int,
        rightH: Int,
        leftSource: Int = 0,
        rightSource: Int = 1,
    ): Layout2 {
        // For example, pages of 600x900 and 400x600 give a band of 900, right scale 1.5 and right
        // width 600, so the right page starts at x = 600 and the canvas is 1200 wide.
        val bandH = max(leftH, rightH)
        // A page with zero height keeps scale 1 instead of dividing by zero.
        val leftScale = if (leftH > 0) bandH.toFloat() / leftH else 1f
        val rightScale = if (rightH > 0) bandH.toFloat() / rightH else 1f
        val leftDisplayW = (leftW * leftScale).roundToInt()
        val rightDisplayW = (rightW * rightScale).roundToInt()
        val left = Cell(leftSource, leftScale, 0, leftW, leftH)
        val right = Cell(rightSource, rightScale, leftDisplayW, rightW, rightH)
        return Layout2(left, right, leftDisplayW + rightDisplayW, bandH)
    }

    fun layout(width: Int, height: Int): Layout2 {
        val cell = Cell(0, 1f, 0, width, height)
        return Layout2(cell, null, width, height)
    }

    fun layoutAligned(
        halfW: Int,
        height: Int,
        leftSrcW: Int,
        leftSrcH: Int,
        rightSrcW: Int,
        rightSrcH: Int,
        leftSource: Int = 0,
        rightSource: Int = 1,
    ): Layout2 {
        // The left page is pushed to the right edge of its half and the right page stays at the
        // left edge of its half, so the two meet at x = halfW.
        val left = alignedCell(0, halfW, height, leftSrcW, leftSrcH, leftSource, align = false)
        val right = alignedCell(halfW, halfW, height, rightSrcW, rightSrcH, rightSource, align = true)
        return Layout2(left, right, 2 * halfW, height)
    }

    fun layoutAlignedSingle(halfW: Int, height: Int, srcW: Int, srcH: Int, source: Int = 0): Layout2 {
        val canvasW = 2 * halfW
        val cell = alignedCell(0, canvasW, height, srcW, srcH, source, align = null)
        return Layout2(cell, null, canvasW, height)
    }

    fun splitRect(
        layout: Layout2,
        canvasX: Int,
        canvasY: Int,
        canvasW: Int,
        canvasH: Int,
    ): List<Slice> {
        val out = ArrayList<Slice>(2)
        // Side 0 is the left cell and side 1 the right one. A single-page layout has no right cell
        // and yields at most one slice.
        for ((side, cell) in listOf(0 to layout.left, 1 to layout.right)) {
            if (cell == null) continue
            val displayW = (cell.srcWidth * cell.scale).roundToInt()
            val cellLeft = cell.offsetX
            val cellRight = cellLeft + displayW
            val x0 = max(canvasX, cellLeft)
            val x1 = min(canvasX + canvasW, cellRight)
            val widthOnPage = x1 - x0
            if (widthOnPage <= 0) continue
            // For example, with a cell at offsetX 600 and scale 1.5, a canvas range of 500..900
            // clips to 600..900, which maps to source x 0..200 and gives a slice 300 canvas pixels
            // wide.
            val srcX = ((x0 - cell.offsetX) / cell.scale).roundToInt().coerceIn(0, cell.srcWidth)
            val srcY = ((canvasY - cell.offsetY) / cell.scale).roundToInt().coerceIn(0, cell.srcHeight)
            val srcX1 = ((x1 - cell.offsetX) / cell.scale).roundToInt().coerceIn(0, cell.srcWidth)
            val srcY1 = ((canvasY + canvasH - cell.offsetY) / cell.scale).roundToInt().coerceIn(0, cell.srcHeight)
            val srcW = srcX1 - srcX
            val srcH = srcY1 - srcY
            if (srcW <= 0 || srcH <= 0) continue
            // `startOffset` is measured from `canvasX`, so it is the slice's horizontal position
            // within the requested rectangle.
            out.add(Slice(side, srcX, srcY, srcW, srcH, x0 - canvasX, widthOnPage))
        }
        return out
    }

    /**
     * Returns the most frequent (width, height) pair. Skipped entries and sizes that are not
     * positive are ignored. For example, (800,1200), (800,1200), (1600,1200) gives (800,1200).
     */
    fun modeCell(widths: IntArray, heights: IntArray, skipped: BooleanArray?): Pair<Int, Int> {
        val votes = HashMap<Pair<Int, Int>, Int>()
        var winner: Pair<Int, Int>? = null
        var bestCount = 0
        for (i in widths.indices) {
            if (skipped != null && i < skipped.size && skipped[i]) continue
            val w = widths[i]
            if (w <= 0 || heights[i] <= 0) continue
            val h = heights[i]
            val key = Pair(w, h)
            val count = (votes[key] ?: 0) + 1
            votes[key] = count
            // the first size to reach a new highest count wins ties
            if (count > bestCount) { bestCount = count; winner = key }
        }
        winner?.let { return it }
        // When no size gets a vote, the first entry's dimensions are used, raised to at least 1,
        // or 1 if the array is empty.
        val w0 = if (widths.isNotEmpty()) widths[0] else 1
        val h0 = if (heights.isNotEmpty()) heights[0] else 1
        val cw = if (w0 < 1) 1 else w0
        val ch = if (h0 < 1) 1 else h0
        // If the first entry is skipped, its width is halved, with a minimum of 1. For example,
        // width 1600 becomes 800.
        if (skipped != null && skipped.isNotEmpty() && skipped[0]) {
            val cw175 = (cw / 2).let { if (it < 1) 1 else it }
            return Pair(cw175, ch)
        }
        return Pair(cw, ch)
    }

    /**
     * `startOffset` and `width` are in canvas pixels. The other four fields describe the source
     * region in source pixels.
     */
    class Slice(
        val side: Int,
        val srcX: Int,
        val srcY: Int,
        val srcW: Int,
        val srcH: Int,
        val startOffset: Int,
        val width: Int,
    )

    class Layout2(
        val left: Cell,
        val right: Cell?,
        val width: Int,
        val height: Int,
    )
}
