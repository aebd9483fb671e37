/*
 * Holds the suspended state of ActionRunner.run (label, saved runner, session, last result)
 * between suspensions, and each resumption re-enters run with this same frame.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ActionContinuation extends ContinuationImpl {
    public final ActionRunner action;
    public ActionRunner savedAction;
    public SessionHandle session;
    public int label;
    public Object result;

    public ActionContinuation(ActionRunner actionRunner, Continuation continuationImpl2) {
        super(continuationImpl2);
        this.action = actionRunner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks the call as a resumption rather than a first call.
        this.label |= Integer.MIN_VALUE;
        return this.action.run(this);
    }
}
