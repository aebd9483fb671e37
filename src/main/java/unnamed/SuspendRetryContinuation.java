/*
 * Resumes owner.execute after a suspension. It stores the result it was resumed with, sets bit 31
 * of suspendState, and re-enters execute with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendRetryContinuation extends ContinuationImpl {
    public Object result;
    public final SuspendTask owner;
    public int suspendState;

    public SuspendRetryContinuation(SuspendTask owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.suspendState |= 0x80000000;
        return this.owner.execute(null, this);
    }
}
