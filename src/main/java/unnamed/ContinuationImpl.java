/*
 * Holds the locals and progress of a suspended CoroutineFlowMerger.merge call so that call can be
 * resumed.
 */
package unnamed;
import kotlin.coroutines.Continuation;

/**
 * Suspended state of {@link CoroutineFlowMerger#merge}.
 */
public final class ContinuationImpl extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public MergeSource source;
    public MergeState firstState;
    public MergeCollector collector;
    public MergeState secondState;
    public MergeJob job;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit of label after storing the resumed value, then re-enters merge with
        // this continuation as its last argument.
        label |= Integer.MIN_VALUE;
        Object merged = CoroutineFlowMerger.merge(null, 0L, null, this);
        return merged;
    }

    public ContinuationImpl(Continuation continuation) {
        super(continuation);
    }
}
