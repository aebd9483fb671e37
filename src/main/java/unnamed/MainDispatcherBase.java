/*
 * Abstract dispatcher base extending MainDispatcher that also implements Delay. delay and
 * invokeOnTimeout forward to the DelayKt helpers with this dispatcher, while subclasses supply
 * getImmediate and scheduleResumeAfterDelay.
 */
package unnamed;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.CancellableContinuation;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlinx.coroutines.Delay;
import kotlinx.coroutines.DisposableHandle;

public abstract class MainDispatcherBase extends MainDispatcher implements Delay {

    /**
     * Only public constructor; the marker is ignored and the private no-arg constructor runs, so
     * subclasses must pass a marker.
     */
    public MainDispatcherBase(DefaultConstructorMarker marker) {
        this();
    }

    @Override
    @LegacyApi
    public Object delay(long timeMillis, Continuation continuation) {
        return DelayKt.delay(this, timeMillis, continuation);
    }

    @Override
    public DisposableHandle invokeOnTimeout(long timeMillis, Runnable block, CoroutineContext context) {
        return DelayKt.invokeOnTimeout(this, timeMillis, block, context);
    }

    private MainDispatcherBase() {
    }

    public abstract MainDispatcherBase getImmediate();

    @Override
    public abstract void scheduleResumeAfterDelay(long timeMillis, CancellableContinuation continuation);
}
