package unnamed

// adapter: BlockCoordinate (the shrunk build's holder of compose-ui geometry `Size`/`Offset` reads on packed longs: width/x = the high float, height/y = the low float) -> compose-ui `Size`

import androidx.compose.ui.geometry.Size

/**
 * Adapter: compose-ui `Size` (and `Offset`) read on its packed long, as the shrunk Java calls the
 * mangled value-class members: the width (or x) is the float in the high 32 bits, the height (or y)
 * the one in the low 32 bits. An instance is a boxed size (`BlockCoordinate(packed)`, `.packed`:
 * ReaderDispatchLambda kind 0 caches the size its desk gradient was built for in one).
 */
class BlockCoordinate(@JvmField val packed: Long) {
companion object {
    private fun high(packed: Long): Float = PackedFloats.x(packed)
    private fun low(packed: Long): Float = PackedFloats.y(packed)
    private fun size(packed: Long) = Size(high(packed), low(packed))
    private fun pack(width: Float, height: Float): Long =
        PackedFloats.pack(width, height)

    @JvmStatic fun width(packed: Long): Float = size(packed).width
    @JvmStatic fun getWidth(packed: Long): Float = width(packed)
    @JvmStatic fun widthOf(packed: Long): Float = width(packed)
    @JvmStatic fun unpackWidth(packed: Long): Float = width(packed)
    @JvmStatic fun extractWidth(packed: Long): Float = width(packed)
    @JvmStatic fun height(packed: Long): Float = size(packed).height
    @JvmStatic fun getHeight(packed: Long): Float = height(packed)
    @JvmStatic fun heightOf(packed: Long): Float = height(packed)
    @JvmStatic fun unpackHeight(packed: Long): Float = height(packed)

    /** An `Offset`'s x (or a `Size`'s width) of the packed pair. */
    @JvmStatic fun x(packed: Long): Float = high(packed)
    @JvmStatic fun unpackX(packed: Long): Float = high(packed)
    /** An `Offset`'s y (or a `Size`'s height) of the packed pair. */
    @JvmStatic fun y(packed: Long): Float = low(packed)
    @JvmStatic fun unpackY(packed: Long): Float = low(packed)

    /** `Size.isEmpty()`: a width or height of zero or less. */
    @JvmStatic fun isEmpty(packed: Long): Boolean = size(packed).isEmpty()

    /** `Size.copy(width, height)` in its `$default` form: mask bit 1 keeps the width, bit 2 the height. */
    @JvmStatic fun copyWith(width: Float, height: Float, mask: Int, packed: Long): Long {
        val old = size(packed)
        val copy = old.copy(
            width = if (mask and 1 != 0) old.width else width,
            height = if (mask and 2 != 0) old.height else height,
        )
        return pack(copy.width, copy.height)
    }

    /** `Size.equals-impl0`: the same packed size. */
    @JvmStatic fun sameSize(a: Long, b: Long): Boolean = a == b
    @JvmStatic fun isSame(a: Long, b: Long): Boolean = a == b

    /** The same reads of a DrawScope's `size` (ReaderDispatchLambda kind 0). */
    @JvmStatic fun width(size: Size): Float = size.width
    @JvmStatic fun height(size: Size): Float = size.height
    @JvmStatic fun sameSize(a: Long, b: Size): Boolean = a == pack(b.width, b.height)
}
}
