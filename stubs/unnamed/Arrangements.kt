package unnamed

// adapter: invented arrangement type names and the Arrangements holder -> foundation-layout Arrangement

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp

/** Adapter: invented name of `Arrangement.Horizontal` (a row's main-axis arrangement). */
interface HorizontalArrangement : Arrangement.Horizontal

/** Adapter: see [HorizontalArrangement]. */
interface RowArrangement : Arrangement.Horizontal

/** Adapter: invented name of `Arrangement.Vertical` (a column's main-axis arrangement). */
interface VerticalSpacing : Arrangement.Vertical

/**
 * Adapter: one arrangement value under every invented arrangement type: in a row it hands on to
 * [horizontal], in a column to [vertical] (`Start`/`Top` pair up, as Row's and Column's defaults do).
 */
class ArrangementValue(
    @JvmField val horizontal: Arrangement.Horizontal,
    @JvmField val vertical: Arrangement.Vertical,
) : Arrangement.HorizontalOrVertical, HorizontalArrangement, RowArrangement, VerticalSpacing {
    override val spacing: Dp get() = horizontal.spacing

    override fun Density.arrange(totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) =
        with(horizontal) { arrange(totalSize, sizes, layoutDirection, outPositions) }

    override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) =
        with(vertical) { arrange(totalSize, sizes, outPositions) }

    override fun equals(other: Any?): Boolean =
        other is ArrangementValue && other.horizontal == horizontal && other.vertical == vertical

    override fun hashCode(): Int = horizontal.hashCode() * 31 + vertical.hashCode()

    override fun toString(): String = "ArrangementValue($horizontal, $vertical)"
}

/** Adapter: the shrunk build's holder of `Arrangement` constants, under the names its callers read. */
object Arrangements {
    @JvmField val Start = ArrangementValue(Arrangement.Start, Arrangement.Top)
    @JvmField val End = ArrangementValue(Arrangement.End, Arrangement.Bottom)
    @JvmField val Center = ArrangementValue(Arrangement.Center, Arrangement.Center)
    @JvmField val SpaceBetween = ArrangementValue(Arrangement.SpaceBetween, Arrangement.SpaceBetween)

    // Arrangement.Top (Column's default)
    @JvmField val TOP = Start
    @JvmField val top = Start
    @JvmField val arrangeTop = Start
    @JvmField val arrangementTop = Start
    @JvmField val defaultVertical = Start
    @JvmField val verticalDefault = Start
    @JvmField val columnArrangement = Start
    @JvmField val COLUMN_ARRANGEMENT = Start
    @JvmField val defaultColumn = Start
    // Arrangement.Start (Row's default)
    @JvmField val START = Start
    @JvmField val start = Start
    @JvmField val arrangeStart = Start
    @JvmField val arrangementStart = Start
    @JvmField val rowArrangement = Start
    @JvmField val defaultRow = Start
    @JvmField val sliderRowArrangement = Start
    // Arrangement.Center
    @JvmField val center = Center
    // Arrangement.SpaceBetween: a toolbar or footer row with items at both ends
    @JvmField val toolbarRowArrangement = SpaceBetween
    @JvmField val footerArrangement = SpaceBetween

    /**
     * foundation-layout `Arrangement.SpacedAligned(space, rtlMirror, alignment)` (the first commit's
     * copy is `SpacedArrangement`; every caller mirrors in RTL): `Arrangement.spacedBy(space)` when
     * there is no alignment, else `spacedBy(space, alignment)` with the alignment lambda
     * `(size, layoutDirection) -> offset` as the row's `Alignment.Horizontal` and the column's
     * `Alignment.Vertical`.
     */
    @JvmStatic
    fun spacedAligned(space: Float, rtlMirror: Boolean, alignment: Function2<*, *, *>?): ArrangementValue {
        @Suppress("UNCHECKED_CAST")
        val align = alignment as Function2<Int, LayoutDirection, Int>?
        if (align == null) {
            val spaced = Arrangement.spacedBy(space.dp)
            return ArrangementValue(spaced, spaced)
        }
        return ArrangementValue(
            Arrangement.spacedBy(space.dp, Alignment.Horizontal { _, size, layoutDirection -> align(size, layoutDirection) }),
            Arrangement.spacedBy(space.dp, Alignment.Vertical { _, size -> align(size, LayoutDirection.Ltr) }),
        )
    }
}
