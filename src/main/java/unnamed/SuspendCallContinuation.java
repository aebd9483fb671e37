/*
 * Holds the state of a suspending call across suspension. On resume it stores the result and
 * re-enters CoroutineFlowMerger.suspendCall with itself as the frame.
 */
package unnamed;
import androidx.compose.ui.input.pointer.AwaitPointerEventScope;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendCallContinuation extends ContinuationImpl {
    public AwaitPointerEventScope store;
    public SingleArgFunction target;
    public Object result;
    public int label;

    public SuspendCallContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks this frame as resumed, so the re-entered call
        // continues with it instead of starting afresh.
        this.label |= Integer.MIN_VALUE;
        return CoroutineFlowMerger.suspendCall(null, 0L, null, this);
    }
}
