package unnamed

import android.graphics.Bitmap
import android.graphics.Color
import kotlin.math.ceil
import kotlin.math.max

/**
 * Stand-in for the speech-bubble detection model (a TFLite model run on the NPU/GPU, which can't be
 * had here; ChapterStore.detect hands on to it for BubbleLoader). A small working replacement: the
 * page is sampled on a grid of at most 160 cells a side, and each patch of near-white cells that
 * does not touch the page's edge (margins and gutters do), covers 0.2% to 15% of the page and fills
 * at least half of its bounding box is a bubble. It gives no outline masks.
 */
object BubbleDetector {
    fun detect(bitmap: Bitmap): MutableList<BubbleBox>? {
        val w = bitmap.width
        val h = bitmap.height
        if (w <= 0 || h <= 0) return null
        val cell = max(1, ceil(max(w, h) / 160.0).toInt())
        val cols = (w + cell - 1) / cell
        val rows = (h + cell - 1) / cell
        val white = BooleanArray(cols * rows) { i ->
            val c = bitmap.getPixel(minOf(w - 1, (i % cols) * cell + cell / 2), minOf(h - 1, (i / cols) * cell + cell / 2))
            Color.red(c) > 230 && Color.green(c) > 230 && Color.blue(c) > 230
        }
        val seen = BooleanArray(cols * rows)
        val found = ArrayList<BubbleBox>()
        val stack = ArrayList<Int>()
        for (start in white.indices) {
            if (!white[start] || seen[start]) continue
            seen[start] = true
            stack.add(start)
            var count = 0
            var minX = cols; var minY = rows; var maxX = -1; var maxY = -1
            var edge = false
            while (stack.isNotEmpty()) {
                val i = stack.removeAt(stack.size - 1)
                val x = i % cols
                val y = i / cols
                count++
                minX = minOf(minX, x); maxX = max(maxX, x); minY = minOf(minY, y); maxY = max(maxY, y)
                if (x == 0 || y == 0 || x == cols - 1 || y == rows - 1) edge = true
                for ((nx, ny) in listOf(x - 1 to y, x + 1 to y, x to y - 1, x to y + 1)) {
                    if (nx < 0 || ny < 0 || nx >= cols || ny >= rows) continue
                    val n = ny * cols + nx
                    if (white[n] && !seen[n]) { seen[n] = true; stack.add(n) }
                }
            }
            val boxCells = (maxX - minX + 1) * (maxY - minY + 1)
            val share = count.toFloat() / (cols * rows)
            val fill = count.toFloat() / boxCells
            if (edge || share < 0.002f || share > 0.15f || fill < 0.5f) continue
            val left = (minX * cell).toFloat()
            val top = (minY * cell).toFloat()
            val right = minOf(w, (maxX + 1) * cell).toFloat()
            val bottom = minOf(h, (maxY + 1) * cell).toFloat()
            found += BubbleBox(left, top, right, bottom, bottom - top > right - left, fill, null)
        }
        return found
    }
}
