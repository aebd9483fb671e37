package unnamed

/**
 * The scanner screen's and download queue's colours (packed compose colours): white content on a
 * black background, a grey for finished/disabled rows, and the colour helpers they use.
 */
object ColorValues {
    @JvmField val darkBackground: Long = Color2.black
    @JvmField val lightContent: Long = Color2.white
    @JvmField val disabledColor: Long = Colors.moveToHighBits(0xFF9E9E9EL)

    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = Color2.withAlpha(alpha, color)

    @JvmStatic fun equal(a: Long, b: Long): Boolean = a == b
}
