/*
 * Runnable that resumes the held continuation with Unit through resumeUndispatched on the given
 * dispatcher. With kotlinx coroutines this continues the resumed code on the thread running run()
 * instead of dispatching it again.
 */
package unnamed;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlin.Unit;

public final class ResumeUndispatched implements Runnable {

    private final CoroutineDispatcher dispatcher;

    private final CancellableContinuation continuation;

    public ResumeUndispatched(CoroutineDispatcher dispatcher, CancellableContinuation continuation) {
        this.dispatcher = dispatcher;
        this.continuation = continuation;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.continuation.resumeUndispatched(this.dispatcher, Unit.INSTANCE);
    }
}
