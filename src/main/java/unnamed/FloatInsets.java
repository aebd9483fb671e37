/*
 * Value type with no fields. equals compares only fixed constants, so any two FloatInsets are
 * equal, and hashCode gives every instance the same value, which keeps the two consistent.
 */
package unnamed;

public final class FloatInsets {
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj != null && (obj instanceof FloatInsets) && FloatValue.isEqual(0.0f, 0.0f) && FloatValue.isEqual(0.0f, 0.0f) && FloatValue.isEqual(0.0f, 0.0f) && FloatValue.isEqual(1.0f, 1.0f) && FloatValue.isEqual(0.0f, 0.0f);
    }

    public final int hashCode() {
        return Float.hashCode(0.0f) + FloatHelper.mix(FloatHelper.mix(FloatHelper.mix(Float.hashCode(0.0f) * 31, 31, 0.0f), 31, 0.0f), 31, 1.0f);
    }
}
