/*
 * A continuation for a suspending ResumeOwner call. On resumption it stores the result, sets the
 * sign bit of resumeState, and calls owner.resume again with itself as the continuation.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OwnerContinuation extends ContinuationImpl {
    public Object cachedArg;
    public final ResumeOwner owner;
    public Object result;
    public int resumeState;

    public OwnerContinuation(ResumeOwner owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public Object invokeSuspend(Object p1) {
        this.result = p1;
        resumeState |= Integer.MIN_VALUE;
        return owner.resume(null, this);
    }
}
