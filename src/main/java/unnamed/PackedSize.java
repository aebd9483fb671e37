/*
 * Wraps a long holding two 32-bit ints, with value equality and text formatting.
 */
package unnamed;

public final class PackedSize {
    public final long packed;

    public PackedSize(long j) {
        this.packed = j;
    }

    public static final boolean areEqual(long j, long j2) {
        return j == j2;
    }

    // Formats the high and low 32-bit halves as two ints joined by " x ".
    public static String format(long j) {
        // For example, packed (3L << 32) | 5 prints "3 x 5".
        return (int) (j >> 32) + " x " + (int) (j & 4294967295L);
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof PackedSize) {
            return this.packed == ((PackedSize) obj).packed;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        long j = this.packed;
        // Folds the high half into the low half with XOR, like Long.hashCode.
        return (int) (j ^ (j >>> 32));
    }

    @Override
    public final String toString() {
        return format(this.packed);
    }
}
