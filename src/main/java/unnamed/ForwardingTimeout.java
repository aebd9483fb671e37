/*
 * Wraps another Timeout and forwards every overridden operation to it, returning whatever the
 * delegate returns. delegate is a public, non-final field, so the target can be replaced after
 * construction.
 */
package unnamed;

import java.io.InterruptedIOException;
import java.util.concurrent.TimeUnit;

public final class ForwardingTimeout extends Timeout {

    public Timeout delegate;

    public ForwardingTimeout(Timeout delegate) {
        // Calling getClass makes a null delegate fail here with a NullPointerException instead of
        // on first use.
        delegate.getClass();
        this.delegate = delegate;
    }

    @Override
    public final Timeout clearDeadline() {
        // The delegate's own return value is passed back, not this wrapper, so a chained call
        // continues on the delegate.
        return this.delegate.clearDeadline();
    }

    @Override
    public final Timeout clearTimeout() {
        return this.delegate.clearTimeout();
    }

    @Override
    public final long deadlineNanoTime() {
        return this.delegate.deadlineNanoTime();
    }

    @Override
    public final Timeout deadlineNanoTime(long deadlineNanoTime) {
        return this.delegate.deadlineNanoTime(deadlineNanoTime);
    }

    @Override
    public final boolean hasDeadline() {
        return this.delegate.hasDeadline();
    }

    @Override
    public final void throwIfReached() throws InterruptedIOException {
        this.delegate.throwIfReached();
    }

    @Override
    public final Timeout g(long timeout) {
        TimeUnit.MILLISECONDS.getClass();
        return this.delegate.g(timeout);
    }
}
