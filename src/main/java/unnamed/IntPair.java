/*
 * Immutable value holding two ints packed into one long, compared and hashed by that long alone.
 */
package unnamed;

public final class IntPair {
    public final long packedValue;

    public IntPair(long j) {
        this.packedValue = j;
    }

    // Packs two ints into one long, the first one in the high half.
    public static long pack(int first, int second) {
        // Masking second to its low 32 bits stops sign extension. pack(0, -1) gives
        // 0x00000000FFFFFFFF, not -1L, which would also fill the first half.
        return second & 4294967295L | (long) first << 32;
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof IntPair) && this.packedValue == ((IntPair) obj).packedValue;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.packedValue);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("(");
        long j = this.packedValue;
        // The arithmetic shift restores the first int with its sign, and the low half casts back
        // to the second.
        return StringBuilderHelpers.appendAndBuild(builder.append((int) (j >> 32)).append(", "), (int) (j & 4294967295L), ')');
    }
}
