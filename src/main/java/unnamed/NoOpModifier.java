/*
 * Shared singleton Combinable that holds nothing: fold returns the initial value unchanged, test
 * answers true for any predicate, and then returns the other modifier, so combining with it adds
 * nothing.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Modifier with no elements.
 */
public final class NoOpModifier implements Combinable {

    public static final unnamed.NoOpModifier INSTANCE = new unnamed.NoOpModifier();

    @Override
    public final Object fold(Object initial, Function2 operation) {
        return initial;
    }

    @Override
    public final boolean test(Function1 predicate) {
        return true;
    }

    @Override
    public final Combinable then(Combinable other) {
        return other;
    }

    @Override
    public final String toString() {
        return "Modifier";
    }
}
