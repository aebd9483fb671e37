package unnamed

import androidx.compose.ui.unit.IntOffset

// adapter: LongBox (boxed packed int pair) -> androidx.compose.ui.unit.IntOffset (IntOffset.box-impl / unbox-impl / plus). See stubs/NAMES.md.
object LongBox {
    /** Java `new LongBox(packed)`: the boxed IntOffset of a packed (x shl 32 | y) pair. */
    @JvmStatic fun box(packed: Long): Any = IntOffset((packed shr 32).toInt(), packed.toInt())

    /** Kotlin `LongBox(packed)`. */
    operator fun invoke(packed: Long): IntOffset = IntOffset((packed shr 32).toInt(), packed.toInt())

    /** Java `((LongBox) o).value`: the packed value of a boxed IntOffset. */
    @JvmStatic fun unbox(o: Any?): Long = pack(o as IntOffset)

    /** IntOffset.plus on packed values. */
    @JvmStatic fun add(a: Long, b: Long): Long = pack(invoke(a) + invoke(b))

    private fun pack(o: IntOffset): Long = (o.x.toLong() shl 32) or (o.y.toLong() and 0xffffffffL)
}
