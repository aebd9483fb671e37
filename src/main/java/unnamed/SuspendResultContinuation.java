package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

/**
 * Holds resume state for a suspending call into PointerConverter. invokeSuspend stores the
 * incoming result, then calls continueWith again with a null first argument and this object.
 */
public final class SuspendResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final PointerConverter owner;

    public SuspendResultContinuation(PointerConverter owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label while keeping its other bits, before control re-enters
        // continueWith.
        this.label |= Integer.MIN_VALUE;
        return this.owner.continueWith(null, this);
    }
}
