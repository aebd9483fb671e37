package unnamed;

import kotlin.jvm.functions.Function2;

/**
 * Singleton that is both a context element and its own key; every operation delegates to
 * CollectionUtils.
 */
public final class EmptyContext2 implements ContextElement, ContextKey {

    public static final EmptyContext2 INSTANCE = new EmptyContext2();

    private EmptyContext2() {
    }

    @Override
    public <R> R fold(R initial, Function2 operation) {
        return (R) CollectionUtils.foldContext(this, initial, operation);
    }

    @Override
    public <E extends ContextElement> E get(ContextKey key) {
        return (E) CollectionUtils.getElement(this, key);
    }

    @Override
    public ContextKey getKey() {
        // The key is this instance.
        return this;
    }

    @Override
    public ho0 minusKey(ContextKey key) {
        return CollectionUtils.removeKey(this, key);
    }

    @Override
    public ho0 plus(ho0 context) {
        return CollectionUtils.addContext(context, this);
    }
}
