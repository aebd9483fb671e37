package unnamed

// adapter: OffsetMath.pack/centered, Offsets.offset, Sizes.getWidth/getHeight/width/height (packed longs) -> compose-ui geometry `Offset(x, y)`, `Size.width/height`

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

/** Adapter: `Offset(x, y)` as its packed long (x bits high, y bits low). */
object OffsetMath {
    @JvmStatic fun pack(x: Float, y: Float): Long = Offset(x, y).let { PackedFloats.pack(it.x, it.y) }
    @JvmStatic fun packOffset(x: Float, y: Float): Long = pack(x, y)

    /** the offset that centres content of `size` scaled by `scale` in `space`: `(space - size * scale) / divisor` */
    @JvmStatic fun centered(size: Float, scale: Float, space: Float, divisor: Float): Float = (space - size * scale) / divisor
}

/** Adapter: see [OffsetMath]. */
object Offsets {
    @JvmStatic fun offset(x: Float, y: Float): Long = Offset(x, y).let { PackedFloats.pack(it.x, it.y) }
}

/** Adapter: a packed geometry `Size`'s width and height (width bits high, height bits low). */
object Sizes {
    private fun size(packed: Long) = Size(PackedFloats.x(packed), PackedFloats.y(packed))

    @JvmStatic fun getWidth(packed: Long): Float = size(packed).width
    @JvmStatic fun getHeight(packed: Long): Float = size(packed).height
    @JvmStatic fun width(packed: Long): Float = size(packed).width
    @JvmStatic fun height(packed: Long): Float = size(packed).height
}
