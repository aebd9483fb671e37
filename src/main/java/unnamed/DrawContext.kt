package unnamed

/**
 * One cell of the evidence board (调查板, `RouteConstants.PageGrid`), as its readers see it under the
 * name `DrawContext` (RouteConstants' MarkerCell/PageCell/ChapterCell and cellCenter,
 * TocColumnLambda, ChartDrawer, OffsetLambda; not compose's draw-scope context).
 *
 * [index] and [page] are both the cell's slot position on the board (TocColumnLambda indexes the
 * slot pattern and index map with the one, cellCenter looks a slot up by the other). The cell sits
 * at [x], [y] (dp, ChartDrawer's `baseX`/`baseY`), [width] by [height], with a [thumbWidth] by
 * [thumbHeight] thumbnail, turned by [rotation] degrees; [variant] picks its pin's gradient
 * (ChartDrawer), [colorIndex] its note's paper (RouteConstants.PALETTE, clamped to 0..2), [noteScale]
 * its note's size (no note at 0 or less), [badgeAlpha] its badge's alpha when it is [highlighted],
 * and a [stickyAmount] above 0 draws it once more on top (TocColumnLambda).
 */
class DrawContext(
    @JvmField val index: Int,
    @JvmField val page: Int,
    @JvmField val x: Float,
    @JvmField val y: Float,
    @JvmField val width: Float,
    @JvmField val height: Float,
    @JvmField val thumbWidth: Float,
    @JvmField val thumbHeight: Float,
    @JvmField val rotation: Float,
    @JvmField val variant: Int,
    @JvmField val colorIndex: Int,
    @JvmField val noteScale: Float,
    @JvmField val badgeAlpha: Float,
    @JvmField val highlighted: Boolean,
    @JvmField val stickyAmount: Float,
) : BoardItem(x, y) {
    /** ChartDrawer's names of [x] and [y]. */
    @JvmField val baseX: Float = x
    @JvmField val baseY: Float = y
}
