/*
 * Lets an ordered data stream jump to absolute offsets by marking its start, then either skipping
 * forward or resetting to the start and skipping again.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;

public final class SeekableByteOrderedDataInputStream extends OrderedDataInputStream {
    public SeekableByteOrderedDataInputStream(InputStream stream) {
        super(stream);
        if (!stream.markSupported()) {
            Assertions.fail("Cannot create SeekableByteOrderedDataInputStream with stream that does not support mark/reset");
        }
        // The unlimited read limit keeps the mark valid however far the stream is read.
        this.stream.mark(Integer.MAX_VALUE);
    }

    public void seekTo(long offset) throws IOException {
        // At position 100, seekTo(40) resets and skips 40 from the start; at position 10,
        // seekTo(50) skips only the gap of 40.
        if (this.position > offset) {
            this.position = 0;
            this.stream.reset();
        } else {
            offset -= this.position;
        }
        skipFully((int) offset);
    }

    public SeekableByteOrderedDataInputStream(byte[] bytes) {
        super(bytes);
        this.stream.mark(Integer.MAX_VALUE);
    }
}
