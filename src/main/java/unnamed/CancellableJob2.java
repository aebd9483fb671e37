package unnamed;
import kotlin.coroutines.CoroutineContext;

public final class CancellableJob2 extends ScopedJob {
    public CancellableJob2(CoroutineContext coroutineContext, ParentContinuation continuation) {
        super(coroutineContext, continuation);
    }

    @Override
    public boolean childCancelled(Throwable th) {
        // A child failing with this cause counts as handled without cancelling this job.
        if (th instanceof CancellationCause) {
            return true;
        }
        // Any other cause cancels this job; the result says whether the cancellation was handled.
        return cancelImpl$kotlinx_coroutines_core(th);
    }
}
