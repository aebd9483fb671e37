/*
 * Splits an input around regex matches. Each element is the IntRange from the end of the previous
 * match up to the next match, and the last one runs to the end of the input. hasNext and next
 * share a state: -1 means not computed, 1 means nextRange is ready, 0 means done. calcNext fills
 * it lazily, so next works without a prior hasNext.
 */
package unnamed;
import kotlin.jvm.internal.markers.KMappedMarker;
import kotlin.ranges.IntRange;

import java.util.Iterator;

public final class RegexMatchIterator implements Iterator, KMappedMarker {
    public final RegexMatcher matcher;
    public int nextStart;

    public IntRange nextRange;

    public int state;

    public int matchCount;

    public int searchIndex;

    public RegexMatchIterator(RegexMatcher matcher) {
        this.matcher = matcher;

        // Starting at -1 makes the first hasNext or next compute a range.
        this.state = -1;

        this.searchIndex = nextStart = RangeUtil.clampRange(0, 0, matcher.input.length());
    }

    public final void calcNext() {
        RegexMatcher matcher = this.matcher;
        CharSequence input = matcher.input;
        // A negative searchIndex marks that the final range was already produced, so iteration
        // ends.
        if (searchIndex < 0) {
            state = 0;
            nextRange = null;
            return;
        }
        int limit = matcher.limit;
        // Once the limit is reached or the input is passed, the rest of the input is the last range.
        if (limit > 0 && ++matchCount >= limit || searchIndex > input.length()) {
            Object companion = IntRange.Companion;
            input.getClass();
            // If nextStart equals the length, e.g. "a," after its comma, the range is 2..1 and
            // empty.
            nextRange = new IntRange(nextStart, input.length() - 1, 1);
            searchIndex = -1;
        } else {
            Pair match = (Pair) matcher.finder.invoke(input, searchIndex);
            if (match == null) {
                Object companion = IntRange.Companion;
                input.getClass();
                nextRange = new IntRange(nextStart, input.length() - 1, 1);
                searchIndex = -1;
            } else {

                int index = ((Number) match.first).intValue();
                int length = ((Number) match.second).intValue();
                nextRange = RangeUtil.makeRange(nextStart, index);
                nextStart = index + length;
                // An empty match moves the search one past it, e.g. an empty match at 3 gives
                // nextStart 3 and searchIndex 4, so the same empty match is not found again.
                searchIndex = (length == 0 ? 1 : 0) + nextStart;
            }
        }
        state = 1;
    }

    @Override
    public final boolean hasNext() {
        if (state == -1) {
            calcNext();
        }
        return state == 1;
    }

    @Override
    public final Object next() {
        if (state == -1) {
            calcNext();
        }
        if (state != 0) {
            IntRange result = this.nextRange;
            result.getClass();
            nextRange = null;
            state = -1;
            return result;
        }
        ThrowHelper.throwNoSuchElement();
        return null;
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
