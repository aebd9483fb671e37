package unnamed

// adapter: DimensionValue (the shrunk build's Offset statics on a packed long) -> compose-ui geometry `Offset`

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

/**
 * Adapter: compose-ui `Offset` members for Java callers, which hold offsets as packed longs (x bits
 * high, y bits low, as Offset packs them; the real members are mangled value-class statics).
 * `box`/`unbox` turn a packed long into the boxed `Offset` that Compose passes through lambdas, and back.
 */
object DimensionValue {
    private fun offset(packed: Long) = Offset(PackedFloats.x(packed), PackedFloats.y(packed))

    private fun pack(x: Float, y: Float): Long = PackedFloats.pack(x, y)

    private fun pack(o: Offset): Long = pack(o.x, o.y)

    @JvmStatic fun getX(packed: Long): Float = offset(packed).x
    @JvmStatic fun getY(packed: Long): Float = offset(packed).y
    @JvmStatic fun x(packed: Long): Float = offset(packed).x
    @JvmStatic fun y(packed: Long): Float = offset(packed).y
    @JvmStatic fun xOf(packed: Long): Float = offset(packed).x
    @JvmStatic fun yOf(packed: Long): Float = offset(packed).y
    @JvmStatic fun unpackX(packed: Long): Float = offset(packed).x
    @JvmStatic fun unpackY(packed: Long): Float = offset(packed).y
    @JvmStatic fun getDistance(packed: Long): Float = offset(packed).getDistance()
    @JvmStatic fun distance(packed: Long): Float = offset(packed).getDistance()
    @JvmStatic fun minus(a: Long, b: Long): Long = pack(offset(a) - offset(b))
    @JvmStatic fun plus(a: Long, b: Long): Long = pack(offset(a) + offset(b))
    /** `offset * factor` (the factor comes first, as the callers pass it) */
    @JvmStatic fun times(factor: Float, packed: Long): Long = pack(offset(packed) * factor)
    /** two packed values of one value class are equal when their bits are */
    @JvmStatic fun areEqual(a: Long, b: Long): Boolean = a == b
    @JvmStatic fun isEqual(a: Long, b: Long): Boolean = a == b
    @JvmStatic fun box(packed: Long): Any = offset(packed)

    /** Kotlin callers' `DimensionValue(packed)`: the boxed `Offset` */
    operator fun invoke(packed: Long): Any = offset(packed)

    /** the packed long of a boxed `Offset` (or of the other packed geometry values callers pass under this name) */
    @JvmStatic fun unbox(boxed: Any?): Long = when (boxed) {
        is Offset -> pack(boxed)
        is Size -> pack(boxed.width, boxed.height)
        is IntSize -> (boxed.width.toLong() shl 32) or (boxed.height.toLong() and 0xffffffffL)
        is IntOffset -> (boxed.x.toLong() shl 32) or (boxed.y.toLong() and 0xffffffffL)
        // the shrunk build's boxes of an Offset and a Size (the evidence lamp's states hold them)
        is k03 -> boxed.a
        is pl4 -> boxed.a
        else -> throw ClassCastException("not a packed geometry value: $boxed")
    }
}
