package unnamed

// adapter: ColorValue.withAlpha/alpha/areEqual (packed colors), PackedColor(packed) (a boxed color in Kotlin files) -> compose-ui `Color`

import androidx.compose.ui.graphics.Color

/** Adapter: compose-ui `Color` operations on packed colors under the shrunk holder name `ColorValue` (as [Color2]). */
object ColorValue {
    /** `color.copy(alpha = alpha)` */
    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = Color2.withAlpha(alpha, color)

    @JvmStatic fun alpha(color: Long): Float = Color2.alpha(color)

    /** `Color.equals-impl0`: two packed colors are the same color. */
    @JvmStatic fun areEqual(a: Long, b: Long): Boolean = a == b
}

/** `Color.box-impl(packed)`: a packed color (as `SharedUtils.moveToHighBits` gives it) as a `Color`. */
fun PackedColor(packed: Long): Color = Color(packed.toULong())

/** `PackedColor(c)` of a colour the Kotlin `SharedUtils.moveToHighBits` already boxed (ReaderDispatchLambda kind 0). */
fun PackedColor(color: Color): Color = color
