/*
 * Resumption frame for loadBookSource: invokeSuspend stores the result, flags the label and calls
 * loadBookSource again with this frame.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation9 extends ContinuationImpl {
    public MutableState owner;
    public int suspendLabel;
    public Object result;

    public SuspendContinuation9(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume, telling the callee to continue from this frame instead of
        // starting anew.
        this.suspendLabel |= Integer.MIN_VALUE;
        return OnlineChapterComposablesKt.loadBookSource(null, null, null, null, null, null, null, null, this);
    }
}
