package unnamed;

/**
 * Copy of compose-foundation internals: androidx.compose.foundation.text.modifiers.LayoutUtilsKt
 * .finalConstraints (as normalizeConstraints), moved unchanged out of ReaderComposeUtils; only the
 * TextLayoutHolder copy (MultiParagraphLayoutCache) calls it. The real library is used; this file
 * stays out of the build.
 */
public final class LayoutUtilsKt {
    /**
     * Without soft wrap and with overflow other than 2, or with unbounded width, max width starts
     * unbounded (Integer.MAX_VALUE). Whenever min and max width differ, width becomes the
     * rounded-up intrinsic width kept inside that range: min 0, max 500, intrinsic 120.3 gives
     * 121. Widths are capped at 262142 and min width is always 0.
     */
    public static final long normalizeConstraints(long constraints, boolean softWrap, int overflow, float maxIntrinsicWidth) {
        int unbounded = Integer.MAX_VALUE;
        int maxWidth;
        if (!softWrap && overflow != 2 || !Size2.hasBoundedWidth(constraints)) {
            maxWidth = Integer.MAX_VALUE;
        } else {
            maxWidth = Size2.getMaxWidth(constraints);
        }
        if (Size2.getMinWidth(constraints) != maxWidth) {
            maxWidth = MathUtils.coerceIn(ComposeHelpersKt2.ceilToInt(maxIntrinsicWidth), Size2.getMinWidth(constraints), maxWidth);
        }
        int maxHeight = Size2.getMaxHeight(constraints);
        int minWidth = Math.min(0, 262142);
        int cappedWidth;
        if (maxWidth == Integer.MAX_VALUE) {
            cappedWidth = Integer.MAX_VALUE;
        } else {
            cappedWidth = Math.min(maxWidth, 262142);
        }
        // An unbounded width takes the height limit computed for width 0.
        int heightLimit = CollectionUtils.maxDimensionFor(cappedWidth == Integer.MAX_VALUE ? minWidth : cappedWidth);
        int cappedHeight = maxHeight != Integer.MAX_VALUE ? Math.min(heightLimit, maxHeight) : unbounded;
        return CollectionUtils.createConstraints(minWidth, cappedWidth, Math.min(heightLimit, 0), cappedHeight);
    }
}
