package unnamed;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function2;

/**
 * A context element keyed by the shared KEY. Fold, get, minusKey and plus all delegate to
 * CollectionUtils helpers.
 */
public final class ScopeElement implements ContextElement {
    /**
     * One static instance, so every ScopeElement reports the same key.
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
    public final ContextElement get(ContextKey contextKey) {
        return CollectionUtils.getImpl(this, contextKey);
    }

    @Override
    public final ContextKey getKey() {
        return KEY;
    }

    @Override
    public final CoroutineContext minusKey(ContextKey contextKey) {
        return CollectionUtils.minusKeyImpl(this, contextKey);
    }

    @Override
    public final CoroutineContext plus(CoroutineContext coroutineContext) {
        return CollectionUtils.plusImpl(coroutineContext, this);
    }
}
