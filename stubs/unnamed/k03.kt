package unnamed

// adapter: k03 (shrunk box of ui-geometry Offset, packed long in field a) -> androidx.compose.ui.geometry.Offset (via DimensionValue)

class k03(@JvmField val a: Long) {
    override fun equals(other: Any?): Boolean = other is k03 && other.a == a
    override fun hashCode(): Int = a.hashCode()
    override fun toString(): String = DimensionValue.box(a).toString()

    companion object {
        /** Offset.getDistance. */
        @JvmStatic fun c(packed: Long): Float = DimensionValue.getDistance(packed)
        /** Offset.x. */
        @JvmStatic fun d(packed: Long): Float = DimensionValue.getX(packed)
        /** Offset.y. */
        @JvmStatic fun e(packed: Long): Float = DimensionValue.getY(packed)
        /** Offset minus. */
        @JvmStatic fun g(x: Long, y: Long): Long = DimensionValue.minus(x, y)
        /** Offset plus. */
        @JvmStatic fun h(x: Long, y: Long): Long = DimensionValue.plus(x, y)
    }
}
