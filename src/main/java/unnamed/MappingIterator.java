package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.markers.KMappedMarker;

/**
 * Read-only iterator that either maps the elements of a sequence or walks a tree depth-first.
 */
public final class MappingIterator implements Iterator, KMappedMarker {

    /** 0 maps the elements of a sequence, 1 walks a tree depth-first. */
    public final byte mode;
    public final Object source;
    public Iterator iterator;

    /** Mode 0: maps the elements of [flow] through [mapper]. */
    public MappingIterator(MapSource source) {
        mode = 0;
        this.source = source;
        // Mode 0 takes the element iterator once, at construction.
        iterator = ((ElementSequence) source.flow).iterator();
    }

    /**
     * Mode 1: walks the tree depth-first, starting with the given iterator and keeping
     * the parent iterators on a stack.
     */
    public MappingIterator(IteratorSource iterator) {
        mode = 1;
        source = new ArrayList<>();
        this.iterator = iterator;
    }

    @Override
    public final boolean hasNext() {
        switch (mode) {
            case 0:
                return iterator.hasNext();
            default:
                return iterator.hasNext();
        }
    }

    @Override
    public final Object next() {
        byte mode = this.mode;
        Object source = this.source;
        switch (mode) {
            case 0:
                return ((Function1) ((MapSource) source).mapper).invoke(iterator.next());
            default:
                {
                    // Nodes are returned before their children, giving pre-order.
                    Object result = iterator.next();
                    ArrayList stack = (ArrayList) source;
                    // Drill down into children if any are found.
                    Iterator children = (Iterator) TreeChildren.childrenOf.invoke(result);
                    if (children != null && children.hasNext()) {
                        // The parent iterator is pushed even when it is exhausted; the pop loop
                        // skips it later.
                        stack.add(iterator);
                        // Updated current iterator
                        iterator = children;
                        // Returning here leaves the stack one level deeper; the child iterator is
                        // known to have a next element.
                        return result;
                    }
                    // Pop out of levels until we find the next subtree
                    while (!iterator.hasNext() && !stack.isEmpty()) {
                        iterator = (Iterator) ListUtils.lastElement(stack);
                        if (stack.isEmpty()) {
                            Assertions.fail("List is empty.");
                            return null;
                        }
                        stack.remove(stack.size() - 1);
                    }
                    return result;
                }
        }
    }

    @Override
    public final void remove() {
        switch (mode) {
            case 0:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }
}
