/*
 * Iterator over records stored five ints apiece in a SequenceSource's data array, running from a
 * start record up to an exclusive end. Each next() hands out a TableRow for the current record and
 * jumps ahead by the size held in that record. The source's modCount is captured at construction
 * and checked on every step.
 */
package unnamed;
import kotlin.jvm.internal.markers.KMappedMarker;

import java.util.Iterator;

public final class RecordIterator implements Iterator, KMappedMarker {
    public final byte $arity;
    public final int currentRecordEnd;
    public int index;
    public final SequenceSource sequence;
    public int expectedModCount;

    /**
     * Construction fails through Preconditions.fail when the source is readOnly.
     */
    public RecordIterator(SequenceSource sequenceSource, int i, int i2) {
        this.$arity = (byte) 0;
        this.sequence = sequenceSource;
        this.currentRecordEnd = i2;
        this.index = i;
        this.expectedModCount = sequenceSource.modCount;
        if (sequenceSource.readOnly) {
            Preconditions.fail();
            throw null;
        }
    }

    @Override
    public final boolean hasNext() {
        switch (this.$arity) {
            case 0:
                // currentRecordEnd is exclusive: with start 2 and end 5, records from 2 up to 4
                // can be returned.
                return this.index < this.currentRecordEnd;
            default:
                throw null;
        }
    }

    @Override
    public final Object next() {
        switch (this.$arity) {
            case 0:
                TableRow row = null;
                SequenceSource source = this.sequence;
                int modCount = source.modCount;
                int expected = this.expectedModCount;
                // A changed modCount means the source was modified after this iterator was built.
                // In that case Preconditions.fail is called instead of building a row.
                if (modCount == expected) {
                    // Worked step: index 4 reads data[4*5+3], which is data[23]; if that holds 3,
                    // the next index is 7.
                    int start = this.index;
                    // each record spans 5 ints; slot 3 holds the record's size
                    this.index = source.data[(start * 5) + 3] + start;
                    row = new TableRow(source, start, expected);
                } else {
                    Preconditions.fail();
                }
                return row;
            default:
                throw null;
        }
    }

    @Override
    public final void remove() {
        switch (this.$arity) {
            case 0:
                // Removal is never supported, in either variant.
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
            default:
                throw new UnsupportedOperationException("Operation is not supported for read-only collection");
        }
    }

    public RecordIterator(SequenceSource recordSequence, int end, ItemFilter dataName, MathUtils iterator) {
        this.$arity = (byte) 1;
        this.sequence = recordSequence;
        this.currentRecordEnd = end;
        this.index = recordSequence.modCount;
    }
}
