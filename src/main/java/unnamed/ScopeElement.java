/*
 * Coroutine context element that carries one ContextDelegate under a single shared key. fold, get,
 * minusKey and plus delegate to CollectionUtils helpers and pass this element along, so a context
 * holding it can be searched, reduced or combined like a context built from one element.
 */
package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

public final class ScopeElement implements CoroutineContext.Element {
    /**
     * Every instance returns this same key from getKey, so looking up KEY in a context finds
     * whichever ScopeElement it holds.
     */
    public static final SettingsEnumParser KEY = new SettingsEnumParser((byte) 3);
    public final ContextDelegate delegate;

    public ScopeElement(ContextDelegate contextDelegate) {
        this.delegate = contextDelegate;
    }

    @Override
    public final Object fold(Object obj, Function2 function2) {
        return CollectionUtils.foldImpl(this, obj, function2);
    }

    @Override
    public final CoroutineContext.Element get(CoroutineContext.Key contextKey) {
        return CollectionUtils.getImpl(this, contextKey);
    }

    @Override
    public final CoroutineContext.Key getKey() {
        return KEY;
    }

    @Override
    public final CoroutineContext minusKey(CoroutineContext.Key contextKey) {
        return CollectionUtils.minusKeyImpl(this, contextKey);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return CollectionUtils.plusImpl(coroutineContext, this);
    }
}
