/*
 * Looks up strings by global index in a table stored as fixed-size, deflate-compressed blocks.
 * Only the most recently inflated block is kept decoded, in the shared cache. Each inflated block
 * starts with one little-endian int length per entry, followed by the entries' UTF-8 bytes back to
 * back. Every lookup holds the cache's lock, since a lookup can swap the current block and its
 * length table.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;
import kotlin.text.Charsets;

public final class CompressedStringTable {
    public final FuzzyIndex sourceReader;
    public final StringBlockCache cache;

    public CompressedStringTable(final FuzzyIndex sourceReader, final StringBlockCache cache) {
        this.sourceReader = sourceReader;
        this.cache = cache;
    }

    public final String getString(final int index) throws DataFormatException {
        // Locking on the cache keeps currentBytes, currentBlock and entryOffsets consistent with
        // one another across threads.
        synchronized (cache) {
            // Valid indices run from 0 to totalCount - 1; any other value throws before a block is
            // read.
            if (index < 0 || index >= cache.totalCount) {
                throw new IllegalArgumentException("sum index out of range");
            }
            // Example: with blockSize 100, index 250 falls in block 2 at slot 50.
            int block = index / cache.blockSize;
            // A block is read and inflated only when the block changes; repeated lookups in the
            // same block reuse the decoded bytes.
            if (block != cache.currentBlock) {
                final byte[] compressed = cache.blockSource.invoke(cache.blockOffsets[block], cache.blockLengths[block]);
                final Inflater inflater = new Inflater();
                inflater.setInput(compressed);
                // The output stream is presized to three times the compressed length and grows if
                // more is needed.
                final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(compressed.length * 3);
                final byte[] buffer = new byte[65536];
                try {
                    while (!inflater.finished()) {
                        final int inflate = inflater.inflate(buffer);
                        if (inflate > 0) {
                            byteArrayOutputStream.write(buffer, 0, inflate);
                        } else if (inflater.needsInput() || inflater.needsDictionary()) {
                            // With no output and the inflater needing input or a dictionary, the
                            // loop stops instead of spinning, and the bytes inflated so far are
                            // kept.
                            break;
                        }
                    }
                } finally {
                    // end() frees the inflater's native memory even when inflate throws
                    // DataFormatException.
                    inflater.end();
                }
                final byte[] byteArray = byteArrayOutputStream.toByteArray();
                byteArray.getClass();
                cache.currentBytes = byteArray;
                cache.currentBlock = block;
                int entryCount;
                // The last block holds the remainder. Example: totalCount 250, blockSize 100 and
                // blockCount 3 give 250 - 200 = 50 entries.
                if (block == cache.blockCount - 1) {
                    entryCount = cache.totalCount - block * cache.blockSize;
                } else {
                    entryCount = cache.blockSize;
                }
                final ByteBuffer order = ByteBuffer.wrap(byteArray).order(ByteOrder.LITTLE_ENDIAN);
                final int[] entryOffsets = new int[entryCount];
                for (int i = 0; i < entryCount; ++i) {
                    entryOffsets[i] = order.getInt();
                }
                cache.entryOffsets = entryOffsets;
            }
            final int slot = index % cache.blockSize;
            final int entryLength = cache.entryOffsets[slot];
            // Strings follow the table of lengths; sum the preceding lengths to find the start
            int offset = cache.entryOffsets.length * 4;
            // Example: lengths [3, 5, 2] give slot 2 a start of 3*4 + 3 + 5 = 20 and a length of
            // 2.
            for (int j = 0; j < slot; ++j) {
                offset += cache.entryOffsets[j];
            }
            return new String(cache.currentBytes, offset, entryLength, Charsets.UTF_8);
        }
    }
}
