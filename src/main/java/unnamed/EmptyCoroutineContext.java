/*
 * Context with no elements, shared through the INSTANCE singleton: lookups find nothing, removing
 * a key returns this context, and adding another context returns that context.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

import java.io.Serializable;

public final class EmptyCoroutineContext implements CoroutineContext, Serializable
{
    public static final EmptyCoroutineContext INSTANCE = new EmptyCoroutineContext();

    /**
     * With no elements to visit, the initial value comes back and the operation is never called.
     */
    public final Object fold(final Object o, final Function2 function2) {
        return o;
    }

    public final CoroutineContextElement get(final CoroutineContextKey key) {
        return null;
    }

    public final int hashCode() {
        return 0;
    }

    public final CoroutineContext minusKey(final CoroutineContextKey key) {
        return this;
    }

    /**
     * Returns the argument as it is, since combining with an empty context adds nothing.
     */
    public final CoroutineContext plus(final CoroutineContext context) {
        return context;
    }

    public final String toString() {
        return "EmptyCoroutineContext";
    }
}
