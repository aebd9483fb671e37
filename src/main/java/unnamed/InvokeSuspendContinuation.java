/*
 * Kotlin continuation for AbstractPlaybackController.applyPendingUpdate. On resume it records the
 * result and sets the sign bit of resumeState. It then calls applyPendingUpdate with a null first
 * argument and itself, so the method continues from its saved point.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class InvokeSuspendContinuation extends ContinuationImpl {
    public final AbstractPlaybackController outer;
    public AbstractPlaybackController pendingState;
    public LongValueState pendingValue;
    public Object result;
    public int resumeState;

    public InvokeSuspendContinuation(AbstractPlaybackController outer, Continuation completion) {
        super(completion);
        this.outer = outer;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        resumeState |= 0x80000000;
        return outer.applyPendingUpdate(null, this);
    }
}
