/*
 * Holds the inputs of a page index lookup, namely two positions, a page source and sink, a side
 * flag and a text value, plus a six-slot IndexQueue and an entry list. The start, end and current
 * indices all begin at -1. resolveIndex uses currentIndex to turn an unset index of -1 into a
 * concrete one.
 */
package unnamed;

import java.util.ArrayList;

public final class PageIndexResolver {
    public final long position;
    public final long previousPosition;
    public final PageSource pageSource;
    public final boolean startSide;
    public final TextValue textValue;
    public final PageSink pageSink;
    public final IndexQueue indexQueue;
    public final ArrayList entries;
    public int startIndex;
    public int endIndex;
    public int currentIndex;

    public PageIndexResolver(long position, long previousPosition, PageSource pageSource, boolean startSide, TextValue textValue, PageSink pageSink) {
        this.position = position;
        this.previousPosition = previousPosition;
        this.pageSource = pageSource;
        this.startSide = startSide;
        this.textValue = textValue;
        this.pageSink = pageSink;
        int marker = Defaults.marker;
        this.indexQueue = new IndexQueue(6);
        this.entries = new ArrayList();
        this.startIndex = -1;
        this.endIndex = -1;
        this.currentIndex = -1;
    }

    /**
     * A given index other than -1 is returned unchanged. For -1, the ordinal of
     * Directions.compare(first, second) decides: 0 gives currentIndex - 1, 1 gives currentIndex, 2
     * returns -1 as it is, and any other ordinal goes to Failures.unreachable.
     */
    public final int resolveIndex(int index, int first, int second) {
        if (index == -1) {
            int direction = IntAppender.ordinalOf(Directions.compare(first, second));
            if (direction == 0) {
                return this.currentIndex - 1;
            }
            if (direction == 1) {
                return this.currentIndex;
            }
            if (direction != 2) {
                Failures.unreachable();
                return 0;
            }
        }
        return index;
    }
}
