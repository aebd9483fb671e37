/*
 * A singleton coroutine context element that is also its own key. All context operations (fold,
 * get, minusKey, plus) are passed to CollectionUtils helpers with this instance as the element.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public final class EmptyContext2 implements CoroutineContext.Element, CoroutineContext.Key {

    public static final EmptyContext2 INSTANCE = new EmptyContext2();

    private EmptyContext2() {
    }

    @Override
    public <R> R fold(R initial, Function2<? super R, ? super CoroutineContext.Element, ? extends R> operation) {
        return CollectionUtils.foldContext(this, initial, operation);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key<E> key) {
        return (E) CollectionUtils.getElement(this, key);
    }

    /**
     * Returning this makes INSTANCE both the key and the element, so a lookup keyed by INSTANCE
     * finds this object.
     */
    @Override
    public CoroutineContext.Key<?> getKey() {
        return this;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key<?> key) {
        return CollectionUtils.removeKey(this, key);
    }

    /**
     * The incoming context goes first and this element second, so the helper combines them in that
     * order.
     */
    @Override
    public CoroutineContext plus(CoroutineContext context) {
        return CollectionUtils.addContext(context, this);
    }
}
