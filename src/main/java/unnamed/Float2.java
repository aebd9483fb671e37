package unnamed;

import android.graphics.RectF;

/**
 * A rectangle of four floats in the page-curl geometry's coordinates (left, top, right, bottom):
 * top is the smaller y and bottom the larger, as CurveUtil's box tests read them. It is a RectF
 * (FlipRenderer's slide mode reads the same rectangles as RectF); width() and height() are RectF's.
 */
public final class Float2 extends RectF {
    public Float2(float left, float top, float right, float bottom) {
        super(left, top, right, bottom);
    }

    public final float getWidth() {
        return right - left;
    }

    public final float getHeight() {
        return bottom - top;
    }

    /** The rectangle a fraction {@code t} of the way from this one to {@code other} (the ripple renderer's page morph). */
    public final Float2 lerp(Float2 other, float t) {
        return new Float2(left + (other.left - left) * t, top + (other.top - top) * t,
                right + (other.right - right) * t, bottom + (other.bottom - bottom) * t);
    }
}
