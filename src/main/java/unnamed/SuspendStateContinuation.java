/*
 * Continuation state for CoroutineFlowMerger.merge: the fields keep its values across suspensions,
 * and invokeSuspend saves the result and calls merge again with null and zero arguments plus this
 * continuation.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class SuspendStateContinuation extends ContinuationImpl {
    public int label;
    public TimeoutDensity timeoutDensity;
    public float value;
    public Function2 block;
    public w04 counter;
    public BitSet2 bits;
    public JobHandle job;
    public Object result;

    public SuspendStateContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Integer.MIN_VALUE sets the sign bit of label, which tells merge that this continuation
        // is resuming so it restores its state from these fields.
        this.label |= Integer.MIN_VALUE;
        return CoroutineFlowMerger.merge(null, 0L, 0, null, this);
    }
}
