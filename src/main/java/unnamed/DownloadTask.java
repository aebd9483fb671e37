/*
 * Immutable snapshot of one book download, holding its identity, chapter queue, counters, byte
 * progress, status and an optional error message. Changes go through the static copy, which keeps
 * the identity and chapter list and takes the remaining fields either from its arguments or from
 * the original, as a bit mask selects, so every progress change yields a new object. Equality and
 * hashing cover all nine fields, so any changed field makes two snapshots unequal.
 */
package unnamed;

import java.util.List;

public final class DownloadTask {
    public final String bookId;
    public final int currentIndex;
    public final int doneCount;
    /**
     * Null when there is no error; equals and hashCode both handle a null value here.
     */
    public final String error;
    public final List<QueuedChapter> chapters;
    public final long progressBytes;
    public final long progressTotal;
    public final DownloadState2 status;
    public final String title;
    
    public DownloadTask(final String bookId, final String title, final List chapters, final int doneCount, final int currentIndex, final long progressBytes, final long progressTotal, final DownloadState2 status, final String error) {
        super();
        this.bookId = bookId;
        this.title = title;
        this.chapters = chapters;
        this.doneCount = doneCount;
        this.currentIndex = currentIndex;
        this.progressBytes = progressBytes;
        this.progressTotal = progressTotal;
        this.status = status;
        this.error = error;
    }
    
    /**
     * A set mask bit keeps the original value and ignores the matching argument: 0x8 doneCount,
     * 0x10 currentIndex, 0x20 progressBytes, 0x40 progressTotal, 0x80 status, 0x100 error; bits
     * below 0x8 are never read. Example: mask 0x180 applies the new counters and progress values
     * but keeps the old status and error.
     */
    public static DownloadTask copy(final DownloadTask downloadTask, final int newDoneCount, final int newCurrentIndex, final long newProgressBytes, final long newProgressTotal, final DownloadState2 newStatus, final String newError, final int mask) {
        final String bookId = downloadTask.bookId;
        final String title = downloadTask.title;
        // bookId, title and the chapters list reference are always carried over, so the old and
        // the new task share one list object.
        final List chapters = downloadTask.chapters;
        int doneCount = newDoneCount;
        if ((mask & 0x8) != 0x0) {
            doneCount = downloadTask.doneCount;
        }
        int currentIndex = newCurrentIndex;
        if ((mask & 0x10) != 0x0) {
            currentIndex = downloadTask.currentIndex;
        }
        long progressBytes = newProgressBytes;
        if ((mask & 0x20) != 0x0) {
            progressBytes = downloadTask.progressBytes;
        }
        long progressTotal = newProgressTotal;
        if ((mask & 0x40) != 0x0) {
            progressTotal = downloadTask.progressTotal;
        }
        DownloadState2 status = newStatus;
        if ((mask & 0x80) != 0x0) {
            status = downloadTask.status;
        }
        String error = newError;
        if ((mask & 0x100) != 0x0) {
            error = downloadTask.error;
        }
        return new DownloadTask(bookId, title, chapters, doneCount, currentIndex, progressBytes, progressTotal, status, error);
    }
    
    @Override
    public boolean equals(final Object o) {
        // Chapter lists are compared with List.equals (same elements in the same order) and status
        // by identity; bookId, title and error go through objectsEqualNullSafe.
        return this == o || (o instanceof DownloadTask && SharedUtils.objectsEqualNullSafe(this.bookId, ((DownloadTask)o).bookId) && SharedUtils.objectsEqualNullSafe(this.title, ((DownloadTask)o).title) && this.chapters.equals(((DownloadTask)o).chapters) && this.doneCount == ((DownloadTask)o).doneCount && this.currentIndex == ((DownloadTask)o).currentIndex && this.progressBytes == ((DownloadTask)o).progressBytes && this.progressTotal == ((DownloadTask)o).progressTotal && this.status == ((DownloadTask)o).status && SharedUtils.objectsEqualNullSafe(this.error, ((DownloadTask)o).error));
    }
    
    @Override
    public int hashCode() {
        // Combines the fields in constructor order with multiplier 31; the local named bookId is
        // reused to hold doneCount, and a null error contributes 0.
        final int n = this.bookId.hashCode();
        int bookId = this.title.hashCode();
        final int n2 = (n * 31 + bookId) * 31 + this.chapters.hashCode();
        bookId = this.doneCount;
        final int n3 = this.currentIndex;
        final long progressBytes = this.progressBytes;
        final long progressTotal = this.progressTotal;
        final int hashCode = this.status.hashCode();
        final String error = this.error;
        int hashCode2;
        if (error == null) {
            hashCode2 = 0;
        }
        else {
            hashCode2 = error.hashCode();
        }
        // Each long folds its high half into its low half: progressBytes 0x100000005 gives
        // (int)(0x100000005 ^ 0x1) = 4.
        return (((((n2 * 31 + bookId) * 31 + n3) * 31 + (int)(progressBytes ^ progressBytes >>> 32)) * 31 + (int)(progressTotal ^ progressTotal >>> 32)) * 31 + hashCode) * 31 + hashCode2;
    }
    
    @Override
    public String toString() {
        final String bookId = this.bookId;
        final String title = this.title;
        final List chapters = this.chapters;
        final int doneCount = this.doneCount;
        final int currentIndex = this.currentIndex;
        final long progressBytes = this.progressBytes;
        final long progressTotal = this.progressTotal;
        final DownloadState2 status = this.status;
        final String error = this.error;
        // Output starts with Task( and labels currentIndex as current, so the log text does not
        // match every field name.
        final StringBuilder sb = new StringBuilder("Task(bookId=");
        sb.append(bookId);
        sb.append(", title=");
        sb.append(title);
        sb.append(", chapters=");
        sb.append(chapters);
        sb.append(", doneCount=");
        sb.append(doneCount);
        sb.append(", current=");
        sb.append(currentIndex);
        sb.append(", progressBytes=");
        sb.append(progressBytes);
        sb.append(", progressTotal=");
        sb.append(progressTotal);
        sb.append(", status=");
        sb.append((Object)status);
        sb.append(", error=");
        sb.append(error);
        sb.append(")");
        return sb.toString();
    }
}
