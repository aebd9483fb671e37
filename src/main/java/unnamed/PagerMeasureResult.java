/*
 * Pager measure result that carries page layout data: the item, visible and extra page lists, the
 * index range, page size, spacing, paddings, scroll offset and snap strategy. Size, alignment
 * lines and placement are all forwarded to a wrapped Measurable. The short constructor fills in
 * empty lists, null paddings, zero offset and index, and false flags. scrollOffset, pageIndex and
 * canScroll stay mutable after construction.
 */
package unnamed;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Map;

public final class PagerMeasureResult implements Measurable {
    public final int beforeContent;
    public final MeasuredPageInfo endPadding;
    public final int firstIndex;
    public final List items;
    public final int lastIndex;
    public final Orientation orientation;
    public final int pageSize;
    public boolean canScroll;
    public final List extraPages;
    public int pageIndex;
    public float scrollOffset;
    public final boolean reverse;
    public final MeasuredPageInfo startPadding;
    public final int spacing;
    public final SnapStrategy snapPosition;
    public final boolean vertical;
    public final List visiblePages;
    public final Measurable measureResult;

    /**
     * Builds a result with no pages. items, visiblePages and extraPages are all the shared
     * EmptyList, both paddings are null, offset and pageIndex are zero, and canScroll and vertical
     * are false.
     */
    public PagerMeasureResult(
            int firstIndex,
            int lastIndex,
            int pageSize,
            int spacing,
            int beforeContent,
            int reverse,
            SnapStrategy snapPosition,
            Measurable measureResult) {
        this(
                EmptyList.instance,
                firstIndex,
                lastIndex,
                pageSize,
                spacing,
                beforeContent,
                reverse,
                null,
                null,
                0.0f,
                0,
                false,
                snapPosition,
                measureResult,
                false,
                EmptyList.instance,
                EmptyList.instance);
    }

    public PagerMeasureResult(
            List items,
            int firstIndex,
            int lastIndex,
            int pageSize,
            int spacing,
            int beforeContent,
            int reverse,
            MeasuredPageInfo startPadding,
            MeasuredPageInfo endPadding,
            float scrollOffset,
            int pageIndex,
            boolean canScroll,
            SnapStrategy snapPosition,
            Measurable measureResult,
            boolean vertical,
            List visiblePages,
            List extraPages) {
        this.items = items;
        this.firstIndex = firstIndex;
        this.lastIndex = lastIndex;
        this.pageSize = pageSize;
        // Every instance gets Horizontal orientation, whatever the vertical argument says.
        this.orientation = Orientation.Horizontal;
        this.spacing = spacing;
        this.beforeContent = beforeContent;
        // reverse arrives as an int, and any nonzero value means true, so 1 and -1 both give true.
        this.reverse = reverse != 0;
        this.startPadding = startPadding;
        this.endPadding = endPadding;
        this.scrollOffset = scrollOffset;
        this.pageIndex = pageIndex;
        this.canScroll = canScroll;
        this.snapPosition = snapPosition;
        this.vertical = vertical;
        this.visiblePages = visiblePages;
        this.extraPages = extraPages;
        this.measureResult = measureResult;
    }

    /**
     * Alignment lines, placement, width and height all come from the wrapped measureResult, so it
     * must be non-null.
     */
    @Override
    public final Map alignmentLines() {
        return this.measureResult.alignmentLines();
    }

    @Override
    public final void placeChildren() {
        this.measureResult.placeChildren();
    }

    @Override
    public final Function1 placementBlock() {
        return this.measureResult.placementBlock();
    }

    /**
     * Reads the wrapped result's width and height again on each call and combines them into one
     * long with FlagFactory.packSize.
     */
    public final long getSize() {
        Measurable measureResult = this.measureResult;
        return FlagFactory.packSize(measureResult.getWidth(), measureResult.getHeight());
    }

    @Override
    public final int getHeight() {
        return this.measureResult.getHeight();
    }

    @Override
    public final int getWidth() {
        return this.measureResult.getWidth();
    }
}
