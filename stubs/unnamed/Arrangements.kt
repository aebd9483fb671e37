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

/** Adapter: `Center`, the invented type of a row's arrangement that holds `Arrangements.center` or `ComposeUtils2.AnimatedSwitch`. */
interface Center : Arrangement.Horizontal

/** Adapter: `xj`, `yj`: the shrunk names of `Arrangement.Horizontal`, `Arrangement.Vertical` (as types). */
interface xj : Arrangement.Horizontal

/** Adapter: see [xj]. */
interface yj : Arrangement.Vertical

/**
 * Adapter: an arrangement for both axes under every invented arrangement type: in a row it hands on
 * to [horizontal], in a column to [vertical] (`Center`, `SpaceBetween`, `spacedBy`).
 */
open class ArrangementValue(
    @JvmField val horizontal: Arrangement.Horizontal,
    @JvmField val vertical: Arrangement.Vertical,
) : Arrangement.HorizontalOrVertical, HorizontalArrangement, RowArrangement, xj, VerticalSpacing, yj, Center {
    override val spacing: Dp get() = horizontal.spacing

    override fun Density.arrange(totalSize: Int, sizes: IntArray, layoutDirection: LayoutDirection, outPositions: IntArray) =
        with(horizontal) { arrange(totalSize, sizes, layoutDirection, outPositions) }

    override fun Density.arrange(totalSize: Int, sizes: IntArray, outPositions: IntArray) =
        with(vertical) { arrange(totalSize, sizes, outPositions) }

    override fun equals(other: Any?): Boolean =
        other is ArrangementValue && other.javaClass == javaClass && other.horizontal == horizontal && other.vertical == vertical

    override fun hashCode(): Int = horizontal.hashCode() * 31 + vertical.hashCode()

    override fun toString(): String = "ArrangementValue($horizontal, $vertical)"
}

/** Adapter: a row's arrangement under the invented row-arrangement types; hands on to [arrangement]. */
class HorizontalArrangementValue(@JvmField val arrangement: Arrangement.Horizontal) :
    Arrangement.Horizontal by arrangement, HorizontalArrangement, RowArrangement, xj, Center {
    override fun equals(other: Any?): Boolean = other is HorizontalArrangementValue && other.arrangement == arrangement

    override fun hashCode(): Int = arrangement.hashCode()

    override fun toString(): String = arrangement.toString()
}

/** Adapter: a column's arrangement under the invented column-arrangement type; hands on to [arrangement]. */
class VerticalArrangementValue(@JvmField val arrangement: Arrangement.Vertical) :
    Arrangement.Vertical by arrangement, VerticalSpacing, yj {
    override fun equals(other: Any?): Boolean = other is VerticalArrangementValue && other.arrangement == arrangement

    override fun hashCode(): Int = arrangement.hashCode()

    override fun toString(): String = arrangement.toString()
}

/** Adapter: the shrunk build's holder of `Arrangement` constants, under the names its callers read. */
object Arrangements {
    @JvmField val Start = HorizontalArrangementValue(Arrangement.Start)
    @JvmField val End = HorizontalArrangementValue(Arrangement.End)
    @JvmField val Top = VerticalArrangementValue(Arrangement.Top)
    @JvmField val Bottom = VerticalArrangementValue(Arrangement.Bottom)
    @JvmField val Center = ArrangementValue(Arrangement.Center, Arrangement.Center)
    @JvmField val SpaceBetween = ArrangementValue(Arrangement.SpaceBetween, Arrangement.SpaceBetween)

    // Arrangement.Top (Column's default)
    @JvmField val TOP = Top
    @JvmField val top = Top
    @JvmField val arrangeTop = Top
    @JvmField val arrangementTop = Top
    @JvmField val defaultVertical = Top
    @JvmField val verticalDefault = Top
    @JvmField val columnArrangement = Top
    @JvmField val COLUMN_ARRANGEMENT = Top
    @JvmField val defaultColumn = Top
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
    @JvmField val toolbarRowArrangement = HorizontalArrangementValue(Arrangement.SpaceBetween)
    @JvmField val footerArrangement = HorizontalArrangementValue(Arrangement.SpaceBetween)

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

/**
 * Adapter: `new ak(space, rtlMirror, alignment)`, the shrunk name of `Arrangement.SpacedAligned`
 * (see [Arrangements.spacedAligned]).
 */
class ak private constructor(spaced: ArrangementValue) : ArrangementValue(spaced.horizontal, spaced.vertical) {
    constructor(space: Float, rtlMirror: Boolean, alignment: Function2<*, *, *>?) :
        this(Arrangements.spacedAligned(space, rtlMirror, alignment))
}
