/*
 * Caches paragraph measurement and layout for one styled text. updateConstraints must be given a
 * non-null DensityScope before a paragraph is built or createTextLayout runs, because both
 * dereference constraints. resolveParagraph reuses its BitmapLoader until the direction changes or
 * the loader reports stale, and measureHeight keeps a one-entry cache keyed by width. A change of
 * density or font scale passed to updateConstraints drops all of these cached results.
 */
package unnamed;
import kotlin.collections.EmptyList;

import java.util.List;
import java.util.Objects;

public final class TextLayoutHolder {
    public List placeholders;
    public ParagraphCache paragraphCache;
    public Density2 density;
    public int maxLines;
    public int minLines;
    public int overflow;
    public boolean softWrap;
    public StyledText text;
    public n35 textStyle;
    /**
     * Holds the packed density and font-scale key set by updateConstraints, or NAN_BITS while no
     * DensityScope is set.
     */
    public long lastWidthKey;
    /**
     * Width passed to the last measureHeight call and the value it produced; -1 marks an empty
     * cache.
     */
    public int cachedWidthKey;
    public int cachedIntrinsicWidth;
    public DensityScope constraints;
    public e72 layoutDirection;
    public BitmapLoader layoutResult;
    public t25 textLayoutResult;

    public TextLayoutHolder(StyledText text, n35 textStyle, Density2 density, int maxLines, boolean softWrap, int overflow, int minLines, List placeholders) {
        this.text = text;
        this.textStyle = textStyle;
        this.density = density;
        this.maxLines = maxLines;
        this.softWrap = softWrap;
        this.overflow = overflow;
        this.minLines = minLines;
        this.placeholders = placeholders;
        int zero = BitPacking.ZERO;
        this.lastWidthKey = BitPacking.NAN_BITS;
        this.cachedWidthKey = -1;
        this.cachedIntrinsicWidth = -1;
    }

    public final int measureHeight(int i, e72 layoutDirection) {
        // Example: measureHeight(300, dir) called twice lays out once and returns the cached value
        // the second time, while a width of -1 always lays out again; the cache key ignores
        // layoutDirection.
        int z = i == this.cachedWidthKey && i != -1 ? this.cachedIntrinsicWidth : AppUtils.ceilToInt(layoutText(CollectionUtils.createConstraints(0, i, 0, Integer.MAX_VALUE), layoutDirection).e);
        this.cachedWidthKey = i;
        this.cachedIntrinsicWidth = z;
        return z;
    }

    public final ru2 layoutText(long j, e72 layoutDirection) {
        BitmapLoader bitmapLoader = resolveParagraph(layoutDirection);
        boolean z = this.softWrap;
        // The third argument is overflow when softWrap is true or maxLines is not 2, provided
        // overflow is at least 1; otherwise it is 1. Example: softWrap false, maxLines 2 and
        // overflow 3 give 1; softWrap true and overflow 3 give 3.
        return new ru2(bitmapLoader, ReaderComposeUtils.normalizeConstraints(j, z, this.maxLines, bitmapLoader.getMaxIntrinsicWidth()), (z || this.maxLines != 2) && this.overflow >= 1 ? this.overflow : 1, this.maxLines == 2);
    }

    public final void updateConstraints(DensityScope layoutDensity) {
        long j;
        DensityScope layoutDensity2 = this.constraints;
        if (layoutDensity != null) {
            int i = BitPacking.ZERO;
            j = BitPacking.packFloatBits(layoutDensity.getDensity(), layoutDensity.getFontScale());
        } else {
            j = BitPacking.NAN_BITS;
        }
        // The first assignment only records the scope and its key; later calls drop the paragraph,
        // the layout and the measureHeight cache when the new scope is null or its key differs.
        if (layoutDensity2 == null) {
            this.constraints = layoutDensity;
            this.lastWidthKey = j;
        } else if (layoutDensity == null || this.lastWidthKey != j) {
            this.constraints = layoutDensity;
            this.lastWidthKey = j;
            this.layoutResult = null;
            this.textLayoutResult = null;
            this.cachedIntrinsicWidth = -1;
            this.cachedWidthKey = -1;
        }
    }

    public final BitmapLoader resolveParagraph(e72 layoutDirection) {
        BitmapLoader bitmapLoader = this.layoutResult;
        // A null placeholders list falls back to an empty list, and the loader is stored back even
        // when it is reused.
        if (bitmapLoader == null || layoutDirection != this.layoutDirection || bitmapLoader.isStale()) {
            this.layoutDirection = layoutDirection;
            StyledText styledText = this.text;
            n35 style = AppUtils2.mergeTextStyles(textStyle, layoutDirection);
            DensityScope layoutDensity = this.constraints;
            layoutDensity.getClass();
            Density2 densityValue = this.density;
            List list = this.placeholders;
            if (list == null) {
                list = EmptyList.INSTANCE;
            }
            bitmapLoader = new BitmapLoader(styledText, style, list, layoutDensity, densityValue);
        }
        this.layoutResult = bitmapLoader;
        return bitmapLoader;
    }

    public final t25 createTextLayout(e72 layoutDirection, long j, ru2 layout) {
        // The width is the smaller of layout.a's max intrinsic width and layout.d; it and layout.e
        // are rounded up, packed, and constrained to j.
        float min = Math.min(layout.a.getMaxIntrinsicWidth(), layout.d);
        // requireNonNull throws NullPointerException when no DensityScope has been set.
        TextLayoutRequest request = new TextLayoutRequest(this.text, this.textStyle, this.placeholders != null ? this.placeholders : EmptyList.INSTANCE, this.overflow, this.softWrap, this.maxLines, Objects.requireNonNull(this.constraints), layoutDirection, this.density, j);
        return new t25(request, layout, CollectionUtils.constrain(j, FlagFactory.packInts(AppUtils.ceilToInt(min), AppUtils.ceilToInt(layout.e))));
    }
}
