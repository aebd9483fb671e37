package unnamed

/**
 * The page thumbnail strip's colours (packed compose colours): light labels on a dark pill.
 */
object ComposeColor {
    @JvmField val FOREGROUND: Long = Color2.white
    @JvmField val BACKDROP: Long = Color2.black

    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = Color2.withAlpha(alpha, color)
}
