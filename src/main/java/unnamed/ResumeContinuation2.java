/*
 * Suspension state for EmptyTitle.awaitScaledFloat: on resume it saves the result and calls that
 * function again with itself, so the call goes on from where it stopped.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.jvm.internal.Ref;

public final class ResumeContinuation2 extends ContinuationImpl {
    public Object result;
    public int label;
    public Ref.FloatRef owner;

    public ResumeContinuation2(Continuation completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object resumedResult) {
        result = resumedResult;
        // Setting the sign bit marks the label as a resumption, so awaitScaledFloat reuses this
        // object rather than making a new one.
        label = label | Integer.MIN_VALUE;
        return EmptyTitle.awaitScaledFloat(null, 0.0f, this);
    }
}
