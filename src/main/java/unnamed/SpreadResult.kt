package unnamed

/**
 * 跨页检测结果。
 *
 * @param isSpread 是否跨页
 * @param confidence 置信度
 * @param splitX 切割点 X 坐标
 */
data class SpreadResult(
    val isSpread: Boolean,
    val confidence: Float,
    val splitX: Int? = null
)
