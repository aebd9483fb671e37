/*
 * Future that forwards every Future and listener-registration call to one delegate fixed for its
 * lifetime. The no-argument constructor builds that delegate from a resolver lambda capturing this
 * instance. The one-argument constructor adopts a given future. wrap returns an existing wrapper
 * as is, so wrappers are not nested.
 */
package unnamed;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class ForwardingListenableFuture implements ExecutableFuture {

    public final ExecutableFuture delegate;
    public Listener2 pendingCallback;

    // Creates its own delegate future from a resolver bound to this instance.
    public ForwardingListenableFuture() {
        this.delegate = FutureSupport.fromResolver(new ResolverLambda(this, (byte) 11));
    }

    public static ForwardingListenableFuture wrap(final ExecutableFuture future) {
        // Returns the argument itself when it already forwards. Otherwise it wraps the argument,
        // and the constructor rejects null.
        if (future instanceof ForwardingListenableFuture) {
            return (ForwardingListenableFuture) future;
        }
        return new ForwardingListenableFuture(future);
    }

    public ForwardingListenableFuture(ExecutableFuture delegate) {
        // Fails at construction with NullPointerException rather than on the first forwarded call.
        if (delegate == null) {
            throw new NullPointerException();
        }
        this.delegate = delegate;
    }
    @Override
    public final void execute(Runnable command, Executor executor) {
        // Listeners are registered on the delegate, so they run when the delegate completes.
        delegate.execute(command, executor);
    }
    @Override
    public boolean cancel(boolean mayInterruptIfRunning) {
        // cancel and both get methods can be overridden by subclasses, while execute and the
        // status queries are final.
        return delegate.cancel(mayInterruptIfRunning);
    }
    @Override
    public Object get() throws InterruptedException, ExecutionException {
        return delegate.get();
    }
    @Override
    public final boolean isCancelled() {
        return delegate.isCancelled();
    }
    @Override
    public final boolean isDone() {
        return delegate.isDone();
    }
    @Override
    public Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return delegate.get(timeout, unit);
    }
}
