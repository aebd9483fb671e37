package unnamed

// adapter: `new DensityScope2(start, end)` (a slider's value range) -> kotlin `start..end` (ClosedFloatingPointRange<Float>)

/** Adapter: a float range `start..end` under the invented name its Java callers construct. */
class DensityScope2(start: Float, endInclusive: Float) : ClosedFloatingPointRange<Float> by start.rangeTo(endInclusive) {
    override fun equals(other: Any?): Boolean = other is ClosedFloatingPointRange<*> && (isEmpty() && other.isEmpty() ||
        start == other.start && endInclusive == other.endInclusive)

    override fun hashCode(): Int = if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()

    override fun toString(): String = "$start..$endInclusive"
}
