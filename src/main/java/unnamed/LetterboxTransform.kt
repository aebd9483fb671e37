package unnamed

/**
 * How an image of [width] x [height] is scaled by [scale] and centred at ([offsetX], [offsetY])
 * in a square of [targetSize] (CursorColumns.computeLetterbox, drawScaled).
 */
class LetterboxTransform(
    @JvmField val scale: Float,
    @JvmField val offsetX: Float,
    @JvmField val offsetY: Float,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val targetSize: Int,
) {
    /** An x in the letterboxed square (the model's input) back to the image's pixels. */
    fun mapX(x: Float): Float = (x - offsetX) / scale

    /** A y in the letterboxed square back to the image's pixels. */
    fun mapY(y: Float): Float = (y - offsetY) / scale
}
