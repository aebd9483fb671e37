package unnamed;

/**
 * Context element whose key is fixed at construction. All operations delegate to shared helpers.
 */
public abstract class ContextElement implements ContextEntry {
    private final ContextKey key;

    public ContextElement(ContextKey key) {
        // key must be non-null; getClass throws NullPointerException otherwise.
        key.getClass();
        this.key = key;
    }

    @Override
    public <R> R fold(R initial, Function2 operation) {
        return (R) CollectionUtils.foldElement(this, initial, operation);
    }

    @Override
    public <E extends ContextEntry> E get(ContextKey key) {
        return (E) CollectionUtils.getElement(this, key);
    }

    @Override
    public ContextKey getKey() {
        return key;
    }

    @Override
    public CoroutineContext minusKey(ContextKey key) {
        return CollectionUtils.minusKeyElement(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        // The argument context comes first and this element second.
        return CollectionUtils.plusContext(context, this);
    }
}
