/*
 * Measures one string in a given style under fixed default constraints, and reuses a cached layout
 * when a fresh one exists. The three constructor values feed every measure input and intrinsics
 * computation. The cache holder built in the constructor is shared by all calls on the instance,
 * through its store used as a CacheMap. On a miss, the width comes from the text's intrinsic
 * width. The layout is then built, its size is rounded up and clamped, and the result is stored
 * back under the same key.
 */
package unnamed;

public final class ImageRequestLoader {
    public final Density2 fetcher;
    public final DensityScope memoryCache;
    public final LayoutDirectionValue resourceContext;
    public final ImeControllerBase memoryCacheLookup;

    public ImageRequestLoader(Density2 density2, DensityScope density, LayoutDirectionValue layoutDirection) {
        this.fetcher = density2;
        this.memoryCache = density;
        this.resourceContext = layoutDirection;
        // Created once per instance, so every measure call on this loader reads and writes the
        // same store.
        this.memoryCacheLookup = new ImeControllerBase((byte) 27);
    }

    public static TextMeasureResult measure(ImageRequestLoader textMeasurer, String str, StyleSpec style) {
        // The constraints are identical on every call. They drive the cache key, the width bounds
        // and the final size clamp.
        long constraints = ConstraintMath.defaultConstraints(0, 0, 15);
        LayoutDirectionValue layoutDirection = textMeasurer.resourceContext;
        DensityScope density = textMeasurer.memoryCache;
        Density2 fontFamilyResolver = textMeasurer.fetcher;
        TextMeasureResult cached = null;
        AnnotatedText annotatedText = new AnnotatedText(str, null, 6);
        ImeControllerBase memoryCacheKey = textMeasurer.memoryCacheLookup;
        EmptyListValue placeholders = EmptyListValue.INSTANCE;
        // This input becomes the cache key, so calls with equal text, style and environment share
        // one entry.
        MeasureInput textLayoutInput = new MeasureInput(annotatedText, style, placeholders, Integer.MAX_VALUE, true, 1, density, layoutDirection, fontFamilyResolver, constraints);
        if (memoryCacheKey != null) {
            TextMeasureResult textLayoutResult = (TextMeasureResult) ((CacheMap) memoryCacheKey.store).get(new MeasureCacheKey(textLayoutInput));
            // A cached result whose intrinsics report stale is ignored. The put below then
            // overwrites it.
            if (textLayoutResult != null && !textLayoutResult.layout.intrinsics.isStale()) {
                cached = textLayoutResult;
            }
        }
        if (cached != null) {
            ParagraphLayout cachedLayout = cached.layout;
            // Only the layout is reused. The new result pairs it with this call's input and a size
            // rounded up and clamped to the constraints. For example, a 10.2 by 14.0 layout gives
            // 11 by 14 before clamping.
            long size = ConstraintMath.constrain(constraints, FlagFactory.packSize((int) (float) Math.ceil(cachedLayout.width), (int) (float) Math.ceil(cachedLayout.height)));
            return new TextMeasureResult(textLayoutInput, cachedLayout, size);
        }
        StyleSpec resolvedStyle = AppUtils2.resolveDefaults(style, layoutDirection);
        IntrinsicsMeasurer intrinsics = new IntrinsicsMeasurer(annotatedText, resolvedStyle, placeholders, density, fontFamilyResolver);
        int minWidth = ConstraintBits.minWidth(constraints);
        int maxWidth = ConstraintBits.hasBoundedWidth(constraints) ? ConstraintBits.maxWidth(constraints) : Integer.MAX_VALUE;
        // When the min and max widths differ, the width shrinks to the text's max intrinsic width,
        // rounded up and kept within [minWidth, maxWidth]. For example, an intrinsic width of
        // 120.3 becomes 121 if it lies in range.
        if (minWidth != maxWidth) {
            maxWidth = ClampUtils.clampInt((int) (float) Math.ceil(intrinsics.maxIntrinsicWidth()), minWidth, maxWidth);
        }
        int maxHeight = ConstraintBits.maxHeight(constraints);
        int layoutMinWidth = Math.min(0, 262142);
        // A bounded max width is capped at 262142. The height limit is derived from that max
        // width, or from the min width when the max is unbounded.
        int layoutMaxWidth = maxWidth == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.min(maxWidth, 262142);
        int heightLimit = ConstraintMath.heightLimitFor(layoutMaxWidth == Integer.MAX_VALUE ? layoutMinWidth : layoutMaxWidth);
        int layoutMaxHeight = maxHeight == Integer.MAX_VALUE ? Integer.MAX_VALUE : Math.min(heightLimit, maxHeight);
        ParagraphLayout layout = new ParagraphLayout(intrinsics, ConstraintMath.createConstraints(layoutMinWidth, layoutMaxWidth, Math.min(heightLimit, 0), layoutMaxHeight), Integer.MAX_VALUE, false);
        long size = ConstraintMath.constrain(constraints, FlagFactory.packSize((int) (float) Math.ceil(layout.width), (int) (float) Math.ceil(layout.height)));
        TextMeasureResult result = new TextMeasureResult(textLayoutInput, layout, size);
        // The put replaces any earlier entry for this key, including a stale one. The previous
        // value it returns is not read.
        if (memoryCacheKey != null) {
            TextMeasureResult previous = (TextMeasureResult) ((CacheMap) memoryCacheKey.store).put(new MeasureCacheKey(textLayoutInput), result);
        }
        return result;
    }
}
