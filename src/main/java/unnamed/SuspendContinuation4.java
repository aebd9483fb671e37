/*
 * Continuation for the suspending SpreadRenderer.isGifPage call. On resume it stores the result
 * and calls back into that method, passing itself.
 */
package unnamed;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation4 extends ContinuationImpl {
    public int flags;
    public int state;
    public final SpreadRenderer owner;
    public Object value;

    public SuspendContinuation4(SpreadRenderer pageRenderer, Continuation continuation) {
        super(continuation);
        this.owner = pageRenderer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.value = obj;
        // Setting the sign bit marks this continuation as resumed; the method then re-enters with
        // 0 as its first argument.
        this.flags |= Integer.MIN_VALUE;
        return this.owner.isGifPage(0, this);
    }
}
