/*
 * Decides whether an image is a two-page spread from its pixel size, and can refine that verdict
 * by locating the binding gutter in its ARGB pixels. detectWithGutter starts from the aspect
 * verdict and scans columns near the centre for the one whose brightness departs most from the
 * sampled image mean. It then blends both confidences. nativeSpine turns the aspect verdict alone
 * into a fixed mid split.
 */
package unnamed

import kotlin.math.abs
import unnamed.PageSplit as SpineInfo
import unnamed.statics.MathUtils

/**
 * 双页跨页图检测（规则引擎，无AI，端侧）
 *
 * 两个判据：
 * 1. 宽高比法：宽高比 > 1.1 即双页跨页候选（越扁越可信）
 * 2. 中缝法：在正中附近按列采样亮度，与全图均亮度偏差最大处视为装订缝
 */
object SpreadDetector2 {

    private const val ASPECT_FULL_WIDTH = 1.1f        // 默认宽高比阈值
    /**
     * This is the half-width of the gutter search window as a fraction of width: a 2000-pixel-wide
     * image scans columns 900 to 1100.
     */
    private const val CENTER_TOLERANCE = 0.05f        // 中缝距正中心允许偏移范围
    /**
     * Dividing a dimension by these gives the sampling stride, never below 1. For example, 3000
     * rows / 128 = 23, so only every 23rd row is read.
     */
    private const val MAX_SCAN_COLS = 128             // 列采样步长 = 宽 / 此值
    private const val MAX_SCAN_ROWS = 128

    /** 法1：宽高比 + 置信度。ratio > threshold，越扁置信度越高 */
    fun detectByAspect(width: Int, height: Int, threshold: Float = ASPECT_FULL_WIDTH): SpreadResult {
        // Non-positive sizes are reported as not a spread with zero confidence, before any
        // division happens.
        if (width <= 0 || height <= 0) return SpreadResult(false, 0f)
        val ratio = width.toFloat() / height
        if (ratio <= threshold) return SpreadResult(false, 0f)
        // 默认阈值下 ratio=1.1→confidence 0.5 ; ratio=2.0→0.9（上限 0.95）
        val confidence = MathUtils.clamp(0.5f + (ratio - threshold) / (2f - threshold) * 0.4f, 0.5f, 0.95f)
        // Example with the default threshold: a ratio of 1.55 gives 0.5 + 0.45 / 0.9 * 0.4 = 0.7.
        return SpreadResult(true, confidence)
    }

    /**
     * 法2：中缝法。对横图，在中心附近找与均亮度偏差最大的列作为中缝。
     * 输出综合置信度 = aspect*0.4 + valley*0.6。
     */
    fun detectWithGutter(pixels: IntArray, width: Int, height: Int, threshold: Float = ASPECT_FULL_WIDTH): SpreadResult {
        val aspect = detectByAspect(width, height, threshold)
        // The aspect result comes back unchanged when it is not a spread or when the array holds
        // fewer than width * height pixels.
        if (!aspect.isSpread || pixels.size < width * height) return aspect

        // 图像均亮度，作为相对基线
        val meanLum = meanLuminance(pixels, width, height)

        // 在整宽中心附近 5% 区间内找"与全图均值差异最大"的列=中缝
        val searchMargin = (width * CENTER_TOLERANCE).toInt().coerceAtLeast(1)
        val centerStart = width / 2 - searchMargin
        val centerEnd = width / 2 + searchMargin
        val rowSkip = (height / MAX_SCAN_ROWS).coerceAtLeast(1)

        var bestCol = width / 2
        var bestDarkness = 0f
        for (col in centerStart..centerEnd) {
            var sum = 0L
            var count = 0
            var row = 0
            while (row < height) {
                sum += lum(pixels[row * width + col])
                count++
                row += rowSkip
            }
            val avg = sum.toFloat() / count
            val darkness = abs(avg - meanLum) // 该列与均亮度的偏差
            // Ties go to the column nearer the exact centre.
            if (darkness > bestDarkness || (darkness == bestDarkness && abs(col - width / 2) < abs(bestCol - width / 2))) {
                bestDarkness = darkness
                bestCol = col
            }
        }

        // A zero best deviation means no column differed from the mean, so no splitX is set.
        if (bestDarkness <= 0f) return aspect
        // 偏差按 0-64 归一化后映射到 0.5-1.0，越深越可信
        val valleyConf = MathUtils.clamp(bestDarkness / 64f, 0f, 1f) * 0.5f + 0.5f
        // Example: an aspect confidence of 0.7 and a deviation of 32 give valleyConf 0.75, so the
        // result is 0.28 + 0.45 = 0.73.
        val combined = MathUtils.clamp(aspect.confidence * 0.4f + valleyConf * 0.6f, 0f, 1f)
        return aspect.copy(confidence = combined, splitX = bestCol)
    }

    private fun lum(argb: Int): Int {
        val r = (argb shr 16) and 0xFF
        val g = (argb shr 8) and 0xFF
        val b = argb and 0xFF
        // Integer weights of 299, 587 and 114 per thousand are applied and alpha is ignored, so
        // the result stays within 0..255.
        return (r * 299 + g * 587 + b * 114) / 1000
    }

    private fun meanLuminance(pixels: IntArray, width: Int, height: Int): Float {
        val colSkip = (width / MAX_SCAN_COLS).coerceAtLeast(1)
        val rowSkip = (height / MAX_SCAN_ROWS).coerceAtLeast(1)
        var sum = 0L
        var count = 0
        var row = 0
        while (row < height) {
            var col = 0
            while (col < width) {
                sum += lum(pixels[row * width + col])
                count++
                col += colSkip
            }
            row += rowSkip
        }
        return sum.toFloat() / count.coerceAtLeast(1)
    }

    /** 宽高都已知且按宽高比判为跨页时，中缝取 0.5 */
    fun nativeSpine(width: Int?, height: Int?): SpineInfo? {
        width ?: return null
        height ?: return null
        val aspect = detectByAspect(width, height)
        // The split is always 0.5 here; no gutter position from detectWithGutter is used.
        if (aspect.isSpread) return SpineInfo(0.5f)
        return null
    }
}
