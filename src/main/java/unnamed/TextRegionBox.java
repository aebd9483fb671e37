/*
 * Holds four float coordinates as a value type, and nothing checks that x0 ≤ x1 or y0 ≤ y1.
 */
package unnamed;

public final class TextRegionBox {
    public final float x0, y0, x1, y1;

    public TextRegionBox(float x0, float y0, float x1, float y1) {
        this.x0 = x0;
        this.y0 = y0;
        this.x1 = x1;
        this.y1 = y1;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof TextRegionBox))
            return false;

        TextRegionBox that = (TextRegionBox) o;

        // Float.compare makes NaN equal to NaN and 0.0 differ from -0.0, which stays consistent
        // with Float.hashCode below.
        if (Float.compare(that.x0, x0) != 0)
            return false;
        if (Float.compare(that.y0, y0) != 0)
            return false;
        if (Float.compare(that.x1, x1) != 0)
            return false;
        return Float.compare(that.y1, y1) == 0;
    }

    @Override
    public int hashCode() {
        int result = FloatHelper.combineFloatHash(FloatHelper.combineFloatHash(Float.hashCode(x0) * 31, 31, y0), 31, x1);
        // The y1 field is added last without a multiplier.
        return Float.hashCode(y1) + result;
    }

    @Override
    public String toString() {
        return "TextRegionBox(" +
                "x0=" + x0 +
                ", y0=" + y0 +
                ", x1=" + x1 +
                ", y1=" + y1 +
                ')';
    }
}
