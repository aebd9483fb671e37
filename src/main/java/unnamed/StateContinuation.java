/*
 * Continuation frame for SyncSession.releasePending, holding the session, the resumed result and
 * the state-machine label.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class StateContinuation extends ContinuationImpl {
    public SyncSession session;
    public Object result;
    public int label;
    public final SyncSession owner;

    @Override
    public final Object invokeSuspend(Object value) {
        this.result = value;
        // Setting the sign bit of label lets releasePending recognise a resumed call and reuse
        // this frame.
        this.label |= Integer.MIN_VALUE;
        return this.owner.releasePending(this);
    }

    public StateContinuation(SyncSession syncSession, Continuation initialSelectContinuation) {
        super(initialSelectContinuation);
        this.owner = syncSession;
    }
}
