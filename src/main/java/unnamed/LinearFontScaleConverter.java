/*
 * Converts between dp and sp with one constant factor, and compares, hashes and prints converters
 * by that factor alone.
 */
package unnamed;

public final class LinearFontScaleConverter implements FontScaleConverter {
    public final float fontScale;

    public LinearFontScaleConverter(float fontScale) {
        this.fontScale = fontScale;
    }

    @Override
    public float convertDpToSp(float value) {
        // Divides by the scale, so a scale of 2 turns 32 into 16. A scale of 0 gives an infinite
        // result, or NaN for an input of 0.
        return value / this.fontScale;
    }

    @Override
    public float convertSpToDp(float value) {
        // Multiplies by the scale, the inverse of convertDpToSp, so 16 at scale 2 gives back 32.
        return value * this.fontScale;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof LinearFontScaleConverter)) {
            return false;
        } else {
            // Float.compare treats NaN as equal to NaN and 0.0 as unequal to -0.0, which keeps
            // equals consistent with Float.hashCode.
            return Float.compare(this.fontScale, ((LinearFontScaleConverter)other).fontScale) == 0;
        }
    }

    @Override
    public int hashCode() {
        return Float.hashCode(this.fontScale);
    }

    @Override
    public String toString() {
        return StringHelpers.finishWithFloat(new StringBuilder("LinearFontScaleConverter(fontScale="), this.fontScale, ')');
    }
}
