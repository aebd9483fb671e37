/*
 * Serves a ReadableResource through a proxy file descriptor. The platform calls onGetSize and
 * onRead as the descriptor is read, and onRelease when it is closed. Reads are counted in a shared
 * AtomicLong against an optional byte budget. Source failures are logged and turned into
 * ErrnoException with EIO, and release goes to RemotePdfLoader.closeRemotePdf.
 */
package unnamed;

import android.os.HandlerThread;
import android.os.ProxyFileDescriptorCallback;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.util.Log;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicLong;

public final class PdfProxyCallback extends ProxyFileDescriptorCallback {
    public final ReadableResource dataSource;
    /**
     * Maximum total bytes served, or null for no limit.
     */
    public final Long budgetBytes;
    public final AtomicLong bytesRead;
    public final String label;
    public final AtomicBoolean released;
    public final HandlerThread thread;

    public PdfProxyCallback(ReadableResource dataSource, Long budgetBytes, AtomicLong bytesRead, String label, AtomicBoolean released, HandlerThread thread) {
        this.dataSource = dataSource;
        this.budgetBytes = budgetBytes;
        this.bytesRead = bytesRead;
        this.label = label;
        this.released = released;
        this.thread = thread;
    }

    @Override
    public final long onGetSize() throws ErrnoException {
        try {
            return this.dataSource.getSize();
        } catch (Throwable th) {
            Log.w("RemotePdf", "getSize 失败: ".concat(this.label), th);
            throw new ErrnoException("getSize", OsConstants.EIO);
        }
    }

    @Override
    public final int onRead(long offset, int size, byte[] buffer) throws ErrnoException {
        String msg = "read offset=" + offset + " size=" + size;
        // Zero or negative sizes return 0 without touching the source or the budget.
        if (size <= 0) {
            return 0;
        }
        try {
            Long budget = this.budgetBytes;
            // The check runs before the read. With a 10 MiB budget and 4 KiB short of it already
            // read, an 8 KiB request fails with EFBIG even though part of it would fit.
            if (budget != null && this.bytesRead.get() + size > budget.longValue()) {
                Log.w("RemotePdf", "远程 PDF 后台读取达到上限 " + (budget.longValue() / 1048576L) + "MiB: " + this.label);
                throw new ErrnoException("coverBudget", OsConstants.EFBIG);
            }
            byte[] chunk = this.dataSource.readBytes(size, offset);
            // Copies no more than was requested, the buffer holds or the chunk returned. A short
            // chunk gives a short read, and only the copied count is added to bytesRead.
            int count = Math.min(chunk.length, Math.min(size, buffer.length));
            if (count > 0) {
                ArrayOps.copyInto(chunk, buffer, 0, 0, count, 6);
            }
            this.bytesRead.addAndGet(count);
            return count;
        } catch (ErrnoException e) {
            throw e;
        } catch (Throwable th) {
            Log.w("RemotePdf", msg + " 失败: " + this.label, th);
            throw new ErrnoException(msg, OsConstants.EIO);
        }
    }

    @Override
    public final void onRelease() {
        // Passes the shared released flag and the thread along with the source to the close
        // routine.
        RemotePdfLoader.closeRemotePdf(this.released, this.thread, this.dataSource, this.label);
    }
}
