package unnamed

import androidx.compose.ui.graphics.Color

/**
 * The home shelf's filter summary row background: a neutral colour at a low alpha (ShelfScreen).
 * Which neutral the first build used is not shown: a mid grey stands for it. Colours are packed
 * longs, as Java reads a compose Color.
 */
object BoxedColor {
    @JvmField
    val neutral: Long = Color(0xFF808080).value.toLong()

    @JvmStatic
    fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
}
