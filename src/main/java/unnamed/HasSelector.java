/*
 * Implements a ":has(...)" selector: a scope element matches when the wrapped resolver accepts
 * some other element related to it. If the resolver group contains a SpanCountWrapper or a
 * SiblingResolver, the other children of the scope element's parent are tried first. After that, a
 * NodeWalker taken from a shared static pool walks outward from the scope element, and each node
 * it visits is tested. The walker is reset at the start of each match and returned to the pool in
 * finally, so concurrent or nested matches each use their own instance.
 */
package unnamed;

import java.util.ArrayList;
import java.util.NoSuchElementException;

public final class HasSelector extends ItemSource {
    public static final f81 pool = new f81(new PoolSupplier((byte) 8));
    public final boolean containsRelative;

    public HasSelector(ItemResolver itemResolver) {
        super(itemResolver);
        // Only a ResolverGroup is scanned. A lone resolver of either relative type leaves
        // containsRelative false.
        boolean containsRelative = false;
        if (itemResolver instanceof ResolverGroup) {
            ArrayList resolvers = ((ResolverGroup) itemResolver).resolvers;
            int size = resolvers.size();
            int i = 0;
            while (i < size) {
                Object o = resolvers.get(i);
                i++;
                ItemResolver itemResolver2 = (ItemResolver) o;
                if ((itemResolver2 instanceof SpanCountWrapper) || (itemResolver2 instanceof SiblingResolver)) {
                    containsRelative = true;
                    break;
                }
            }
        }
        this.containsRelative = containsRelative;
    }

    @Override
    public final int specificity() {
        // Specificity is weighted tenfold over the inner resolver's, so an inner specificity of 3
        // gives 30.
        return ((ItemResolver) this.evaluator).specificity() * 10;
    }

    @Override
    public final boolean matches(ItemKey element, ItemKey scopeElement) {
        ItemResolver itemResolver = (ItemResolver) this.evaluator;
        if (this.containsRelative) {
            ItemKey itemKey = (ItemKey) scopeElement.parent;
            ItemKey sibling;
            if (itemKey != null) {
                sibling = itemKey.firstSibling();
            } else {
                // Without a parent, the scan starts at the scope element itself, which is then
                // skipped, so only the siblings that follow it are tried.
                sibling = scopeElement;
            }
            for (; sibling != null; sibling = sibling.nextSibling()) {
                // The resolver gets the scope element first and the candidate second. The scope
                // element never counts as its own match.
                if (sibling != scopeElement && itemResolver.matches(scopeElement, sibling)) {
                    return true;
                }
            }
        }
        f81 pool = HasSelector.pool;
        NodeWalker walker = (NodeWalker) pool.p();
        // next is primed only when scopeElement is an instance of the walker's type. current,
        // previous and root always start at it.
        if (walker.type.isInstance(scopeElement)) {
            walker.next = scopeElement;
        }
        walker.current = scopeElement;
        walker.previous = scopeElement;
        walker.root = scopeElement;
        walker.currentParent = (ItemKey) scopeElement.parent;
        try {
            while (walker.hasNext()) {
                walker.advance();
                TreeNode next = walker.next;
                // After hasNext and advance, next should hold a node. A null here is reported as
                // NoSuchElementException.
                if (next == null) {
                    throw new NoSuchElementException();
                }
                walker.previous = walker.current;
                walker.current = next;
                walker.currentParent = next.parentNode();
                walker.next = null;
                ItemKey itemKey2 = (ItemKey) next;
                // Each visited node becomes current, and the previous one is shifted to previous
                // before it is tested. The first accepted node ends the walk with true.
                if (itemKey2 != scopeElement && itemResolver.matches(scopeElement, itemKey2)) {
                    return true;
                }
            }
            return false;
        } finally {
            // The walker goes back to the pool on every exit, including the early true return and
            // any exception.
            pool.Z(walker);
        }
    }

    @Override
    public final String toString() {
        return String.format(":has(%s)", new Object[]{(ItemResolver) this.evaluator});
    }
}
