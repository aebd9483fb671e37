/*
 * A point whose coordinates are kept by ResultPoint2, plus a stroke width and an int color value.
 */
package unnamed;

public final class GradientPoint extends ResultPoint2 {
    public final float strokeWidth;
    public final int colorValue;

    public GradientPoint(float x, float y, float strokeWidth, int colorValue) {
        super(x, y);
        this.strokeWidth = strokeWidth;
        this.colorValue = colorValue;
    }
}
