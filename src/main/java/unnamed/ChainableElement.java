package unnamed;

/**
 * Treats this element as a single link: test and fold each apply once, to this element alone.
 */
public interface ChainableElement extends Combinable {
    @Override
    default boolean test(gp1 predicate) {
        return (Boolean) predicate.invoke(this);
    }

    @Override
    default Object fold(Object initial, kp1 operation) {
        return operation.invoke(initial, this);
    }
}
