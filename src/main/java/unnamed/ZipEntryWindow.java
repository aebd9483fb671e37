/*
 * Serves a DataSource's bytes from start up to end through readAt, moving position forward with
 * each read; a negative length gives an empty window.
 */
package unnamed;

import java.io.InputStream;

/** The bytes [start, start + length) of a {@link DataSource} as a stream (an entry's data). */
public final class ZipEntryWindow extends InputStream {
    private final DataSource source;
    private long position;
    private final long end;

    public ZipEntryWindow(DataSource source, long start, long length) {
        this.source = source;
        this.position = start;
        this.end = start + Math.max(0L, length);
    }

    @Override
    public int read() {
        byte[] one = new byte[1];
        return read(one, 0, 1) <= 0 ? -1 : one[0] & 0xff;
    }

    @Override
    public int read(byte[] target, int offset, int length) {
        if (length == 0) {
            return 0;
        }
        if (position >= end) {
            return -1;
        }
        // The request is clipped to the bytes left, so no read passes end, and the cast cannot
        // overflow because the result is at most length.
        int n = source.readAt(position, target, offset, (int) Math.min(length, end - position));
        if (n <= 0) {
            return -1;
        }
        position += n;
        return n;
    }

    @Override
    public int available() {
        return (int) Math.min(Integer.MAX_VALUE, end - position);
    }
}
