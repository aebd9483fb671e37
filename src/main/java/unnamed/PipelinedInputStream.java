package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.util.ArrayDeque;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * A stream over a remote file of [size] bytes that reads ahead (SmbRandomAccessStream.openStream):
 * chunks of 262144 bytes are asked for through [submit] (offset, length) -> Future of the bytes,
 * up to four at once, and handed out in order. When a chunk's read fails, the rest of the file is
 * read through the stream that [resume] opens at the first byte not yet handed out (the resource's
 * own reads, which recover a lost handle).
 */
public final class PipelinedInputStream extends InputStream {
    private static final int CHUNK = 262144;
    private static final int DEPTH = 4;

    private final long size;
    private final Function2 submit;
    private final Function1 resume;
    private final ArrayDeque<Future> pending = new ArrayDeque<>();
    private long nextOffset;
    private long position;
    private byte[] buffer = new byte[0];
    private int bufferPos;
    private InputStream resumed;
    private boolean closed;

    public PipelinedInputStream(long size, Function2 submit, Function1 resume) {
        this.size = size;
        this.submit = submit;
        this.resume = resume;
    }

    /** True while unread bytes stand in the buffer or the next chunk brought some. */
    private boolean fill() throws IOException {
        if (bufferPos < buffer.length) return true;
        while (pending.size() < DEPTH && nextOffset < size) {
            int length = (int) Math.min(CHUNK, size - nextOffset);
            pending.add((Future) submit.invoke(nextOffset, length));
            nextOffset += length;
        }
        Future next = pending.poll();
        if (next == null) return false;
        try {
            buffer = (byte[]) next.get();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new InterruptedIOException("SMB read interrupted");
        } catch (ExecutionException e) {
            cancelPending();
            resumed = (InputStream) resume.invoke(position);
            buffer = new byte[0];
        }
        bufferPos = 0;
        return buffer.length > 0;
    }

    private void cancelPending() {
        for (Future future : pending) future.cancel(false);
        pending.clear();
    }

    @Override
    public int read(byte[] dest, int offset, int length) throws IOException {
        if (closed) throw new IOException("stream closed");
        if (length == 0) return 0;
        if (resumed == null && fill()) {
            int count = Math.min(length, buffer.length - bufferPos);
            System.arraycopy(buffer, bufferPos, dest, offset, count);
            bufferPos += count;
            position += count;
            return count;
        }
        if (resumed == null) return -1;
        int count = resumed.read(dest, offset, length);
        if (count > 0) position += count;
        return count;
    }

    @Override
    public int read() throws IOException {
        byte[] one = new byte[1];
        return read(one, 0, 1) == -1 ? -1 : one[0] & 255;
    }

    @Override
    public void close() throws IOException {
        closed = true;
        cancelPending();
        if (resumed != null) resumed.close();
    }
}
