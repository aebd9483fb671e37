/*
 * Wraps a Function1 as a cancel handler that runs it at most once, even under repeated or
 * concurrent invoke calls. The guard is a volatile int that an atomic field updater flips from 0
 * to 1.
 */
package unnamed;
import kotlinx.coroutines.CancelHandler;
import kotlin.jvm.functions.Function1;

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater;

public final class OnceHandler extends CancelHandler {
    /**
     * The updater finds the field by this string, so the string must match the volatile int
     * field's name exactly.
     */
    private static final AtomicIntegerFieldUpdater _invoked$volatile$FU = AtomicIntegerFieldUpdater.newUpdater(OnceHandler.class, "_invoked" + '$' + "volatile");
    private final Function1 handler;
    private volatile int _invoked$volatile;

    public OnceHandler(Function1 function1) {
        this.handler = function1;
        this._invoked$volatile = 0;
    }

    private final int get_invoked$volatile() {
        return this._invoked$volatile;
    }

    private static final AtomicIntegerFieldUpdater get_invoked$volatile$FU() {
        return _invoked$volatile$FU;
    }

    private final void set_invoked$volatile(int i) {
        this._invoked$volatile = i;
    }

    @Override // unnamed.CancelHandler
    public final boolean getOnCancelling() {
        return true;
    }

    // Runs the handler only on the first call.
    @Override
    public final void invoke(Throwable th) {
        // Only the caller that wins the 0-to-1 swap runs the handler; every later or racing caller
        // sees 1 and does nothing.
        if (get_invoked$volatile$FU().compareAndSet(this, 0, 1)) {
            this.handler.invoke(th);
        }
    }
}
