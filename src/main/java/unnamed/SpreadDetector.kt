/*
 * Reads the page count, then page info for each probed page in order; pages without sizes are
 * dropped from the list, so pages on either side of a skipped page count as consecutive.
 */
package unnamed

/**
 * 长条页检测：最多检查前 10 页的尺寸，发现连续 ≥3 页高度 ≥ 宽度×2 就返回 true。
 * 读取页数失败或不足 3 页时返回 false；单页信息读取失败或缺少宽高时跳过该页。
 */
object SpreadDetector {
    suspend fun hasTwoPageSpreads(source: PageSource): Boolean {
        val total = runCatching { source.pageCount() }.getOrDefault(0)
        if (total < 3) return false
        val probeCount = minOf(total, 10)
        val sizes = (0 until probeCount).mapNotNull { index ->
            val page = runCatching { source.pageInfo(index) }.getOrNull()
            val w = page?.width
            val h = page?.height
            if (w == null || h == null) null else w to h
        }
        var consecutiveWide = 0
        for ((w, h) in sizes) {
            // A 1000×2000 page qualifies; zero width resets the run.
            consecutiveWide = if (w > 0 && h >= w * 2.0f) consecutiveWide + 1 else 0
            if (consecutiveWide >= 3) return true
        }
        return false
    }
}
