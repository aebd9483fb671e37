/*
 * Maps packed x/y positions through a pair of anchors and queries a text layout with the result.
 * transform starts null, so until it is assigned both mapping directions return their input
 * unchanged and clamping uses a zero rectangle. indexAt and isInside clamp in the source space
 * first (optional in indexAt), then map, then look up the line.
 */
package unnamed;

import androidx.compose.ui.text.TextLayoutResult;
import androidx.compose.ui.geometry.Rect;

public final class ScrollOffsetMapper {
    public final TextLayoutResult viewport;
    public ScrollAnchor transform;
    public ScrollAnchor inverseTransform;

    public ScrollOffsetMapper(TextLayoutResult textLayoutResult, ScrollAnchor scrollAnchor) {
        this.viewport = textLayoutResult;
        this.transform = null;
        this.inverseTransform = scrollAnchor;
    }

    /**
     * With z false the position is mapped exactly as given, so a point outside the bounds is
     * looked up without clamping.
     */
    public final int indexAt(long j, boolean z) {
        long clampToBounds;
        long applyTransform;
        if (z) {
            clampToBounds = clampToBounds(j);
        } else {
            clampToBounds = j;
        }
        applyTransform = applyTransform(clampToBounds);
        TextLayoutResult textLayoutResult = this.viewport;
        return textLayoutResult.layout.getLineForOffset(applyTransform);
    }

    /**
     * The x test is inclusive at both edges: on a line spanning 10 to 90, x = 90 counts as inside
     * and x = 90.5 does not.
     */
    public final boolean isInside(long j) {
        long applyTransform = applyTransform(clampToBounds(j));
        TextLayoutResult textLayoutResult = this.viewport;
        int lineForVertical = textLayoutResult.layout.getLineForVertical(DimensionValue.getY(applyTransform));
        return DimensionValue.getX(applyTransform) >= textLayoutResult.getLineLeft(lineForVertical) && DimensionValue.getX(applyTransform) <= textLayoutResult.getLineRight(lineForVertical);
    }

    /**
     * Bounds fall back to Rect.Companion.getZero() when transform is null or invalid, or when inverseTransform
     * is null.
     */
    public final long clampToBounds(long j) {
        ScrollAnchor scrollAnchor = this.transform;
        Rect bounds = Rect.Companion.getZero();
        if (scrollAnchor != null) {
            Rect computeBounds;
            if (scrollAnchor.isValid()) {
                ScrollAnchor scrollAnchor2 = this.inverseTransform;
                if (scrollAnchor2 != null) {
                    computeBounds = scrollAnchor2.computeBounds(scrollAnchor, true);
                } else {
                    computeBounds = null;
                }
            } else {
                computeBounds = bounds;
            }
            if (computeBounds != null) {
                bounds = computeBounds;
            }
        }
        // Each axis is clamped separately: with bounds left 0, right 100, top 0 and bottom 50, the
        // point (150, -5) becomes (100, 0); with the zero rectangle, every point becomes (0, 0).
        return ComposeUtils3.packFloats(DimensionValue.getX(j) < bounds.getLeft() ? bounds.getLeft() : DimensionValue.getX(j) > bounds.getRight() ? bounds.getRight() : DimensionValue.getX(j), DimensionValue.getY(j) < bounds.getTop() ? bounds.getTop() : DimensionValue.getY(j) > bounds.getBottom() ? bounds.getBottom() : DimensionValue.getY(j));
    }

    /**
     * Both anchors must be non-null and valid; otherwise the input is returned untouched.
     */
    public final long applyTransform(long j) {
        ScrollAnchor scrollAnchor = this.transform;
        if (scrollAnchor != null) {
            if (!scrollAnchor.isValid()) {
                scrollAnchor = null;
            }
            if (scrollAnchor != null) {
                ScrollAnchor scrollAnchor2 = this.inverseTransform;
                if (scrollAnchor2 != null) {
                    ScrollAnchor validAnchor = null;
                    if (scrollAnchor2.isValid()) {
                        validAnchor = scrollAnchor2;
                    }
                    if (validAnchor != null) {
                        return scrollAnchor.transformOffset(validAnchor, j);
                    }
                }
            }
        }
        return j;
    }

    /**
     * Runs the same checks as applyTransform with the roles swapped, calling transformOffset on
     * inverseTransform with transform as the argument.
     */
    public final long applyInverse(long j) {
        ScrollAnchor scrollAnchor = this.transform;
        if (scrollAnchor != null) {
            if (!scrollAnchor.isValid()) {
                scrollAnchor = null;
            }
            if (scrollAnchor != null) {
                ScrollAnchor scrollAnchor2 = this.inverseTransform;
                if (scrollAnchor2 != null) {
                    ScrollAnchor validAnchor = null;
                    if (scrollAnchor2.isValid()) {
                        validAnchor = scrollAnchor2;
                    }
                    if (validAnchor != null) {
                        return validAnchor.transformOffset(scrollAnchor, j);
                    }
                }
            }
        }
        return j;
    }
}
