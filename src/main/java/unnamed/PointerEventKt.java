package unnamed;

/**
 * Copy of compose-ui internals: androidx.compose.ui.input.pointer.PointerEventKt (isOutOfBounds with
 * and without the touch-padding slop, changedToUpIgnoreConsumed as isCollapsed, changedToDown as
 * isDragging, changedToDownIgnoreConsumed as isAnimating), moved unchanged out of
 * ReaderComposeUtils, where no app code called them. The real library is used; this file stays out
 * of the build.
 */
public final class PointerEventKt {
    /**
     * Edges count as inside: x equal to width or y equal to height is not outside. size holds
     * integer width high and height low.
     */
    public static final boolean isOutsideBounds(PointerInputChange pointerInput, long size) {
        long position = pointerInput.position;
        float x = DimensionValue.getX(position);
        float y = DimensionValue.getY(position);
        return x < 0.0f || x > ((float) ((int) (size >> 32))) || y < 0.0f || y > ((float) ((int) (size & 4294967295L)));
    }

    public static final boolean isOutsideBoundsWithSlop(PointerInputChange pointerInput, long size, long slop) {
        // Only type 1 gets the slop margin; every other type uses the plain bounds.
        if (pointerInput.type != 1) {
            return isOutsideBounds(pointerInput, size);
        }
        long position = pointerInput.position;
        float x = DimensionValue.getX(position);
        float y = DimensionValue.getY(position);
        return x < (-Sizes.getWidth(slop)) || x > Sizes.getWidth(slop) + ((float) ((int) (size >> 32))) || y < (-Sizes.getHeight(slop)) || y > Sizes.getHeight(slop) + ((float) ((int) (size & 4294967295L)));
    }

    /**
     * True on the event where the pointer goes from pressed to released.
     */
    public static final boolean isCollapsed(PointerInputChange pointerInput) {
        return !pointerInput.pressed && pointerInput.previousPressed;
    }

    /**
     * True on a fresh press that is not consumed.
     */
    public static final boolean isDragging(PointerInputChange pointerInput) {
        return !pointerInput.isConsumed() && pointerInput.pressed && !pointerInput.previousPressed;
    }

    /**
     * True on a fresh press, consumed or not.
     */
    public static final boolean isAnimating(PointerInputChange pointerInput) {
        return pointerInput.pressed && !pointerInput.previousPressed;
    }
}
