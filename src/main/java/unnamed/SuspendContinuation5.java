/*
 * Continuation for the suspending preScroll of its owner: on resume it stores the result and calls
 * preScroll again with itself.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation5 extends ContinuationImpl {
    public Object result;
    public int label;
    public final NestedScrollHelper owner;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit of label marks the call as a resumption, following the Kotlin
        // coroutine state-machine convention, so preScroll continues from its saved state.
        this.label |= Integer.MIN_VALUE;
        return owner.preScroll(0L, 0L, this);
    }

    public SuspendContinuation5(NestedScrollHelper healthNestedScrollConnection, Continuation completion) {
        super(completion);
        this.owner = healthNestedScrollConnection;
    }
}
