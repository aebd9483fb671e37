/*
 * Continuation frame for a suspend call. On resume it stores the result, sets the sign bit of
 * label and calls the owner's call method again, passing itself so the owner can continue from
 * this frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ResumableContinuation extends ContinuationImpl {
    public ResumableContinuation(SuspendLambda owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit marks this frame as resumed while keeping the lower label bits intact.
        this.label |= Integer.MIN_VALUE;
        return owner.call(null, null, this);
    }

    public Object result;
    public int label;
    public final SuspendLambda owner;
    public boolean resumed;
}
