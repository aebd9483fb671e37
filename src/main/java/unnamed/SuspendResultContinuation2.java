/*
 * Continuation state for a suspending SegmentLoader.clientFor call: the fields hold that
 * function's values across suspension points, and invokeSuspend stores the result and re-enters
 * clientFor with this continuation.
 */
package unnamed;

import java.util.HashMap;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlinx.coroutines.sync.Mutex;

public final class SuspendResultContinuation2 extends ContinuationImpl {
    public Mutex cache;
    public Long key;
    public long offset;
    public HashMap map;
    public final SegmentLoader owner;
    public Object result;
    public int label;

    public SuspendResultContinuation2(SegmentLoader segmentLoader, Continuation continuation) {
        super(continuation);
        this.owner = segmentLoader;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit of label marks this continuation as resuming, so clientFor
        // continues from the saved state instead of starting fresh.
        this.label |= 0x80000000;
        return this.owner.clientFor(0L, this);
    }
}
