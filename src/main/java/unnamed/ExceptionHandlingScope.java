/*
 * Deferred coroutine base whose job failures are passed to the context's coroutine exception
 * handler; returning true marks each one as handled.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;

public class ExceptionHandlingScope extends DeferredBase {
    public ExceptionHandlingScope(CoroutineContext parentContext, boolean isLazy) {
        super(parentContext, true, isLazy);
    }

    @Override
    public boolean handleJobException(Throwable exception) {
        CoroutineExceptions.handleCoroutineException(getContext(), exception);
        return true;
    }
}
