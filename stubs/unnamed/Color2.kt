package unnamed

import androidx.compose.ui.graphics.Color

/**
 * Adapter: `Color2` is the shrunk build's holder of compose-ui `Color` operations on packed colors
 * (the real ones take and return `Color`, a value class, so Java can't call them): alpha copies,
 * component reads and the standard constants.
 */
@Suppress("ClassName")
object Color2 {
    @JvmField val black: Long = Color.Black.packed()
    @JvmField val Black: Long = black
    @JvmField val BLACK: Long = black
    @JvmField val white: Long = Color.White.packed()
    @JvmField val WHITE: Long = white
    /** The fill of the inlined material icons' paths (they are tinted when drawn): black. */
    @JvmField val fillColor: Long = black
    /** The same black under the name ReaderModeIconContent's icon fill reads. */
    @JvmField val baseColor: Long = black
    @JvmField val Unspecified: Long = Color.Unspecified.packed()
    @JvmField val UNSPECIFIED: Long = Unspecified
    @JvmField val TRANSPARENT: Long = Color.Transparent.packed()

    /** `color.copy(alpha = alpha)` */
    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = unpack(color).copy(alpha = alpha).packed()

    /** `color.copy(alpha = alpha)` */
    @JvmStatic fun copyWithAlpha(alpha: Float, color: Long): Long = withAlpha(alpha, color)

    /** `color.copy(alpha = alpha)` */
    @JvmStatic fun copyAlpha(alpha: Float, color: Long): Long = withAlpha(alpha, color)

    @JvmStatic fun alpha(color: Long): Float = unpack(color).alpha
    @JvmStatic fun red(color: Long): Float = unpack(color).red
    @JvmStatic fun green(color: Long): Float = unpack(color).green
    @JvmStatic fun blue(color: Long): Float = unpack(color).blue

    /** `Color.toString()` of the packed color */
    @JvmStatic fun asString(color: Long): String = unpack(color).toString()

    private fun unpack(color: Long) = Color(color.toULong())
    private fun Color.packed(): Long = value.toLong()
}
