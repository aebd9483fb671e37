/*
 * Pairs a boolean with a value narrowed to a signed byte.
 */
package unnamed;

public final class SignedByteFlag {
    public final boolean flag;
    public final byte value;

    public SignedByteFlag(int value, boolean flag) {
        this.flag = flag;
        // The cast keeps only the low 8 bits, so 200 becomes -56 and 256 becomes 0.
        this.value = (byte) value;
    }

    public static SignedByteFlag ofTrue(int value) {
        return new SignedByteFlag(value, true);
    }

    public static SignedByteFlag ofFalse(int value) {
        return new SignedByteFlag(value, false);
    }
}
