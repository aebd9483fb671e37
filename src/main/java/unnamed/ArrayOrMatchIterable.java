/*
 * Adapts either an object array or a RegexMatch to Iterable, choosing on every iterator() call by
 * kind: 0 wraps the array in an IteratorSource, and any other value wraps the match in a
 * RegexMatchIterator.
 */
package unnamed;

import java.util.Iterator;

public final class ArrayOrMatchIterable implements Iterable, IterableMarker {
    public final Object source;
    public final byte kind;

    public ArrayOrMatchIterable(Object source, byte kind) {
        this.kind = kind;
        this.source = source;
    }

    @Override
    public final Iterator iterator() {
        switch(this.kind) {
            case 0:
                {
                    Object[] array = (Object[])this.source;
                    // getClass throws NullPointerException for a null array before any iterator is
                    // built.
                    array.getClass();
                    return new IteratorSource(array);
                }
            // Any nonzero kind, negative values included, lands here; the cast throws
            // ClassCastException if source is not a RegexMatch.
            default:
                {
                    RegexMatch match = (RegexMatch)this.source;
                    return new RegexMatchIterator(match);
                }
        }
    }
}
