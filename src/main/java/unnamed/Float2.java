package unnamed;

/**
 * A rectangle of four floats in the page-curl geometry's coordinates (left, top, right, bottom):
 * top is the smaller y and bottom the larger, as CurveUtil's box tests read them.
 */
public final class Float2 {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public Float2(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }

    public final float getWidth() {
        return right - left;
    }

    public final float getHeight() {
        return bottom - top;
    }

    /** The renderer's and FlipPageView's name (PageRect) for getWidth. */
    public final float width() {
        return getWidth();
    }

    public final float height() {
        return getHeight();
    }

    /** The rectangle a fraction {@code t} of the way from this one to {@code other} (the ripple renderer's page morph). */
    public final Float2 lerp(Float2 other, float t) {
        return new Float2(left + (other.left - left) * t, top + (other.top - top) * t,
                right + (other.right - right) * t, bottom + (other.bottom - bottom) * t);
    }
}
