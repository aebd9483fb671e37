package unnamed

// adapter: invented alignment type names and the Alignments holder -> compose-ui Alignment / BiasAlignment

import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.ui.Alignment
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection

/** Adapter: invented name of `Alignment.Vertical` (a row's cross-axis alignment). */
interface VerticalAlignment : Alignment.Vertical

/** Adapter: see [VerticalAlignment]. */
interface VerticalAlign : Alignment.Vertical

/** Adapter: invented name of `Alignment.Horizontal` (a column's cross-axis alignment). */
interface HorizontalAlignment : Alignment.Horizontal

/** Adapter: see [HorizontalAlignment]. */
interface HorizontalAlign : Alignment.Horizontal

/** Adapter: see [HorizontalAlignment]. */
interface MeasureAlignment : Alignment.Horizontal

/** Adapter: see [VerticalAlignment]. */
interface RowAlignment : Alignment.Vertical

/** Adapter: invented names of the two-dimensional `Alignment` (a box's content alignment). */
interface Alignment2 : Alignment

/** Adapter: `kq`, `jq`, `iq`: the shrunk names of `BiasAlignment`, `BiasAlignment.Vertical`, `BiasAlignment.Horizontal` (as types). */
interface kq : Alignment

/** Adapter: see [kq]. */
interface jq : Alignment.Vertical

/** Adapter: see [kq]. */
interface iq : Alignment.Horizontal

/** Adapter: `kq(horizontalBias, verticalBias)` (the shrunk BiasAlignment constructor): a box alignment. */
fun kq(horizontalBias: Float, verticalBias: Float): kq = AlignmentValue(horizontalBias, verticalBias)

/** Adapter: `jq(bias)` (BiasAlignment.Vertical): a row's alignment. */
fun jq(verticalBias: Float): jq = VerticalAlignmentValue(verticalBias)

/** Adapter: `iq(bias)` (BiasAlignment.Horizontal): a column's alignment. */
fun iq(horizontalBias: Float): iq = HorizontalAlignmentValue(horizontalBias)

/** Adapter: see [Alignment2]. */
interface BoxAlignment : Alignment

/**
 * Adapter: alignment values under the invented alignment types. The shrunk build gave the bias
 * alignments (`BiasAlignment`, `.Horizontal`, `.Vertical`) names that callers declare loosely, so
 * every value is also a two-dimensional `Alignment`; a one-dimensional value (`Start`,
 * `CenterVertically`, ...) is centred on its other axis there. Each role hands on to the real
 * `BiasAlignment`. [HorizontalAlignmentValue] and [VerticalAlignmentValue] keep one axis, so a holder
 * with both a row and a column overload (`ColumnLayout.measurePolicy`) picks the one the value fits;
 * [AlignmentValue] (a box's alignment) serves both axes.
 */
abstract class BiasValue(@JvmField val horizontalBias: Float, @JvmField val verticalBias: Float) : Alignment2, BoxAlignment, kq {
    private val both = BiasAlignment(horizontalBias, verticalBias)
    protected val horizontal = BiasAlignment.Horizontal(horizontalBias)
    protected val vertical = BiasAlignment.Vertical(verticalBias)

    override fun align(size: IntSize, space: IntSize, layoutDirection: LayoutDirection): IntOffset =
        both.align(size, space, layoutDirection)

    override fun equals(other: Any?): Boolean = other != null && other.javaClass == javaClass &&
        (other as BiasValue).horizontalBias == horizontalBias && other.verticalBias == verticalBias

    override fun hashCode(): Int = horizontalBias.hashCode() * 31 + verticalBias.hashCode()

    override fun toString(): String = "${javaClass.simpleName}($horizontalBias, $verticalBias)"
}

/** Adapter: a box alignment, also usable as a row's and a column's alignment (see [BiasValue]). */
class AlignmentValue(horizontalBias: Float, verticalBias: Float) : BiasValue(horizontalBias, verticalBias),
    VerticalAlignment, VerticalAlign, RowAlignment, jq, HorizontalAlignment, HorizontalAlign, MeasureAlignment, iq {
    override fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int = horizontal.align(size, space, layoutDirection)

    override fun align(size: Int, space: Int): Int = vertical.align(size, space)
}

/** Adapter: a column's (horizontal) alignment (see [BiasValue]). */
open class HorizontalAlignmentValue(horizontalBias: Float) : BiasValue(horizontalBias, 0f),
    HorizontalAlignment, HorizontalAlign, MeasureAlignment, iq {
    override fun align(size: Int, space: Int, layoutDirection: LayoutDirection): Int = horizontal.align(size, space, layoutDirection)
}

/** Adapter: a row's (vertical) alignment (see [BiasValue]). */
open class VerticalAlignmentValue(verticalBias: Float) : BiasValue(0f, verticalBias), VerticalAlignment, VerticalAlign, RowAlignment, jq {
    override fun align(size: Int, space: Int): Int = vertical.align(size, space)
}

/** Adapter: `new HorizontalBias(bias)` (PageTurnUtils), a column's alignment of that bias (`BiasAlignment.Horizontal`). */
class HorizontalBias(bias: Float) : HorizontalAlignmentValue(bias)

/** Adapter: `new VerticalBias(bias)` (PageTurnUtils), a row's alignment of that bias (`BiasAlignment.Vertical`). */
class VerticalBias(bias: Float) : VerticalAlignmentValue(bias)

/**
 * Adapter: the shrunk build's holder of `Alignment` constants, under the names its callers read
 * (also the alignment members Java callers read from `BangumiSubjectApi`, pointed here). Names
 * that say no direction (`BOX_ALIGNMENT`, `contentAlignment`, `DEFAULT`) are Box's default,
 * TopStart; a row's or column's default-named alignment is its own default (Top, Start).
 */
object Alignments {
    @JvmField val TopStart = AlignmentValue(-1f, -1f)
    @JvmField val TopCenter = AlignmentValue(0f, -1f)
    @JvmField val TopEnd = AlignmentValue(1f, -1f)
    @JvmField val CenterStart = AlignmentValue(-1f, 0f)
    @JvmField val Center = AlignmentValue(0f, 0f)
    @JvmField val CenterEnd = AlignmentValue(1f, 0f)
    @JvmField val BottomStart = AlignmentValue(-1f, 1f)
    @JvmField val BottomCenter = AlignmentValue(0f, 1f)
    @JvmField val BottomEnd = AlignmentValue(1f, 1f)
    @JvmField val Top = VerticalAlignmentValue(-1f)
    @JvmField val CenterVertically = VerticalAlignmentValue(0f)
    @JvmField val Bottom = VerticalAlignmentValue(1f)
    @JvmField val Start = HorizontalAlignmentValue(-1f)
    @JvmField val CenterHorizontally = HorizontalAlignmentValue(0f)
    @JvmField val End = HorizontalAlignmentValue(1f)

    // Alignment.TopStart
    @JvmField val topStart = TopStart
    @JvmField val TOP_START = TopStart
    @JvmField val boxAlignment = TopStart
    @JvmField val BOX_ALIGNMENT = TopStart
    @JvmField val BOX_CONTENT_ALIGNMENT = TopStart
    @JvmField val contentAlignment = TopStart
    @JvmField val DEFAULT = TopStart
    // Alignment.TopCenter, TopEnd, CenterStart, Center, CenterEnd, BottomStart, BottomCenter
    @JvmField val topCenter = TopCenter
    @JvmField val topEnd = TopEnd
    @JvmField val centerStart = CenterStart
    @JvmField val center = Center
    @JvmField val center2 = Center
    @JvmField val CENTER = Center
    @JvmField val boxCenter = Center
    @JvmField val TITLE_ALIGNMENT = Center
    @JvmField val ICON_ALIGNMENT = Center
    @JvmField val stackAlignment = Center
    @JvmField val thumbAlignment = Center
    /** a vertical bar (full height, 300 wide) at the end */
    @JvmField val verticalBarAlignment = CenterEnd
    @JvmField val bottomStart = BottomStart
    @JvmField val bottomCenter = BottomCenter
    @JvmField val SUBTITLE_ALIGNMENT = BottomCenter
    /** a horizontal bar (full width) at the bottom */
    @JvmField val horizontalBarAlignment = BottomCenter
    // Alignment.Top, CenterVertically
    @JvmField val verticalBiasTop = Top
    @JvmField val verticalBiasCenter = CenterVertically
    @JvmField val centerVertically = CenterVertically
    @JvmField val rowAlignment = CenterVertically
    @JvmField val ROW_ALIGNMENT = CenterVertically
    // Alignment.Start, CenterHorizontally, End
    @JvmField val horizontalBiasStart = Start
    @JvmField val start = Start
    @JvmField val alignStart = Start
    @JvmField val startAlignment = Start
    @JvmField val columnAlignment = Start
    @JvmField val COLUMN_ALIGNMENT = Start
    @JvmField val defaultHorizontal = Start
    @JvmField val horizontalDefault = Start
    @JvmField val horizontalBiasCenter = CenterHorizontally
    @JvmField val centerHorizontally = CenterHorizontally
    @JvmField val horizontalBiasEnd = End
    @JvmField val end = End
    /** the action buttons of a column, at its end */
    @JvmField val BUTTONS_ALIGNMENT = End

    /** foundation `SnapPosition.Start` (a snapping list's item position) */
    @JvmField val snapStart: SnapPosition = SnapPosition.Start

    /** compose-runtime `structuralEqualityPolicy()` */
    @JvmField val structuralEquality: SnapshotMutationPolicy<Any?> = structuralEqualityPolicy()
}
