/*
 * Value object holding a record index with start and end positions, compared field by field.
 */
package unnamed;

public final class Page2 {
    public final int recordIndex;
    public final long start;
    public final long end;

    /**
     * The constructor takes start, recordIndex, end, which is not the order used by the fields or
     * toString.
     */
    public Page2(long start, int recordIndex, long end) {
        this.recordIndex = recordIndex;
        this.start = start;
        this.end = end;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Page2)) {
            return false;
        }
        Page2 page = (Page2) other;
        return this.recordIndex == page.recordIndex && this.start == page.start && this.end == page.end;
    }

    public final int hashCode() {
        // Combines recordIndex times 31 with start through hashLongCombine and then adds the hash
        // of end, covering the same three fields that equals compares.
        return Long.hashCode(this.end) + MiscUtils.hashLongCombine(Integer.hashCode(this.recordIndex) * 31, 31, this.start);
    }

    public final String toString() {
        return "Page(recordIndex=" + this.recordIndex + ", start=" + this.start + ", end=" + this.end + ")";
    }
}
