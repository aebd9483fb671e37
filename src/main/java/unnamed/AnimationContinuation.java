/*
 * Keeps the locals and the resume label of a suspended CoroutineFlowMerger.b call. invokeSuspend
 * re-enters that method with this object so it can continue where it stopped.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;

public final class AnimationContinuation extends ContinuationImpl {
    public Function2 block;
    public JobHandle flow;
    public BitSet2 emitter;
    public float progress;
    public TimeoutDensity scope;
    public Ref.LongRef owner;
    public Object result;
    public int label;

    public AnimationContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override // unnamed.ContinuationImpl2
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label tells the re-entered method that it is resuming, so it
        // continues from the saved label rather than starting afresh.
        this.label |= Integer.MIN_VALUE;
        return CoroutineFlowMerger.b(null, 0L, 0, null, this);
    }
}
