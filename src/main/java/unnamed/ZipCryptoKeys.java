package unnamed;

/** The three keys of traditional PKWARE zip encryption (ZipCrypto) and their update rules. */
public final class ZipCryptoKeys {
    /** CRC-32 table (polynomial 0xEDB88320) the key updates use. */
    public static final int[] TABLE = new int[256];

    static {
        for (int n = 0; n < 256; n++) {
            int c = n;
            for (int k = 0; k < 8; k++) {
                c = (c & 1) != 0 ? 0xEDB88320 ^ (c >>> 1) : c >>> 1;
            }
            TABLE[n] = c;
        }
    }

    public long key0;
    public long key1;
    public long key2;

    private static long crc32(long crc, long b) {
        return (TABLE[(int) ((crc ^ b) & 0xff)] & 0xffffffffL) ^ (crc >>> 8);
    }

    /** Feeds one plain byte into the keys. */
    public void updateKeys(long b) {
        key0 = crc32(key0, b);
        key1 = ((key1 + (key0 & 0xff)) * 134775813L + 1L) & 0xffffffffL;
        key2 = crc32(key2, key1 >>> 24);
    }

    /** Decrypts one byte and advances the keys with the plain byte; returns 0..255. */
    public int decryptByte(byte b) {
        int temp = (int) (key2 | 2) & 0xffff;
        int plain = ((b & 0xff) ^ ((temp * (temp ^ 1)) >>> 8)) & 0xff;
        updateKeys(plain);
        return plain;
    }
}
