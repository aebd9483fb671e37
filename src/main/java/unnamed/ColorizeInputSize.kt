package unnamed

/**
 * The size a page is colorized at (ColorizeEngine.processBitmap, through ComposeUtils2.scaleToLimit):
 * the page's own size, or, when its long side is over [MAX_SIDE], scaled down to that with its
 * aspect kept (each side at least 1). The limit is a guess (no file gives it): the engine's own
 * examples pad sides of 1000 and 1500, so it is at least 1504.
 */
object ColorizeInputSize {
    const val MAX_SIDE = 1536

    @JvmStatic
    fun scaleToLimit(width: Int, height: Int): Pair<Int, Int> {
        val longSide = maxOf(width, height)
        if (longSide <= MAX_SIDE) return Pair(width, height)
        val factor = MAX_SIDE.toDouble() / longSide
        return Pair(maxOf(1, Math.round(width * factor).toInt()), maxOf(1, Math.round(height * factor).toInt()))
    }
}
