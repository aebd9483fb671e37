/*
 * One-shot scheduled future that runs a Callable at a fixed wall-clock time and reports the
 * outcome to a ResultCallback. Cancellation, completion and result retrieval go to a
 * CallbackFuture built by FutureFactory. Delay and ordering come from scheduledTimeMillis.
 */
package unnamed;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.Delayed;
import java.util.concurrent.RunnableScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

public final class DelayedCallableTask
implements RunnableScheduledFuture {
    /**
     * Holds the ResultCallback that run consumes. It starts null, so run does nothing until a
     * callback is stored here.
     */
    public final AtomicReference fireFlag = new AtomicReference<>(null);
    public final long scheduledTimeMillis;
    public final Callable $joinedCallable;
    public final CallbackFuture delegate;

    public DelayedCallableTask(Handler handler, long l, Callable callable) {
        this.scheduledTimeMillis = l;
        this.$joinedCallable = callable;
        this.delegate = FutureFactory.create(new Context2(this, handler, callable, (byte)13));
    }

    @Override
    public final boolean cancel(boolean bl) {
        return this.delegate.cancel(bl);
    }

    @Override
    public final int compareTo(Object object) {
        Delayed delayed = (Delayed)object;
        TimeUnit unit = TimeUnit.MILLISECONDS;
        // Orders tasks by remaining delay in milliseconds, so the earlier deadline sorts first;
        // equal deadlines compare as equal.
        return Long.compare(this.getDelay(unit), delayed.getDelay(unit));
    }

    @Override
    public final Object get() {
        return this.delegate.future.get();
    }

    @Override
    public final long getDelay(TimeUnit timeUnit) {
        // The delay turns negative once the scheduled time has passed: scheduled at 10000 ms with
        // the clock at 10250 gives -250 ms.
        return timeUnit.convert(this.scheduledTimeMillis - System.currentTimeMillis(), TimeUnit.MILLISECONDS);
    }

    @Override
    public final boolean isCancelled() {
        return this.delegate.isCancelled();
    }

    @Override
    public final boolean isDone() {
        return this.delegate.future.isDone();
    }

    @Override
    public final boolean isPeriodic() {
        return false;
    }

    @Override
    public final void run() {
        // getAndSet(null) removes the callback atomically, so even if run is called twice, only
        // one call invokes the callable.
        ResultCallback resultCallback = (ResultCallback)this.fireFlag.getAndSet(null);
        if (resultCallback != null) {
            try {
                resultCallback.onSuccess(this.$joinedCallable.call());
                return;
            }
            catch (Exception exception) {
                // An exception from the callable goes to onFailure instead of leaving run.
                resultCallback.onFailure(exception);
                return;
            }
        }
    }

    @Override
    public final Object get(long l, TimeUnit timeUnit) throws InterruptedException, TimeoutException {
        return this.delegate.future.get(l, timeUnit);
    }
}
