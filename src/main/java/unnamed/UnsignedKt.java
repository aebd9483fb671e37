package unnamed;

/**
 * Copy of kotlin-stdlib UnsignedKt.ulongToDouble, moved unchanged out of UiHelpers2, whose app code calls none of it.
 * The real library is used; this file stays out of the build.
 */
public final class UnsignedKt {
    /**
     * Reads j as unsigned. j >>> 11 has at most 53 bits, so it and the low 11 bits each convert to
     * double exactly, and only the final sum rounds. For j = -1, that is 2^64 - 1, the result is
     * 1.8446744073709552E19.
     */
    public static final double unsignedLongToDouble(long j) {
        return (j >>> 11) * 2048.0 + (j & 0x7ffL);
    }
}
