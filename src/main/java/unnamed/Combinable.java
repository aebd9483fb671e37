/*
 * Chains filters: then returns this unchanged when other is the NoOpModifier singleton and
 * otherwise wraps both in a ChainedFilter.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public interface Combinable {
    default Combinable then(Combinable other) {
        if (other == NoOpModifier.INSTANCE) {
            return this;
        }
        return new ChainedFilter(this, other);
    }

    boolean test(Function1 predicate);

    Object fold(Object initial, Function2 operation);
}
