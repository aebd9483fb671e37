/*
 * Decrypts bytes read from a ZipEntryWindow by XOR-ing them with a keystream. Each 16-byte
 * keystream block is AES in ECB mode applied to a counter block, and the counter starts at 1. The
 * single-byte and bulk reads both take keystream bytes through refillKeystream, one per data byte,
 * so position in the keystream follows position in the stream. skip reads byte by byte for the
 * same reason.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AesCtrInputStream extends FilterInputStream {
    public final Cipher cipher;
    /**
     * Goes up by one for each 16-byte block generated, so the second block encrypts the value 2.
     */
    public long counter = 1L;
    /**
     * Starts empty, so the first byte read always forces a block to be generated.
     */
    public byte[] keystream = new byte[0];
    public int bufferPos;

    public AesCtrInputStream(ZipEntryWindow source, byte[] key) {
        super(source);
        try {
            cipher = Cipher.getInstance("AES/ECB/NoPadding");
            SecretKeySpec keySpec = new SecretKeySpec(key, "AES");
            // Cipher.init rejects a key that is not a valid AES length, and the checked exception
            // is rethrown unchanged through sneakyThrow.
            cipher.init(Cipher.ENCRYPT_MODE, keySpec);
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    public void refillKeystream() {
        try {
            // A new block is made only after all bytes of the current one are used. For example,
            // after 16 bytes bufferPos is 16 and the next counter value is encrypted.
            if (bufferPos >= keystream.length) {
                // The counter block is the little-endian counter value.
                byte[] block = new byte[16];
                long count = counter++;
                long value = count;
                for (int i = 0; i < block.length; i++) {
                    block[i] = (byte) (value & 255);
                    value >>= 8;
                }
                keystream = cipher.doFinal(block);
                bufferPos = 0;
            }
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }
    }

    @Override
    public int read() throws IOException {
        int value = super.read();
        // End of stream is returned as is, without using a keystream byte.
        if (value < 0) {
            return value;
        }
        refillKeystream();
        return (keystream[bufferPos++] ^ ((byte) value)) & 255;
    }

    @Override
    public int read(byte[] data, int offset, int length) throws IOException {
        // Only the n bytes actually read are XOR-ed in place; a result of 0 or -1 leaves data
        // untouched.
        int n = super.read(data, offset, length);
        if (n > 0) {
            int end = offset + n;
            int index = offset;
            while (index < end) {
                refillKeystream();
                data[index] = (byte) (data[index] ^ keystream[bufferPos++]);
                index++;
            }
        }
        return n;
    }

    @Override
    public long skip(long count) throws IOException {
        byte[] buffer = new byte[1];
        long remaining = count;
        // Skipped bytes must still use up their keystream bytes, or later reads would decrypt with
        // the wrong offset. The result is smaller than count if the stream ends first.
        while (remaining > 0 && read(buffer, 0, 1) >= 0) {
            remaining--;
        }
        return count - remaining;
    }

    /**
     * Rethrows any Throwable without wrapping it, using an unchecked generic cast. The return type
     * lets callers write throw sneakyThrow(e).
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
