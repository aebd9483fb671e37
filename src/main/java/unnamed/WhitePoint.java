/*
 * A white point given as CIE xy chromaticity, with value equality and conversion to XYZ values
 * normalized to Y = 1.
 */
package unnamed;

public final class WhitePoint {
    public final float chromaticityX;
    public final float chromaticityY;

    public WhitePoint(float chromaticityX, float chromaticityY) {
        this.chromaticityX = chromaticityX;
        this.chromaticityY = chromaticityY;
    }

    public final float[] toXyz() {
        // X = x / y and Z = (1 − x − y) / y; e.g. x 0.25, y 0.5 gives [0.5, 1, 0.5]. y = 0 yields
        // infinite or NaN components, since float division does not throw.
        return new float[]{this.chromaticityX / this.chromaticityY, 1.0f, ((1.0f - this.chromaticityX) - this.chromaticityY) / this.chromaticityY};
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WhitePoint)) {
            return false;
        }
        WhitePoint whitePoint = (WhitePoint) other;
        // Float.compare treats NaN as equal to itself and 0.0 as different from −0.0, matching
        // Float.hashCode.
        return Float.compare(this.chromaticityX, whitePoint.chromaticityX) == 0 && Float.compare(this.chromaticityY, whitePoint.chromaticityY) == 0;
    }

    public int hashCode() {
        return (Float.hashCode(this.chromaticityX) * 31) + Float.hashCode(this.chromaticityY);
    }

    public String toString() {
        float f = this.chromaticityX;
        return "WhitePoint(x=" + f + ", y=" + this.chromaticityY + ')';
    }
}
