/*
 * Holds the suspension state for a suspending call on AbstractPlaybackController. On resume it
 * stores the result and re-enters advanceAfterPending with itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public final AbstractPlaybackController owner;

    public LoadContinuation(AbstractPlaybackController owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    /**
     * These fields carry the owner, the last result and the resume step from one suspension to the
     * next.
     */
    public AbstractPlaybackController savedOwner;
    public Object result;
    public int label;

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // flag the continuation as resumed before re-entering
        this.label |= Integer.MIN_VALUE;
        return owner.advanceAfterPending(this);
    }
}
