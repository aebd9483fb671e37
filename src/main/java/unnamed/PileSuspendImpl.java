/*
 * Suspension frame for TimeoutDensity.awaitOrNull. invokeSuspend stores the resumed value, sets
 * label's sign bit to mark a resumption, and re-enters awaitOrNull on the captured owner with
 * zero, null and this frame.
 */
package unnamed;
import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class PileSuspendImpl extends ContinuationImpl {
    public Object result;
    public int label;
    public final TimeoutDensity this$0;

    public PileSuspendImpl(TimeoutDensity owner, Continuation frame) {
        super(frame);
        this.this$0 = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.awaitOrNull(0L, null, this);
    }
}
