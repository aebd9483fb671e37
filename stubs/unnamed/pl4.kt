package unnamed

// adapter: pl4 (shrunk box of ui-geometry Size, packed long in field a) -> androidx.compose.ui.geometry.Size

import androidx.compose.ui.geometry.Size

class pl4(@JvmField val a: Long) {
    override fun equals(other: Any?): Boolean = other is pl4 && other.a == a
    override fun hashCode(): Int = a.hashCode()
    override fun toString(): String = size(a).toString()

    companion object {
        private fun size(packed: Long) = Size(PackedFloats.x(packed), PackedFloats.y(packed))

        /** Size.width of a packed size. */
        @JvmStatic fun e(packed: Long): Float = size(packed).width
        /** Size.height of a packed size. */
        @JvmStatic fun c(packed: Long): Float = size(packed).height
        /** Size equality of two packed sizes. */
        @JvmStatic fun b(x: Long, y: Long): Boolean = size(x) == size(y)
    }
}
