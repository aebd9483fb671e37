/*
 * Turns ZipCrypto ciphertext into plain bytes through the shared ZipCryptoKeys, whose state
 * advances with each byte, so every byte must pass through decryptByte once and in order.
 */
package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/** Decrypts a ZipCrypto entry's data (after its 12-byte header) with keys already set up. */
public final class ZipDecryptStream extends FilterInputStream {
    private final ZipCryptoKeys keys;

    public ZipDecryptStream(InputStream source, ZipCryptoKeys keys) {
        super(source);
        this.keys = keys;
    }

    @Override
    public int read() throws IOException {
        int value = super.read();
        return value < 0 ? value : keys.decryptByte((byte) value);
    }

    @Override
    public int read(byte[] data, int offset, int length) throws IOException {
        int n = super.read(data, offset, length);
        // On end of stream n is -1, so the loop body does not run.
        for (int i = offset; i < offset + n; i++) {
            data[i] = (byte) keys.decryptByte(data[i]);
        }
        return n;
    }

    @Override
    public long skip(long count) throws IOException {
        // Skipping reads and decrypts each byte so the keys stay in step with the data.
        byte[] buffer = new byte[1];
        long remaining = count;
        while (remaining > 0 && read(buffer, 0, 1) >= 0) {
            remaining--;
        }
        return count - remaining;
    }
}
