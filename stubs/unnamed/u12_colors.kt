@file:JvmName("u12")
@file:JvmMultifileClass
package unnamed

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.toArgb

// u12 (colour part): more compose-ui ColorKt functions of the shrunk holder, on packed colors:
// `f(r, g, b, alpha, mask)` = `Color(red, green, blue, alpha)` (mask bit 3 keeps alpha 1),
// `G(color)` = `luminance()`, `Q(color)` = `toArgb()` (`u12.e` / `u12.d` are the colour packing part's).

private fun Color.packed(): Long = value.toLong()

@JvmName("f")
fun u12ColorOfComponents(red: Float, green: Float, blue: Float, alpha: Float, mask: Int): Long =
    Color(red, green, blue, if (mask and 8 != 0) 1f else alpha).packed()

@JvmName("G")
fun u12Luminance(color: Long): Float = Color(color.toULong()).luminance()

@JvmName("Q")
fun u12ToArgb(color: Long): Int = Color(color.toULong()).toArgb()
