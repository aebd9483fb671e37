package unnamed;

import java.lang.reflect.InvocationTargetException;

/**
 * Context element whose handleException receives an exception together with its context; Key
 * identifies the element in lookups.
 */
public interface ExceptionHandlerElement extends ContextElement {
    ExceptionHandlerKey Key = ExceptionHandlerKey.$$INSTANCE;

    void handleException(CoroutineContext coroutineContext, Throwable exception) throws IllegalAccessException, InvocationTargetException;

    @Override
    Object fold(Object obj, Function2 operation);

    @Override
    ContextElement get(ContextKey contextKey);

    @Override
    ContextKey getKey();

    @Override
    CoroutineContext minusKey(ContextKey contextKey);

    @Override
    CoroutineContext plus(CoroutineContext coroutineContext);
}
