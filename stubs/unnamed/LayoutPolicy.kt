package unnamed

import androidx.compose.ui.layout.MeasurePolicy

/** Adapter: a shrunk type name of a column's measure policy (`ColumnKt.columnMeasurePolicy`). */
interface ColumnPolicy : MeasurePolicy

/** Adapter: a shrunk type name of a row's measure policy (`RowKt.rowMeasurePolicy`). */
interface RowPolicy : MeasurePolicy

/** Adapter: `ug0`, the shrunk type name of a column/box measure policy. */
interface ug0 : MeasurePolicy

/** Adapter: `vp2`, the shrunk type name of a box measure policy (`f00.d`). */
interface vp2 : MeasurePolicy

/** Adapter: `l84`, the shrunk type name of a row measure policy (`j84.b`). */
interface l84 : MeasurePolicy

/** Adapter: shrunk type names of a box's measure policy (`BoxKt.maybeCachedBoxMeasurePolicy`). */
interface BoxMeasurePolicy : MeasurePolicy {
    companion object {
        /** `BoxMeasurePolicy.boxMeasure(alignment, propagateMinConstraints)`: the box policy (see `LayoutCalls`) */
        @JvmStatic
        fun boxMeasure(alignment: androidx.compose.ui.Alignment, propagateMinConstraints: Boolean): LayoutPolicy =
            LayoutCalls.boxMeasurePolicy(alignment, propagateMinConstraints)
    }
}

/** Adapter: see [BoxMeasurePolicy]. */
interface BoxPolicy : MeasurePolicy

/**
 * Adapter: the real row/column/box measure policy under the type names the shrunk build gives it; it
 * hands every call on to the real policy and is equal to another wrapper of the same policy (the
 * node's policy is only set again when it changes).
 */
class LayoutPolicy(@JvmField val policy: MeasurePolicy) : ColumnPolicy, RowPolicy, ug0, vp2, l84, BoxMeasurePolicy, BoxPolicy,
    MeasurePolicy by policy {
    override fun equals(other: Any?): Boolean = other is LayoutPolicy && other.policy == policy

    override fun hashCode(): Int = policy.hashCode()
}
