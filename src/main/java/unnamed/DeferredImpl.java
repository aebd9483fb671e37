/*
 * A Deferred whose await, getCompleted and getOnAwait forward to DeferredBase's internal
 * implementations. The constructor passes the parent context and the active flag to the base, with
 * the middle flag always true.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.selects.SelectClause;

public class DeferredImpl extends DeferredBase implements Deferred {
    public DeferredImpl(CoroutineContext parent, boolean active) {
        super(parent, true, active);
    }

    /**
     * Static form of await that takes the receiver explicitly; the instance await forwards here.
     */
    public static <T> Object await$suspendImpl(DeferredImpl this_, Continuation continuation) {
        return this_.awaitInternal(continuation);
    }

    @Override
    public Object await(Continuation continuation) {
        return await$suspendImpl(this, continuation);
    }

    @Override
    public Object getCompleted() {
        return super.getCompletedInternal$kotlinx_coroutines_core();
    }

    @Override
    public SelectClause getOnAwait() {
        return super.getOnAwaitInternal();
    }
}
