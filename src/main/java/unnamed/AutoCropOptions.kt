package unnamed

/** 自动裁边的检测参数。 */
data class AutoCropOptions(
    val tolerance: Int = 32,
    val lineContentFraction: Float = 0.12f,
    val lineRunFraction: Float = 0.008f,
    val edgeIgnoreFraction: Float = 0.10f,
    val deepSideFraction: Float = 0.25f,
    val keepMarginFraction: Float = 0.0f,
    val minBorderFraction: Float = 0.005f,
)
