/*
 * Detection is stateless: detect scans each side on its own through contentEdge, which takes a
 * background luminance from the outermost lines via lineMedian and walks inward until
 * lineIsContent reports a differing line. The raw depths are reduced by the keep margin, dropped
 * when narrower than the minimum border, and scored per side by sideConf, whose highest score is
 * the overall confidence. Pixels are compared only by integer luminance.
 */
package unnamed

import java.util.ArrayList
import java.util.Arrays
import kotlin.math.abs

/**
 * 在 ARGB 像素图上找出四边与背景同色的边框宽度，并给出各侧的置信度。
 */
object BorderDetector {

    /**
     * 探测四边边框宽度。像素数组不足时抛出 IllegalArgumentException；宽或高小于 8 时返回全 0 的结果。
     *
     * @param pixels ARGB 像素，长度 ≥ width*height
     * @param width 图像宽度（px）
     * @param height 图像高度（px）
     * @param options 探测调参
     */
    fun detect(
        pixels: IntArray,
        width: Int,
        height: Int,
        options: AutoCropOptions = AutoCropOptions()
    ): AutoCropResult {
        require(pixels.size >= width * height) {
            "像素数组不足: ${pixels.size} < ${width}x$height"
        }
        if (width < 8 || height < 8) return AutoCropResult(0, 0, 0, 0, 0f)

        val top    = contentEdge(width, height, pixels, options, horizontal = true, forward = true)
        val bottom = contentEdge(width, height, pixels, options, horizontal = true, forward = false)
        val left   = contentEdge(width, height, pixels, options, horizontal = false, forward = true)
        val right  = contentEdge(width, height, pixels, options, horizontal = false, forward = false)

        // Minimums are at least 1 pixel; left and right use width, top and bottom use height.
        val minVertical = maxOf(1, (width * options.minBorderFraction).toInt())
        val minHorizontal = maxOf(1, (height * options.minBorderFraction).toInt())
        val keepV = (width * options.keepMarginFraction).toInt()
        val keepH = (height * options.keepMarginFraction).toInt()

        // 边框宽度减去保留边距；无内容的一侧（-1）按 0 计
        var t = if (top < 0) 0 else top - keepH; if (t < 0) t = 0
        var bo = if (bottom < 0) 0 else bottom - keepH; if (bo < 0) bo = 0
        var l = if (left < 0) 0 else left - keepV; if (l < 0) l = 0
        var r = if (right < 0) 0 else right - keepV; if (r < 0) r = 0

        // 比最小边框宽度还窄的边视为无边框
        val edges = intArrayOf(l, t, r, bo)
        // Index order is left, top, right, bottom, so even indices are the vertical sides; a 0
        // edge stays 0 and only widths from 1 to minEdge−1 are cleared.
        for (i in 0 until 4) {
            val minEdge = if (i % 2 == 0) minVertical else minHorizontal
            val edge = edges[i]
            if (edge in 1 until minEdge) edges[i] = 0
        }
        l = edges[0]
        t = edges[1]
        r = edges[2]
        bo = edges[3]

        // Each side is weighed against the widest of the other three, so only a lone deep side is
        // halved.
        val confs = floatArrayOf(
            sideConf(width, height, options, l, width, maxOf(t, bo, r)),
            sideConf(width, height, options, t, height, maxOf(l, bo, r)),
            sideConf(width, height, options, r, width, maxOf(l, t, bo)),
            sideConf(width, height, options, bo, height, maxOf(l, t, r))
        )
        var conf = confs[0]
        for (i in 1 until 4) conf = maxOf(conf, confs[i])

        return AutoCropResult(l, t, r, bo, conf, confs)
    }

    /**
     * Integer weighted sum with alpha ignored: white gives (299+587+114)×255/1000 = 255, pure red
     * 299×255/1000 = 76.
     */
    private fun luminance(argb: Int): Int {
        val r = (argb shr 16) and 0xFF
        val g = (argb shr 8) and 0xFF
        val b = argb and 0xFF
        return (299 * r + 587 * g + 114 * b) / 1000
    }

    /**
     * 从 [forward] 指定的一端向内逐线检查，返回第一条含内容的线的深度（从此端起算）；
     * 整侧都没有内容时返回 `-1`。背景亮度取最外侧若干条线各自亮度中位数的中位数。
     */
    private fun contentEdge(width: Int, height: Int, pixels: IntArray, options: AutoCropOptions,
                            horizontal: Boolean, forward: Boolean): Int {
        val length = if (horizontal) width else height
        val across = if (horizontal) height else width
        // A 1000-pixel span gives a 20-line window; below 100 pixels it is 2. Index size/2 picks
        // the upper middle of the sorted medians.
        val window = maxOf(2, (across * 0.02f).toInt())
        val lines = ArrayList<Int>(window)
        for (i in 0 until window) {
            val line = if (forward) i else across - 1 - i
            val lum = if (horizontal) lineMedian(pixels, width, 0, line, 1, 0, length)
                      else lineMedian(pixels, width, line, 0, 0, 1, length)
            lines.add(lum)
        }
        val bg = lines.sorted()[lines.size / 2].toInt()
        // The scan restarts at the outermost line, so window lines are tested too; a result of 0
        // means content touches that edge.
        for (i in 0 until across) {
            val line = if (forward) i else across - 1 - i
            val has = if (horizontal) lineIsContent(options, pixels, width, bg, 0, line, 1, 0, length)
                      else lineIsContent(options, pixels, width, bg, line, 0, 0, 1, length)
            if (has) return i
        }
        return -1
    }

    /** 一条线是否含内容（像素亮度与背景之差 > 容差）。线两端各跳过 edgeIgnoreFraction。 */
    private fun lineIsContent(options: AutoCropOptions, pixels: IntArray, width: Int, bg: Int,
                              bx: Int, by: Int, sx: Int, sy: Int, length: Int): Boolean {
        val skip = (length * options.edgeIgnoreFraction).toInt()
        val s = skip
        val e = length - skip
        if (e - s < 4) return false
        // 判「有内容」有两路，任一命中即内容行：
        //   1. 最长连续偏离游程 ≥ lineRunFraction 对应的像素数；
        //   2. 偏离像素总数 ≥ lineContentFraction 对应的像素数。
        val runNeed = maxOf(4, (length * options.lineRunFraction).toInt())
        // runNeed uses the full length but contentNeed the trimmed span; with contentNeed forced
        // to 1, one differing pixel can mark a line.
        var contentNeed = ((e - s) * options.lineContentFraction).toInt(); if (contentNeed < 1) contentNeed = 1
        var run = 0
        var best = 0
        var count = 0
        for (a in s until e) {
            // Row-major pixel (bx + a·sx, by + a·sy): sx=1 walks a row, sy=1 walks a column.
            val lum = luminance(pixels[(by + a * sy) * width + (bx + a * sx)])
            if (abs(lum - bg) > options.tolerance) {
                run++
                count++
                if (run > best) best = run
            } else {
                run = 0
            }
        }
        return best >= runNeed || count >= contentNeed
    }

    /** 一条线的亮度中位数。 */
    private fun lineMedian(pixels: IntArray, width: Int, bx: Int, by: Int, sx: Int, sy: Int, length: Int): Int {
        val vals = IntArray(length)
        for (a in 0 until length) vals[a] = luminance(pixels[(by + a * sy) * width + (bx + a * sx)])
        // Length is at least 8 because detect returns early for smaller images; for even lengths
        // the upper of the two middle values is taken.
        if (length > 1) Arrays.sort(vals)
        return vals[length / 2]
    }

    // 单侧置信度 = 边宽 / (短边 × 3%)，截到 [0, 1]；边宽占该方向尺寸超过 deepSideFraction
    // 且比其余三侧最宽者的两倍还宽时减半。
    private fun sideConf(width: Int, height: Int, options: AutoCropOptions,
                        edge: Int, axis: Int, otherMax: Int): Float {
        // A 600×900 image gives a scale of 18 pixels, so a 9-pixel border scores 0.5 and 18 or
        // more scores 1.
        val q = (edge.toFloat() / (minOf(width, height) * 0.03f)).coerceIn(0f, 1f)
        val frac = edge.toFloat() / axis
        return if (frac > options.deepSideFraction && edge > otherMax * 2) q * 0.5f else q
    }

}
