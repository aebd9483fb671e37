package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance

/**
 * Adapter: `foldIcuAsciiToFoldedOffset` (a shrunk merged class; LoadingIndicatorKt calls its
 * colour statics) -> compose-ui `Color(argb)`, `Color.luminance()`, `Color(r, g, b, a)`; colours
 * go as packed longs.
 */
object foldIcuAsciiToFoldedOffset {
    @JvmStatic fun colorOf(argb: Long): Long = Color(argb).value.toLong()

    @JvmStatic fun luminance(color: Long): Float = Color(color.toULong()).luminance()

    /** `Color(red, green, blue, alpha)` in sRGB; mask is the default-argument mask. */
    @JvmStatic fun rgba(red: Float, green: Float, blue: Float, alpha: Float, mask: Int): Long =
        Color(red, green, blue, alpha).value.toLong()
}
