/*
 * Reads bytes from a SharedFile that several sources can share, and each source keeps its own read
 * position. Opening and closing are counted through openCount under the file's ReentrantLock.
 * Every seek and read on the shared handle runs while synchronized on the SharedFile, so two
 * sources cannot move the handle under each other. The handle is closed only when the last open
 * source closes after the file itself has been marked closed.
 */
package unnamed;

import java.io.IOException;
import java.util.concurrent.locks.ReentrantLock;

public final class FileSource implements ReadableSource {
    public final SharedFile file;
    public boolean closed;
    public long position;

    public FileSource(SharedFile sharedFile, long position) {
        this.file = sharedFile;
        this.position = position;
    }

    @Override
    public final void close() throws IOException {
        SharedFile file = this.file;
        if (this.closed) {
            return;
        }
        this.closed = true;
        ReentrantLock lock = file.lock;
        lock.lock();
        try {
            if (--file.openCount != 0) {
                return;
            }
            if (!file.closed) {
                return;
            }
        } finally {
            lock.unlock();
        }
        // The last open source of a closed file releases the handle
        synchronized (file) {
            file.handle.close();
        }
    }

    @Override
    public final long read(long byteCount, Buffer2 buffer) {
        try {
            buffer.getClass();
            if (!this.closed) {
                SharedFile sharedFile = this.file;
                long start = this.position;
                if (byteCount >= 0L) {
                    long end = start + byteCount;
                    long offset = start;
                    long total;
                    while (true) {
                        if (offset < end) {
                            BufferChunk chunk = buffer.reserveChunk(1);
                            byte[] bytes = chunk.data;
                            int limit = chunk.limit;
                            // Only the free space left in the chunk is filled, so limit never
                            // passes 8192.
                            int toRead = (int) Math.min(end - offset, 8192 - limit);
                            int bytesRead;
                            synchronized (sharedFile) {
                                bytes.getClass();
                                // Seek and read sit in one synchronized block because another
                                // source may move the shared handle between them.
                                sharedFile.handle.seek(offset);
                                bytesRead = 0;
                                while (bytesRead < toRead) {
                                    int read = sharedFile.handle.read(bytes, limit + bytesRead, toRead - bytesRead);
                                    if (read != -1) {
                                        bytesRead += read;
                                        continue;
                                    }
                                    // End of file with nothing read into this chunk becomes the -1
                                    // marker; a partial fill keeps its count and the outer loop
                                    // tries again.
                                    if (bytesRead == 0) {
                                        bytesRead = -1;
                                    }
                                    break;
                                }
                            }
                            if (bytesRead != -1) {
                                chunk.limit += bytesRead;
                                long count = bytesRead;
                                offset += count;
                                buffer.size += count;
                                continue;
                            }
                            // A chunk reserved for this call that received no bytes is unlinked
                            // and recycled, so the buffer gets no empty tail chunk.
                            if (chunk.pos == chunk.limit) {
                                buffer.head = chunk.pop();
                                BufferPool.recycle(chunk);
                            }
                            // -1 only when the whole call read nothing; after earlier progress the
                            // bytes read so far are returned instead.
                            if (start == offset) {
                                total = -1L;
                                break;
                            }
                        }
                        total = offset - start;
                        break;
                    }
                    if (total != -1L) {
                        this.position += total;
                    }
                    return total;
                }
                // A negative count goes to Failures.rejectValue and a closed source goes to
                // Failures.rejectState; 0 is returned if either call returns.
                Failures.rejectValue(MiscUtils.concatLongString(byteCount, "byteCount < 0: "));
                return 0L;
            }
            Failures.rejectState("closed");
            return 0L;
        } catch (Throwable th) {
            throw rethrow(th);
        }
    }

    @Override
    public final TimeoutPolicy timeout() {
        return TimeoutPolicy.NONE;
    }

    // Rethrows any throwable, checked or not, without wrapping it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
