@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

// adapter: PackedConstraints (compose-ui `Constraints` as a packed long: min/max reads, `copy$default`, boxed value, `Measurable.measure`) -> compose-ui `Constraints`, `Measurable.measure(Constraints)`

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints

/**
 * Adapter: compose-ui `Constraints` members for Java callers, which hold constraints as the packed long
 * (`Constraints.value`, internal to compose-ui-unit; the real members are mangled value-class statics).
 */
object PackedConstraints {
    @JvmStatic fun getMinWidth(packed: Long): Int = Constraints(packed).minWidth
    @JvmStatic fun getMaxWidth(packed: Long): Int = Constraints(packed).maxWidth
    @JvmStatic fun getMinHeight(packed: Long): Int = Constraints(packed).minHeight
    @JvmStatic fun getMaxHeight(packed: Long): Int = Constraints(packed).maxHeight

    /** `Constraints.copy(minWidth, maxWidth, minHeight, maxHeight)` with its `$default` mask (1, 2, 4, 8: keep that bound) */
    @JvmStatic fun copyWith(packed: Long, minWidth: Int, maxWidth: Int, minHeight: Int, maxHeight: Int, mask: Int): Long {
        val c = Constraints(packed)
        return c.copy(
            if (mask and 1 != 0) c.minWidth else minWidth,
            if (mask and 2 != 0) c.maxWidth else maxWidth,
            if (mask and 4 != 0) c.minHeight else minHeight,
            if (mask and 8 != 0) c.maxHeight else maxHeight,
        ).value
    }

    /** the boxed `Constraints` of a packed long (a lazy grid line's `Pair<Int, Constraints>`) */
    @JvmStatic fun box(packed: Long): Any = Constraints(packed)

    /** the packed long of the boxed `Constraints` a layout lambda receives */
    @JvmStatic fun unbox(boxed: Any?): Long = (boxed as Constraints).value

    /** `measurable.measure(constraints)` */
    @JvmStatic fun measure(measurable: Measurable, packed: Long): Placeable = measurable.measure(Constraints(packed))
}
