package unnamed;
import java.util.List;

/**
 * Copy of compose-foundation PagerMeasureKt.getAndMeasure (a page measured and wrapped as MeasuredPage with its key, offset, alignments and direction), moved unchanged out of UiHelpers3, whose app code calls none of it.
 * The real library is used; this file stays out of the build.
 */
public final class PagerMeasureKt {
    public static final PageItem createPageItem(CachedLayoutMeasurer cachedLayoutMeasurer, int index, long constraints,
            ItemKeyFactory itemKeyFactory, long offset, Orientation orientation, ScrollOrientation scrollOrientation,
            ItemAlignment alignment, LayoutDirection layoutDirection, boolean reverse, int span) {
        Object key = itemKeyFactory.getKey(index);
        List placeables = cachedLayoutMeasurer.getCachedItems(index, constraints);
        return new PageItem(index, span, placeables, offset, key, orientation, scrollOrientation, alignment,
                layoutDirection, reverse);
    }
}
