package unnamed

// adapter: Alignment3 (`Alignment3.INSTANCE`, `.none`: the alignment-line map a layout reports) -> an empty `Map<AlignmentLine, Int>`

import androidx.compose.ui.layout.AlignmentLine

/** Adapter: no alignment lines (`MeasureScope.layout(width, height, emptyMap()) { }`), under the invented name callers pass. */
object Alignment3 : Map<AlignmentLine, Int> by emptyMap() {
    @JvmField val none: Map<AlignmentLine, Int> = emptyMap()
    @JvmField val empty: Map<AlignmentLine, Int> = emptyMap()

    /** The same empty map under the name PileScreenKt seeds its pile-pictures state with (no pictures yet). */
    @JvmField val defaultValue: Map<AlignmentLine, Int> = emptyMap()
    override fun equals(other: Any?): Boolean = other is Map<*, *> && other.isEmpty()

    override fun hashCode(): Int = 0

    override fun toString(): String = "{}"
}
