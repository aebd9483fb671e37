/*
 * Wraps a two-argument function as a coroutine body. The constructor builds its continuation once,
 * passing this object in both remaining arguments, and onStart launches that continuation
 * cancellably with this object.
 */
package unnamed;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class CoroutineStarter extends ExceptionHandlingScope {

    private final Continuation continuation;

    public CoroutineStarter(ExecutionContext coroutineContext, Function2 function2) {
        super(coroutineContext, false);
        this.continuation = ComparisonUtil.createContinuation(function2, this, this);
    }

    @Override
    public void onStart() {
        CoroutineLaunch.startCoroutineCancellable(this.continuation, this);
    }
}
