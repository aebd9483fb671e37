/*
 * Base for a coroutine context element identified by the key given to its constructor. Each
 * CoroutineContext operation is delegated to a CollectionUtils helper together with this element,
 * so subclasses only supply the key.
 */
package unnamed;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function2;

public abstract class ContextElement implements CoroutineContext.Element {
    private final CoroutineContext.Key key;

    public ContextElement(CoroutineContext.Key key) {
        // Throws NullPointerException for a null key before it is stored.
        key.getClass();
        this.key = key;
    }

    @Override
    public <R> R fold(R initial, Function2 operation) {
        return (R) CollectionUtils.foldElement(this, initial, operation);
    }

    @Override
    public <E extends CoroutineContext.Element> E get(CoroutineContext.Key key) {
        return (E) CollectionUtils.getElement(this, key);
    }

    @Override
    public CoroutineContext.Key getKey() {
        return key;
    }

    @Override
    public CoroutineContext minusKey(CoroutineContext.Key key) {
        return CollectionUtils.minusKeyElement(this, key);
    }

    @Override
    public CoroutineContext plus(CoroutineContext context) {
        // The other context is passed first and this element second.
        return CollectionUtils.plusContext(context, this);
    }
}
