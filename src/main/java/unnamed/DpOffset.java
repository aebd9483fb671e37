package unnamed;

public final class DpOffset {
    public final long packedValue;

    // The x value is kept in the high 32 bits and the y value in the low 32 bits.
    public static String formatPacked(long j) {
        // This single packed value is reserved for the unspecified offset and is printed by name
        // instead of as two coordinates.
        if (j != 9205357640488583168L) {
            return "(" + FloatValue.format(Float.intBitsToFloat((int) (j >> 32))) + ", " + FloatValue.format(Float.intBitsToFloat((int) (j & 4294967295L))) + ")";
        }
        return "DpOffset.Unspecified";
    }

    public DpOffset(long j) {
        this.packedValue = j;
    }

    /**
     * Compares raw bits. Two NaNs with identical bits are equal, while 0.0 and -0.0 in the same
     * position are not.
     */
    public boolean equals(Object other) {
        return (other instanceof DpOffset) && this.packedValue == ((DpOffset) other).packedValue;
    }

    public int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    public String toString() {
        return formatPacked(this.packedValue);
    }
}
