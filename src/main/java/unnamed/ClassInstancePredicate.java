/*
 * Accepts an object only if it is a TextNode instance, and null fails the test.
 */
package unnamed;

import java.util.function.Predicate;

public final class ClassInstancePredicate implements Predicate {
    @Override
    public final boolean test(Object node) {
        return TextNode.class.isInstance(node);
    }
}
