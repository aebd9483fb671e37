/*
 * Computes three values about a lazy list or grid and the footer below it on each invoke. These
 * are the first item's offset when it can be captured, a 0..1 progress through the viewport's
 * scroll range, and how many pixels are left before content, gaps and footer fill that range. Kind
 * 0 reads a grid with footer height from lf3.h(), kind 1 reads a LazyListState, and any other kind
 * reads a grid whose footer height is the integer held in the footer state. The result is a Triple
 * of (captured offset or null, progress, remaining pixels or -1).
 */
package unnamed;
import kotlin.Triple;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListLayoutInfo;
import androidx.compose.foundation.lazy.grid.LazyGridItemInfo;

import androidx.compose.runtime.MutableState;

public final class PageOffsetComputation implements NoArgAction {
    /**
     * Chooses how the source and footer state are read; all three branches build the same kind of
     * Triple.
     */
    public final byte kind;
    public final PageSource $this_run;
    public final ScrollThreshold $viewport;
    public final androidx.compose.ui.unit.Density $pageGap;
    /**
     * Holds a stored first-page offset; when it is non-null it takes priority over the offset
     * captured in this call.
     */
    public final MutableState $firstPageLayoutOffsetState;
    public final MutableState $footerHeightState;
    public final float $pageGapTopDp;
    public final float $pageGapBottomDp;

    public PageOffsetComputation(PageSource pageSource, ScrollThreshold scrollThreshold, androidx.compose.ui.unit.Density densityScope, MutableState offsetState, MutableState footerHeightState, float f, float f2, byte b) {
        this.kind = b;
        this.$this_run = pageSource;
        this.$viewport = scrollThreshold;
        this.$pageGap = densityScope;
        this.$firstPageLayoutOffsetState = offsetState;
        this.$footerHeightState = footerHeightState;
        this.$pageGapTopDp = f;
        this.$pageGapBottomDp = f2;
    }

    @Override
    public final Object invoke() {
        // Stays null unless the first visible item is index 0 and the grid reports !isPlaced(), or
        // for lists no scroll is in progress.
        Integer num = null;
        // Kept when the first visible item is past index 0, so progress counts as complete once
        // the first item has left the visible range.
        float progress = 1.0f;
        float bottomDp = this.$pageGapBottomDp;
        float topDp = this.$pageGapTopDp;
        MutableState footerHeightState = this.$footerHeightState;
        MutableState offsetState = this.$firstPageLayoutOffsetState;
        androidx.compose.ui.unit.Density density = this.$pageGap;
        ScrollThreshold viewport = this.$viewport;
        PageSource source = this.$this_run;
        switch (this.kind) {
            case 0: {
                LazyLayoutItem gridState = (LazyLayoutItem) source;
                lf3 footerHeight = (lf3) footerHeightState;
                LazyGridItemInfo firstItem = (LazyGridItemInfo) ListUtils.firstOrNullElement(gridState.getMeasured().items);
                if (firstItem != null && firstItem.getIndex() == 0 && !gridState.isPlaced()) {
                    // Only the low 32 bits of the packed value from LazyItemInfos.offset are used,
                    // truncated to int.
                    num = Integer.valueOf((int) (LazyItemInfos.offset(firstItem) & 0xffffffffL));
                }
                ProviderKey themeProviders = ComicScreensKt.ThemeProviders;
                Integer value = (Integer) offsetState.getValue();
                int offset;
                // Offset priority: the stored state first, then the value captured in this call,
                // then 0.
                if (value != null) {
                    offset = value.intValue();
                } else if (num != null) {
                    offset = num.intValue();
                } else {
                    offset = 0;
                }
                // A scroll range of zero or less, or no visible item, forces progress to 0.
                float scrollRange = viewport.containerHeight.getFloatValue() - viewport.reservedHeight();
                if (!(scrollRange <= 0.0f) && firstItem != null) {
                    if (firstItem.getIndex() <= 0) {
                        // Progress is how far the first item has moved from the reference offset,
                        // as a share of the range. For example, reference 200, current 80 and
                        // range 400 give 120 / 400 = 0.3; moving below the reference clamps to 0,
                        // and moving beyond the range clamps to 1.
                        progress = MathUtils.clamp((offset - (int) (LazyItemInfos.offset(firstItem) & 0xffffffffL)) / scrollRange, 0.0f, 1.0f);
                    }
                } else {
                    progress = 0.0f;
                }
                MeasuredWrapper measured = gridState.getMeasured();
                LazyGridItemInfo lastItem = (LazyGridItemInfo) ListUtils.lastOrNullElement(measured.items);
                int remaining;
                // Remaining space is computed only when the range is positive and everything is
                // visible, meaning the first visible item is index 0 and the last visible index
                // equals measured.viewportSize - 1; otherwise it is -1.
                if (scrollRange > 0.0f && firstItem != null && firstItem.getIndex() == 0 && lastItem != null && lastItem.getIndex() == measured.viewportSize - 1) {
                    int shift = offset - (int) (LazyItemInfos.offset(firstItem) & 0xffffffffL);
                    float footer = Densities.toPx(density, 28.0f) + footerHeight.h();
                    // shift - offset cancels to minus the first item's offset, so this term is the
                    // last item's top measured from the first item's top. Example at density 2: 16
                    // dp of gaps gives 32, last top 900 minus first top 80 gives 820, size is 100,
                    // and a 28 dp footer (56) plus 40 gives 96, so the content end is 1048.
                    float contentEnd = Densities.toPx(density, topDp + bottomDp) + ((int) (LazyItemInfos.offset(lastItem) & 0xffffffffL) + shift - offset)
                            + (int) (LazyItemInfos.size(lastItem) & 0xffffffffL) + footer;
                    wp2 measureResult = measured.delegate;
                    // Remaining is the range minus the amount by which the content end exceeds the
                    // low 32 bits of the packed width and height. With 1000 there, the excess is
                    // 48, so a range of 400 leaves 352; a negative result means the content is
                    // longer than the range.
                    remaining = (int) (scrollRange - (contentEnd - (int) (SharedUtils.packSize(measureResult.getWidth(), measureResult.getHeight()) & 0xffffffffL)));
                } else {
                    remaining = -1;
                }
                return new Triple(num, progress, remaining);
            }
            case 1: {
                // List variant with the same steps; offsets and sizes come from LazyListItemInfo
                // as plain ints, and capture requires that no scroll is in progress.
                androidx.compose.foundation.lazy.LazyListState listState = (androidx.compose.foundation.lazy.LazyListState) source;
                lf3 footerHeight = (lf3) footerHeightState;
                LazyListItemInfo firstItem = (LazyListItemInfo) ListUtils.firstOrNullElement(listState.getLayoutInfo().getVisibleItemsInfo());
                if (firstItem != null && firstItem.getIndex() == 0 && !listState.isScrollInProgress()) {
                    num = Integer.valueOf(firstItem.getOffset());
                }
                ProviderKey themeProviders = ComicScreensKt.ThemeProviders;
                Integer value = (Integer) offsetState.getValue();
                int offset;
                if (value != null) {
                    offset = value.intValue();
                } else if (num != null) {
                    offset = num.intValue();
                } else {
                    offset = 0;
                }
                float scrollRange = viewport.containerHeight.getFloatValue() - viewport.reservedHeight();
                if (!(scrollRange <= 0.0f) && firstItem != null) {
                    if (firstItem.getIndex() <= 0) {
                        progress = MathUtils.clamp((offset - firstItem.getOffset()) / scrollRange, 0.0f, 1.0f);
                    }
                } else {
                    progress = 0.0f;
                }
                LazyListLayoutInfo layoutInfo = listState.getLayoutInfo();
                LazyListItemInfo lastItem = (LazyListItemInfo) ListUtils.lastOrNullElement(layoutInfo.getVisibleItemsInfo());
                int remaining;
                // Here the everything-visible check uses getTotalItemsCount, and the viewport
                // extent is the low 32 bits of LazyItemInfos.viewportSize(layoutInfo).
                if (scrollRange > 0.0f && firstItem != null && firstItem.getIndex() == 0 && lastItem != null && lastItem.getIndex() == layoutInfo.getTotalItemsCount() - 1) {
                    int shift = offset - firstItem.getOffset();
                    float footer = Densities.toPx(density, 28.0f) + footerHeight.h();
                    remaining = (int) (scrollRange
                            - (Densities.toPx(density, topDp + bottomDp) + (lastItem.getOffset() + shift - offset) + lastItem.getSize() + footer - (int) (LazyItemInfos.viewportSize(layoutInfo) & 0xffffffffL)));
                } else {
                    remaining = -1;
                }
                return new Triple(num, progress, remaining);
            }
            default: {
                // Grid variant identical to kind 0, except that the footer height comes from the
                // footer state's value instead of through lf3.
                LazyLayoutItem gridState = (LazyLayoutItem) source;
                LazyGridItemInfo firstItem = (LazyGridItemInfo) ListUtils.firstOrNullElement(gridState.getMeasured().items);
                if (firstItem != null && firstItem.getIndex() == 0 && !gridState.isPlaced()) {
                    num = Integer.valueOf((int) (LazyItemInfos.offset(firstItem) & 0xffffffffL));
                }
                Integer value = (Integer) offsetState.getValue();
                int offset;
                if (value != null) {
                    offset = value.intValue();
                } else if (num != null) {
                    offset = num.intValue();
                } else {
                    offset = 0;
                }
                float scrollRange = viewport.containerHeight.getFloatValue() - viewport.reservedHeight();
                if (!(scrollRange <= 0.0f) && firstItem != null) {
                    if (firstItem.getIndex() <= 0) {
                        progress = MathUtils.clamp((offset - (int) (LazyItemInfos.offset(firstItem) & 0xffffffffL)) / scrollRange, 0.0f, 1.0f);
                    }
                } else {
                    progress = 0.0f;
                }
                MeasuredWrapper measured = gridState.getMeasured();
                LazyGridItemInfo lastItem = (LazyGridItemInfo) ListUtils.lastOrNullElement(measured.items);
                int remaining;
                if (scrollRange > 0.0f && firstItem != null && firstItem.getIndex() == 0 && lastItem != null && lastItem.getIndex() == measured.viewportSize - 1) {
                    int shift = offset - (int) (LazyItemInfos.offset(firstItem) & 0xffffffffL);
                    // The footer state must hold a Number here; its int value is added to the
                    // fixed 28 dp.
                    float footer = Densities.toPx(density, 28.0f) + ((Number) footerHeightState.getValue()).intValue();
                    float contentEnd = Densities.toPx(density, topDp + bottomDp) + ((int) (LazyItemInfos.offset(lastItem) & 0xffffffffL) + shift - offset)
                            + (int) (LazyItemInfos.size(lastItem) & 0xffffffffL) + footer;
                    wp2 measureResult = measured.delegate;
                    remaining = (int) (scrollRange - (contentEnd - (int) (SharedUtils.packSize(measureResult.getWidth(), measureResult.getHeight()) & 0xffffffffL)));
                } else {
                    remaining = -1;
                }
                return new Triple(num, progress, remaining);
            }
        }
    }
}
