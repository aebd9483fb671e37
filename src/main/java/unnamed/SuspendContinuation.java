/*
 * Resumption object for SyncSession.loadPending. When resumed, invokeSuspend records the result,
 * sets the top bit of stateLabel and calls loadPending again with this same object.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public SyncSession outerOwner;
    public SelectionEvent savedCall;
    public int stateLabel;
    public Object suspendResumptionResult;
    public final SyncSession this$0;

    public SuspendContinuation(SyncSession syncSession, Continuation continuation2) {
        super(continuation2);
        this.this$0 = syncSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.suspendResumptionResult = obj;
        // Sets the sign bit while keeping the low bits of the label intact.
        this.stateLabel |= Integer.MIN_VALUE;
        return this.this$0.loadPending(this);
    }
}
