/*
 * A view of endIndex minus startIndex elements of source, beginning at startIndex. The constructor
 * rejects negative or reversed bounds. drop and take build narrower views by index arithmetic
 * instead of wrapping this one.
 */
package unnamed;
import kotlin.sequences.EmptySequence;
import kotlin.sequences.Sequence;

import java.util.Iterator;

public final class SubSequence implements Sequence, Takeable {
    public final Sequence source;
    public final int startIndex;
    public final int endIndex;

    public SubSequence(Sequence source, int startIndex, int endIndex) {
        source.getClass();
        this.source = source;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        if (startIndex < 0) {
            Preconditions.failArgument(IntText.prefixed(startIndex, "startIndex should be non-negative, but is "));
            throw null;
        }

        if (endIndex < 0) {
            Preconditions.failArgument(IntText.prefixed(endIndex, "endIndex should be non-negative, but is "));
            throw null;
        }

        if (endIndex < startIndex) {
            Preconditions.failArgument(RangeText.describe("endIndex should be not less than startIndex, but was ", endIndex, startIndex, " < "));
            throw null;
        }
    }

    @Override
    public final Iterator iterator() {
        return new SequenceIterator(this);
    }

    @Override
    public final Sequence drop(int n) {
        // With bounds 2 and 7 (five elements), drop(3) gives bounds 5 and 7, and drop(5) or more
        // gives the empty sequence. A negative n makes a negative start that the constructor
        // rejects.
        if (n >= endIndex - startIndex) {
            return EmptySequence.INSTANCE;
        }
        return new SubSequence(source, startIndex + n, endIndex);
    }

    @Override
    public final Sequence take(int n) {
        // With bounds 2 and 7, take(3) gives bounds 2 and 5, and take(9) returns this. A negative
        // n puts the end below the start, which the constructor rejects.
        if (n >= endIndex - startIndex) {
            return this;
        }
        return new SubSequence(source, startIndex, n + startIndex);
    }
}
