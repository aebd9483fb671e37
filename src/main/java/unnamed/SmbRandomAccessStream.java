/*
 * A random-access reader over an SMB file that serves byte ranges and sequential streams. It
 * reopens the file once through a factory when a read fails with a recoverable error. readBytes
 * and close both synchronize on the instance and share the closed flag and the current file
 * handle. openStream builds a PipelinedInputStream of the fixed size whose fetches go through a
 * dispatching function named pipelineSubmit. Work runs on a shared cached thread pool made with
 * NamedDaemonThreadFactory.
 */
package unnamed;

import com.hierynomus.smbj.share.File;

import java.io.EOFException;
import java.io.InputStream;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class SmbRandomAccessStream implements ReadableResource {
    public static final ExecutorService executor = Executors.newCachedThreadPool(new NamedDaemonThreadFactory((byte) 8));

    public final kotlin.jvm.functions.Function2 factory;

    public SmbFileHandle file;

    /**
     * Taken from the first handle and not refreshed when the file is reopened.
     */
    public final long size;
    public boolean closed;

    public SmbRandomAccessStream(SmbFileHandle file, kotlin.jvm.functions.Function2 factory) {
        this.factory = factory;
        this.file = file;
        this.size = file.size;
    }

    @Override
    public long getSize() {
        return size;
    }

    @Override
    public InputStream openStream() {
        return new PipelinedInputStream(size,
                new DispatchingFunction(2, this, SmbRandomAccessStream.class, "pipelineSubmit", "pipelineSubmit(JI)Ljava/util/concurrent/Future;", 0, (byte) 3),
                new ActionDispatcher(this, (byte) 27));
    }

    @Override
    public byte[] readBytes(int count, long offset) {
        synchronized (this) {
            if (closed) throw new IllegalStateException("SMB random file is closed");
            // Returns an empty array for a non-positive count, or an offset at or past the end.
            // Otherwise the count is clipped to the end; for example, size 100, offset 90 and
            // count 20 read 10 bytes.
            if (count <= 0 || offset >= size) return new byte[0];
            int available = (int) Math.min(count, size - offset);
            if (available <= 0) return new byte[0];
            try {
                return readFully(file.file, offset, available);
            } catch (Throwable error) {
                RecoveryAction errorKind = CursorColumns.classifyRecovery(error);
                // Errors classed as NONE are rethrown unchanged. Any other class triggers one
                // reopen and one retry.
                if (errorKind == RecoveryAction.NONE) throw error;
                SmbFileHandle oldFile = file;
                try {
                    // Failures while closing the old handle are swallowed, so the reopen still
                    // happens.
                    oldFile.file.close();
                } catch (Throwable ignored) {
                }
                // The factory receives the path and the recovery class and returns the new handle.
                // The new handle also serves later reads and close.
                SmbFileHandle newFile = (SmbFileHandle) factory.invoke(oldFile.path, errorKind);
                file = newFile;
                // There is only one retry; a failure here goes straight to the caller.
                return readFully(newFile.file, offset, available);
            }
        }
    }

    public byte[] readFully(File file, long offset, int length) {
        try {
            byte[] buffer = new byte[length];
            int total = 0;
            while (total < length) {
                // smbj File.read takes a file offset, then a buffer offset and a length. It reads
                // from file position offset + total into the buffer at index total.
                int read = file.read(buffer, offset + total, total, length - total);
                // A zero or negative read before length is reached becomes an EOFException. Its
                // message carries the offset, the expected and actual counts, and the file size.
                if (read <= 0) {
                    throw new EOFException("SMB 短读：offset=" + offset + " expected=" + length + " actual=" + total + " fileSize=" + size);
                }
                total += read;
            }
            return buffer;
        } catch (Throwable error) {
            throw sneakyThrow(error);
        }
    }

    @Override
    public void close() {
        synchronized (this) {
            // Only the first call closes the file. After that, readBytes throws
            // IllegalStateException, and errors while closing are ignored.
            if (!closed) {
                closed = true;
                try {
                    file.file.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }

    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
