/*
 * Immutable value holding a page count and two byte figures, with equality and hashing over all
 * three fields.
 */
package unnamed;

public final class MemoryEstimate {
    public final int pagesTotal;
    public final long estBytes;
    public final long freeBytes;

    /**
     * The argument order differs from the field order: estimated bytes come first, then the page
     * count, then free bytes.
     */
    public MemoryEstimate(long estBytes, int pagesTotal, long freeBytes) {
        this.pagesTotal = pagesTotal;
        this.estBytes = estBytes;
        this.freeBytes = freeBytes;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MemoryEstimate)) {
            return false;
        }
        MemoryEstimate memoryEstimate = (MemoryEstimate) obj;
        return this.pagesTotal == memoryEstimate.pagesTotal && this.estBytes == memoryEstimate.estBytes && this.freeBytes == memoryEstimate.freeBytes;
    }

    /**
     * Starts from the page count's hash times 31, mixes in estBytes through
     * MiscUtils.hashLongCombine, then adds the hash of freeBytes. These are the same fields equals
     * compares.
     */
    public final int hashCode() {
        int pages = this.pagesTotal;
        int hashLongCombine = MiscUtils.hashLongCombine(Integer.hashCode(pages) * 31, 31, this.estBytes);
        return Long.hashCode(this.freeBytes) + hashLongCombine;
    }

    /**
     * The label reads Estimate, not the class name.
     */
    public final String toString() {
        return "Estimate(pagesTotal=" + this.pagesTotal + ", estBytes=" + this.estBytes + ", freeBytes=" + this.freeBytes + ')';
    }
}
