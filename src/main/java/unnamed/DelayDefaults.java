/*
 * Default delay behaviour for a DelayDispatcher. delay returns Unit at once for zero or negative
 * times; otherwise it parks a cancellable continuation and has the dispatcher resume it later.
 * invokeOnTimeout ignores its dispatcher argument and forwards to the shared default delay.
 */
package unnamed;
import kotlinx.coroutines.CancellableContinuationImpl;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.DisposableHandle;
import kotlin.Unit;

public abstract class DelayDefaults {

    @InternalApi
    public static Object delay(DelayDispatcher delay, long timeMillis, Continuation actual) {
        Unit unit = Unit.a;
        if (timeMillis <= 0) {
            return unit;
        }
        CancellableContinuationImpl continuation = new CancellableContinuationImpl(ChapterStore.intercepted(actual), 1);
        continuation.initCancellability();
        delay.scheduleResumeAfterDelay(timeMillis, continuation);
        Object result = continuation.getResult();
        // COROUTINE_SUSPENDED must be passed up so the caller suspends; any other result means it
        // has already resumed.
        if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
            return result;
        }
        return unit;
    }

    public static DisposableHandle invokeOnTimeout(DelayDispatcher delayDispatcher, long timeMillis, Runnable block, CoroutineContext context) {
        return DefaultDelayHolder.getDefaultDelay().invokeOnTimeout(timeMillis, block, context);
    }
}
