/*
 * Closeable file data source with three modes, picked by the constructor and kept in kind. Mode 0
 * opens a FileInputStream and reads at absolute offsets with pread on its descriptor, so reads
 * never move a shared file position. Mode 1 holds a descriptor together with an owner that is
 * closed along with it, if one is set. Mode 2 is a pool of up to four idle InflaterContext objects
 * guarded by a lock object, and close dispatches on kind to release whichever resource the mode
 * holds.
 */
package unnamed;

import android.system.ErrnoException;
import android.system.Os;

import java.io.Closeable;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;

public final class PreadFileSource implements Closeable, DataSource {
    public final byte kind;
    public final Object source;
    public final Object handle;

    public PreadFileSource(File file) {
        try {
            this.kind = (byte) 0;
            // getClass() throws NullPointerException for a null file before any stream is opened.
            file.getClass();
            this.source = new FileInputStream(file);
            this.handle = ((FileInputStream) this.source).getFD();
        } catch (Throwable th) {
            // FileNotFoundException or IOException from opening the file leaves through
            // sneakyThrow without being wrapped.
            throw sneakyThrow(th);
        }
    }

    @Override // unnamed.DataSource
    public int readAt(long j, byte[] bArr, int i, int i2) {
        try {
            try {
                // pread reads at offset j without changing the descriptor's position. It can
                // return fewer bytes than requested, and 0 at end of file.
                return Os.pread((FileDescriptor) this.handle, bArr, i, i2, j);
            } catch (ErrnoException e) {
                // The errno failure is wrapped in an IOException, which sneakyThrow then rethrows
                // even though the method declares no throws clause.
                throw new IOException(Strings.concat("pread 失败: ", e.getMessage()), e);
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    @Override // java.io.Closeable, java.lang.AutoCloseable
    public final void close() throws IOException {
        switch (this.kind) {
            case 0:
                ((FileInputStream) this.source).close();
                return;
            case 1:
                Closeable closeable = (Closeable) this.source;
                if (closeable != null) {
                    closeable.close();
                    return;
                }
                return;
            default:
                Iterable drainToList;
                // The pool is copied and cleared while the lock is held, and the contexts are
                // closed only after the lock is released. A failure while closing one context is
                // swallowed, so the rest are still closed.
                synchronized (this.source) {
                    drainToList = ListUtils.drainToList((SourcePool) this.handle);
                    ((SourcePool) this.handle).clear();
                }
                for (InflaterContext sharedSource : (Iterable<InflaterContext>) drainToList) {
                    try {
                        sharedSource.close();
                    } catch (Throwable unused) {
                    }
                }
                return;
        }
    }

    @Override // unnamed.DataSource
    public byte[] readBytes(int i, long j) {
        // Keeps reading until i bytes are read or readAt returns 0 or less. For example, asking
        // for 100 bytes at offset 0 of a 60-byte file reads 60 bytes, stops on the next 0, and
        // returns a 60-byte copy.
        byte[] bArr = new byte[i];
        int i2 = 0;
        while (i2 < i) {
            int readAt = readAt(j, bArr, i2, i - i2);
            if (readAt <= 0) {
                break;
            }
            i2 += readAt;
            j += readAt;
        }
        return i2 == i ? bArr : Arrays.copyOf(bArr, i2);
    }

    /**
     * Puts the context back in the pool while the pool holds fewer than four. Otherwise the
     * context is closed, after the lock has been released.
     */
    public void recycle(InflaterContext sharedSource) {
        boolean z;
        synchronized (this.source) {
            SourcePool sourcePool = (SourcePool) this.handle;
            if (sourcePool.size() < 4) {
                sourcePool.addLast(sharedSource);
                z = true;
            } else {
                z = false;
            }
        }
        if (z) {
            return;
        }
        sharedSource.close();
    }

    /** An idle pooled InflaterContext (mode 2), or null when the pool is empty. */
    public InflaterContext take() {
        synchronized (this.source) {
            return ((SourcePool) this.handle).pollLast();
        }
    }

    /**
     * Mode 1: handle is the descriptor used by readAt, and source is the owner that close() closes
     * if it is non-null.
     */
    public PreadFileSource(FileDescriptor fileDescriptor, PreadFileSource preadFileSource) {
        this.kind = (byte) 1;
        this.handle = fileDescriptor;
        this.source = preadFileSource;
    }

    /**
     * Mode 2: source is the lock object and handle is the empty pool that recycle and take share.
     */
    public PreadFileSource() {
        this.kind = (byte) 2;
        this.source = new Object();
        this.handle = new SourcePool();
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
