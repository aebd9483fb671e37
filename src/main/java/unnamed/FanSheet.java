/*
 * Value type holding an index, an angle in degrees and front and back flags, with equality,
 * hashing and text built from all four fields.
 */
package unnamed;

public final class FanSheet {
    public final int index;
    public final float angleDeg;
    public final boolean isFront;
    public final boolean isBack;

    public FanSheet(int index, float angleDeg, boolean isFront, boolean isBack) {
        this.index = index;
        this.angleDeg = angleDeg;
        this.isFront = isFront;
        this.isBack = isBack;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FanSheet)) {
            return false;
        }
        FanSheet other = (FanSheet) o;
        if (index != other.index) {
            return false;
        }
        // Float.compare treats NaN as equal to NaN and tells 0.0 from -0.0, so equal objects also
        // get equal hash codes.
        if (Float.compare(angleDeg, other.angleDeg) != 0) {
            return false;
        }
        if (isFront != other.isFront) {
            return false;
        }
        return isBack == other.isBack;
    }

    @Override
    public final int hashCode() {
        // Fields are mixed in declaration order with multiplier 31, and isBack's hash is added
        // last.
        int result = BooleanHash.combine(FloatHash.combine(Integer.hashCode(index) * 31, 31, angleDeg), 31, isFront);
        return Boolean.hashCode(isBack) + result;
    }

    @Override
    public final String toString() {
        return "FanSheet(index=" + index + ", angleDeg=" + angleDeg + ", isFront=" + isFront + ", isBack=" + isBack + ")";
    }
}
