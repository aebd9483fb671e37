/*
 * Identifies a source index, a page half and an optional second source index. Equality compares
 * all three, and a null second source equals only another null.
 */
package unnamed;

public final class SourceEntry {
    public final int sourceIndex;
    public final PageHalf half;
    public final Integer secondSource;

    public SourceEntry(int sourceIndex, PageHalf half, Integer secondSource) {
        this.sourceIndex = sourceIndex;
        this.half = half;
        this.secondSource = secondSource;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SourceEntry)) {
            return false;
        }
        SourceEntry other = (SourceEntry) obj;
        boolean indexEqual = this.sourceIndex == other.sourceIndex;
        if (!indexEqual) {
            return false;
        }
        // half is compared by reference (==), so equal halves must be the same instance.
        boolean halfEqual = this.half == other.half;
        if (!halfEqual) {
            return false;
        }
        boolean secondEqual = SharedUtils.objectsEqualNullSafe(this.secondSource, other.secondSource);
        return secondEqual;
    }

    public int hashCode() {
        int result = Integer.hashCode(this.sourceIndex);
        // A null half or secondSource contributes 0 to the hash. This matches equals, where two
        // nulls count as equal.
        result = result * 31 + (this.half == null ? 0 : this.half.hashCode());
        result = result * 31 + (this.secondSource == null ? 0 : this.secondSource.hashCode());
        return result;
    }

    public String toString() {
        int index = this.sourceIndex;
        PageHalf half = this.half;
        Integer second = this.secondSource;
        // The text labels the object as Entry, not SourceEntry.
        return "Entry(sourceIndex=" + index + ", half=" + half + ", secondSource=" + second + ')';
    }
}
