/*
 * Continuation object for KomgaBookLoader.load. When resumed, it records the result, sets the top
 * bit of label and calls load again with null, 0 and itself.
 */
package unnamed;

import android.content.Context;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation7 extends ContinuationImpl {
    public String book;
    public Context context;
    public long issued;
    public int label;
    public final KomgaBookLoader owner;
    public Object result;

    public SuspendContinuation7(final KomgaBookLoader owner, final Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        // The OR with Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of label
        // intact.
        this.label |= -2147483648;
        return this.owner.load(null, 0L, this);
    }
}
