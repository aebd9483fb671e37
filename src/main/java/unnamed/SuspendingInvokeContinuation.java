/*
 * Continuation for ChainedInvoker.invokeChain. It keeps the scope, caller flow, channel, job and
 * argument fields alongside the resumed result.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendingInvokeContinuation extends ContinuationImpl {
    public CallScope scope;
    public ChainedInvoker callerState;
    public CallerFlow callerFlow;
    public CallerChannel callerChannel;
    public CallJob job;
    public Object argument;
    public int resultState;
    public final ChainedInvoker owner;
    public Object result;
    public int resultFlag;

    public SuspendingInvokeContinuation(ChainedInvoker owner, Continuation continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.resultState |= Integer.MIN_VALUE;
        // Sets the sign bit of resultState to mark a resume, then re-enters invokeChain with null
        // for every argument except this continuation.
        return this.owner.invokeChain(null, null, null, null, null, this);
    }
}
