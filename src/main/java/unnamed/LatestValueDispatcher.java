/*
 * Coalesces version notifications so a callback sees the latest value of an AtomicReference
 * without piling up executor tasks. dispatch records the highest version and queues this Runnable
 * at most once. run reads the reference, delivers the value if it differs from the last one
 * delivered, and repeats until no newer version has arrived. scheduled and latestVersion are
 * shared under the object's lock.
 */
package unnamed;

import java.util.Objects;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;

public final class LatestValueDispatcher implements Runnable {
    /**
     * Initial lastValue sentinel. It equals no real value, so the first value read, even null, is
     * delivered.
     */
    public static final Object UNSET = new Object();

    public final AtomicReference source;

    public final Executor executor;

    public final ResultCallback callback;

    public final AtomicBoolean active = new AtomicBoolean(true);

    public Object lastValue = UNSET;

    /**
     * Starts at -1, so the first dispatch with any version of 0 or more is accepted.
     */
    public int latestVersion = -1;

    public boolean scheduled = false;

    public LatestValueDispatcher(AtomicReference atomicReference, Executor executor, ResultCallback resultCallback) {
        this.source = atomicReference;
        this.executor = executor;
        this.callback = resultCallback;
    }

    // Schedules delivery of the current value when a newer version arrives; only one run is queued at a time.
    public final void dispatch(int version) {
        synchronized (this) {
            // Stale or repeated versions are dropped: with latestVersion at 5, dispatch(5) and
            // dispatch(3) return at once.
            if (!this.active.get() || version <= this.latestVersion) {
                return;
            }
            this.latestVersion = version;
            if (this.scheduled) {
                return;
            }
            this.scheduled = true;
        }
        try {
            this.executor.execute(this);
        } catch (Throwable unused) {
            // If the executor rejects the task, scheduled is cleared so that a later, higher
            // version can queue again.
            synchronized (this) {
                this.scheduled = false;
            }
        }
    }

    @Override
    public final void run() {
        Object obj;
        int version;
        synchronized (this) {
            if (!this.active.get()) {
                this.scheduled = false;
                return;
            } else {
                obj = this.source.get();
                version = this.latestVersion;
            }
        }
        do {
            if (!Objects.equals(this.lastValue, obj)) {
                this.lastValue = obj;
                if (obj instanceof Failure) {
                    this.callback.onError(null);
                } else {
                    this.callback.onResult(obj);
                }
            }
            synchronized (this) {
                // If dispatch raised the version during the callback, for example read at 4 while
                // 6 arrived, the loop re-reads and delivers again instead of queuing another run.
                if (version == this.latestVersion || !this.active.get()) {
                    this.scheduled = false;
                    return;
                } else {
                    obj = this.source.get();
                    version = this.latestVersion;
                }
            }
        } while (true);
    }
}
