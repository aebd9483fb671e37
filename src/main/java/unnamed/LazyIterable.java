/*
 * Sequence that stores a source plus filter and transform functions and defers all work to pg1.
 * Each iterator call returns a new pg1 over the same stored fields, so nothing runs until
 * iteration.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class LazyIterable implements Sequence {
    public final Sequence source;
    public final Function1 filter;
    public final Function1 transform;

    public LazyIterable(Sequence source, Function1 filter, Function1 transform) {
        this.source = source;
        this.filter = filter;
        this.transform = transform;
    }

    @Override
    public final Iterator iterator() {
        return new pg1(this);
    }
}
