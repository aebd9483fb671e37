package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

/**
 * Adapter: `Colors` is a shrunk holder of compose statics: the composer's empty slot marker
 * (`Composer.Empty`), `Intrinsics.areEqual`, and compose-ui `Color` packing (colors as packed longs,
 * `box` = `Color.box-impl`, which Java can't name).
 */
object Colors {
    @JvmField val EMPTY: Any = Composer.Empty
    @JvmField val empty: Any = Composer.Empty
    @JvmField val Empty: Any = Composer.Empty
    @JvmField val EMPTY_MARKER: Any = Composer.Empty

    @JvmField val BLACK: Long = Color.Black.packed()
    @JvmField val black: Long = Color.Black.packed()
    @JvmField val WHITE: Long = Color.White.packed()
    @JvmField val GRAY: Long = Color.Gray.packed()
    @JvmField val transparent: Long = Color.Transparent.packed()

    @JvmStatic fun objectsEqualNullSafe(a: Any?, b: Any?): Boolean = a == b

    /** `Color(0xAARRGGBB)` packed. */
    @JvmStatic fun moveToHighBits(argb: Long): Long = Color(argb).packed()

    /** `Color(argb)` packed. */
    @JvmStatic fun fromArgb(argb: Int): Long = Color(argb).packed()

    /** `color.copy(alpha = alpha)` */
    @JvmStatic fun withAlpha(alpha: Float, color: Long): Long = Color(color.toULong()).copy(alpha = alpha).packed()

    /** `Color.box-impl(color)`: the packed color as a `Color` object. */
    @JvmStatic fun box(color: Long): Any = Color(color.toULong())

    private fun Color.packed(): Long = value.toLong()
}
