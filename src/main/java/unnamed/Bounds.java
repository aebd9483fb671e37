package unnamed;

/**
 * A rectangle's edges in the page-turn fold's units, as ReaderComposeUtils.createBounds builds it and
 * computeAnchoredPosition reads it (edges, width, height, and the bounds part way to another).
 */
public final class Bounds {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Bounds(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public float getWidth() {
        return right - left;
    }

    public float getHeight() {
        return bottom - top;
    }

    /** The bounds at fraction t of the way from these to end, edge by edge. */
    public Bounds lerpTo(Bounds end, float t) {
        return new Bounds(left + (end.left - left) * t, top + (end.top - top) * t,
                right + (end.right - right) * t, bottom + (end.bottom - bottom) * t);
    }
}
