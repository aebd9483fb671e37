/*
 * Coroutine context element that receives exceptions through handleException and is keyed by
 * ExceptionHandlerKey, so context lookups by that key find it.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import java.lang.reflect.InvocationTargetException;

public interface ExceptionHandlerElement extends CoroutineContext.Element {
    ExceptionHandlerKey Key = ExceptionHandlerKey.$$INSTANCE;

    /**
     * Implementations may throw the two declared reflection exceptions, and callers must handle
     * them.
     */
    void handleException(CoroutineContext coroutineContext, Throwable exception) throws IllegalAccessException, InvocationTargetException;

    @Override
    Object fold(Object obj, Function2 operation);

    @Override
    CoroutineContext.Element get(CoroutineContext.Key contextKey);

    @Override
    CoroutineContext.Key getKey();

    @Override
    CoroutineContext minusKey(CoroutineContext.Key contextKey);

    @Override
    CoroutineContext plus(CoroutineContext coroutineContext);
}
