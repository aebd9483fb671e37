/*
 * Forwards each event to the wrapped listener until cancel is called; the flag is atomic, so a
 * cancel on one thread is seen by later dispatches on others.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicBoolean;

public final class GuardedListener implements Listener {
    public final Listener delegate;
    public final AtomicBoolean cancelled = new AtomicBoolean(false);

    public GuardedListener(Listener delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void dispatch(ListenerEvent event) {
        if (!cancelled.get()) {
            delegate.dispatch(event);
        }
    }

    public final void cancel() {
        cancelled.set(true);
    }
}
