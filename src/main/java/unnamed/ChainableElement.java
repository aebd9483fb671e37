/*
 * Default test and fold for a single element: the predicate or the operation receives this element
 * itself, so a fold adds exactly one step.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface ChainableElement extends Combinable {
    @Override
    default boolean test(Function1 predicate) {
        return (Boolean) predicate.invoke(this);
    }

    @Override
    default Object fold(Object initial, Function2 operation) {
        return operation.invoke(initial, this);
    }
}
