/*
 * Immutable pair of copied and total counts with value equality, matching hashing and a readable
 * toString.
 */
package unnamed;

public final class DocumentPrepareProgress {
    public final long copied;
    public final long total;

    public DocumentPrepareProgress(long copied, long total) {
        this.copied = copied;
        this.total = total;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DocumentPrepareProgress)) return false;
        DocumentPrepareProgress progress = (DocumentPrepareProgress) other;
        // Both counts must match exactly; because hashCode uses the same two fields, equal objects
        // always hash alike.
        if (this.copied != progress.copied) return false;
        if (this.total != progress.total) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int copiedHash = Long.hashCode(this.copied);
        int totalHash = Long.hashCode(this.total);
        // For example, copied=1 and total=2 give 31*1+2 = 33.
        return (copiedHash * 31) + totalHash;
    }

    @Override
    public final String toString() {
        StringBuilder builder = HashCombiner.builderWithLong(
            this.copied, "DocumentPrepareProgress(copied=", ", total=");
        return IntAppender.appendAndBuild(this.total, ")", builder);
    }
}
