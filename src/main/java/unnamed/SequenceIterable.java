/*
 * Iterable holding a source, an index, a filter and a context. Each iterator call builds a new
 * RecordIterator from these stored values, so separate traversals don't share position.
 */
package unnamed;

import java.util.Iterator;

public final class SequenceIterable implements Iterable, IterableMarker {

    public final SequenceSource source;

    public final int index;
    public final MathUtils context;
    private final ItemFilter filter;

    // The filter argument is kept and passed to each iterator.
    public SequenceIterable(SequenceSource source, int index, ItemFilter filter, MathUtils context) {
        this.source = source;
        this.filter = filter;
        this.index = index;
        this.context = context;
    }
    @Override // java.lang.Iterable
    public final Iterator iterator() {
        RecordIterator it = new RecordIterator(source, index, filter, context);
        return it;
    }
}
