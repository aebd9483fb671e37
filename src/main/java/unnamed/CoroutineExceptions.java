/*
 * Builds a CoroutineExceptionHandler from a two-argument function, and routes an exception to the
 * handler found in a coroutine context. It falls back to UncaughtCoroutineExceptions when no
 * handler is installed or when the handler itself throws.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineExceptionHandler;
import kotlin.jvm.functions.Function2;

public abstract class CoroutineExceptions {

    public static final CoroutineExceptionHandler CoroutineExceptionHandler(Function2 handler) {
        HandlerKey key = CoroutineExceptionHandler.Key;
        // Each call makes a new context element registered under CoroutineExceptionHandler.Key.
        // The element passes the context and the throwable straight to the given function.
        final class Handler extends AbstractContextElement implements CoroutineExceptionHandler {
            final Function2 handler;

            public Handler(Function2 handler, HandlerKey key) {
                super(key);
                this.handler = handler;
            }

            @Override
            public void handleException(CoroutineContext context, Throwable e) {
                handler.invoke(context, e);
            }
        }
        return new Handler(handler, key);
    }

    public static final void handleCoroutineException(CoroutineContext context, Throwable e) {
        try {
            // A handler that throws is caught below, and its failure is combined with the original
            // exception before the fallback runs.
            CoroutineExceptionHandler handler = (CoroutineExceptionHandler) context.get(CoroutineExceptionHandler.Key);
            if (handler != null) {
                handler.handleException(context, e);
                return;
            }
        } catch (Throwable t) {
            UncaughtCoroutineExceptions.handleUncaughtCoroutineException(context, handlerException(e, t));
            return;
        }
        // No handler installed in the context.
        UncaughtCoroutineExceptions.handleUncaughtCoroutineException(context, e);
    }

    /**
     * If the handler threw the same object, it is returned unchanged. Otherwise, with an original
     * IOException and an IllegalStateException thrown by the handler, the result is a
     * RuntimeException whose cause is the IllegalStateException, with the IOException attached as
     * suppressed.
     */
    public static final Throwable handlerException(Throwable e, Throwable t) {
        if (e == t) {
            return e;
        }
        RuntimeException rte = new RuntimeException("Exception while trying to handle coroutine exception", t);
        Constants.addSuppressed(rte, e);
        return rte;
    }
}
