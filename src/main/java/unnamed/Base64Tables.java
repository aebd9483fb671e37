package unnamed;

/**
 * Holder for the Base64 alphabet tables.
 * <p>
 * Only the standard alphabet is kept as a field; the URL-safe alphabet is built but not stored.
 */
public abstract class Base64Tables {

    /**
     * Byte array for the standard Base64 alphabet.
     * <p>
     * Index = 6-bit value, element = ASCII code.
     */
    public static final byte[] STANDARD_ALPHABET;

    static {
        // Index is the 6-bit value: 'A' is 0, 'a' is 26, '0' is 52, '+' is 62, '/' is 63.
        STANDARD_ALPHABET = Base64Codec.forAlphabet(
                "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz" +
                "0123456789+/"
        ).alphabet;
        Base64Codec.forAlphabet(
                "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz" +
                "0123456789-_"
        );
    }
}
