/*
 * Reads a ReadableResource as an InputStream, starting at a given offset. It fetches the resource
 * in chunks of at most 256 KiB into buffer, and both read methods serve bytes from that buffer,
 * calling fillBuffer once it is used up. close only sets a flag; later reads go to
 * ThrowHelper.throwIOException.
 */
package unnamed;

import java.io.InputStream;

public final class ChunkedReadStream extends InputStream {
    public final ReadableResource source;
    public long sourceOffset;
    /**
     * Starts empty so the first read triggers a fetch; bufferPos equal to buffer.length means the
     * chunk is used up.
     */
    public byte[] buffer = new byte[0];
    public int bufferPos = 0;
    public boolean closed = false;

    public ChunkedReadStream(ReadableResource readableResource, long offset) {
        this.source = readableResource;
        this.sourceOffset = offset;
    }

    @Override // java.io.InputStream, java.io.Closeable, java.lang.AutoCloseable
    public final void close() {
        this.closed = true;
    }

    public final boolean fillBuffer() {
        if (this.bufferPos < this.buffer.length) {
            return true;
        }
        long offset = this.sourceOffset;
        ReadableResource readableResource = this.source;
        // The stream ends once the offset reaches getSize(), which is asked again on every refill.
        if (offset >= readableResource.getSize()) {
            return false;
        }
        // Requests min(262144, remaining) bytes at sourceOffset. For example, a size of 600000
        // read from offset 0 comes in chunks of 262144, 262144 and 75712.
        byte[] readBytes = readableResource.readBytes((int) Math.min(262144L, readableResource.getSize() - this.sourceOffset), this.sourceOffset);
        this.buffer = readBytes;
        this.bufferPos = 0;
        // Advances by the bytes actually returned, which may be fewer than requested.
        this.sourceOffset = readBytes.length + this.sourceOffset;
        // An empty chunk counts as end of stream, so reads do not keep fetching nothing.
        return !(readBytes.length == 0);
    }

    @Override // java.io.InputStream
    public final int read(byte[] dest, int offset, int length) {
        dest.getClass();
        if (this.closed) {
            ThrowHelper.throwIOException("stream closed");
            return 0;
        }
        // A zero length returns 0 before any fetch, even at end of stream, as InputStream
        // requires.
        if (length == 0) {
            return 0;
        }
        if (!fillBuffer()) {
            return -1;
        }
        // Copies no more than the current chunk holds, so one call never spans two chunks and
        // callers may get short reads.
        int min = Math.min(length, this.buffer.length - this.bufferPos);
        System.arraycopy(this.buffer, this.bufferPos, dest, offset, min);
        this.bufferPos += min;
        return min;
    }

    @Override // java.io.InputStream
    public final int read() {
        if (this.closed) {
            ThrowHelper.throwIOException("stream closed");
            return 0;
        }
        if (!fillBuffer()) {
            return -1;
        }
        byte[] bytes = this.buffer;
        int pos = this.bufferPos;
        this.bufferPos = pos + 1;
        // The mask turns the signed byte into 0 to 255, keeping -1 free to mean end of stream.
        return bytes[pos] & 255;
    }
}
