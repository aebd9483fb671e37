/*
 * Immutable record of a book task: identity strings, a cap, a download status, a list of chapter
 * items, an optional error, a creation time and a chapter filter. The masked copy swaps the
 * status, chapter list, error or filter while keeping identity and creation time. Three methods
 * walk the chapter items to sum totals, done counts, and done counts that fall back to totals.
 * Equality and hashing cover all nine fields.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public final class Task {
    public final String bookId;
    public final String title;
    public final String modelId;
    public final int cap;
    /**
     * equals compares this field with == rather than equals, so two tasks match only when they
     * hold the same status instance.
     */
    public final DownloadState2 status;
    /**
     * All three sum methods cast each element to ChapterItem, so any other element type throws
     * ClassCastException.
     */
    public final List chapters;
    /**
     * May be null; equals and hashCode both handle a null error.
     */
    public final String error;
    public final long createdAt;
    public final Set chapterFilter;

    public Task(String bookId, String title, String modelId, int cap, DownloadState2 status, List chapters,
            String error, long createdAt, Set chapterFilter) {
        this.bookId = bookId;
        this.title = title;
        this.modelId = modelId;
        this.cap = cap;
        this.status = status;
        this.chapters = chapters;
        this.error = error;
        this.createdAt = createdAt;
        this.chapterFilter = chapterFilter;
    }

    // Each set bit in mask keeps the task's own value instead of the given argument
    public static Task copy(Task task, DownloadState2 status, ArrayList chapters, String error, Set chapterFilter,
            int mask) {
        // bookId, title, modelId, cap and createdAt always come from the source task. Bits 0x10,
        // 0x20, 0x40 and 0x100 keep status, chapters, error and filter. Example: mask 0x160 keeps
        // chapters, error and filter, so only the status is replaced.
        String bookId = task.bookId;
        String title = task.title;
        String modelId = task.modelId;
        int cap = task.cap;
        DownloadState2 newStatus = (mask & 0x10) != 0 ? task.status : status;
        List newChapters = (mask & 0x20) != 0 ? task.chapters : chapters;
        String newError = (mask & 0x40) != 0 ? task.error : error;
        long createdAt = task.createdAt;
        Set newFilter;
        if ((mask & 0x100) != 0) {
            newFilter = task.chapterFilter;
        } else {
            newFilter = chapterFilter;
        }
        return new Task(bookId, title, modelId, cap, newStatus, newChapters, newError, createdAt, newFilter);
    }

    /**
     * Sums each item's total. An empty list gives 0, and the int sum wraps silently if it passes
     * Integer.MAX_VALUE.
     */
    public final int getTotalPages() {
        Iterator iterator = chapters.iterator();
        int total = 0;
        while (iterator.hasNext()) {
            total += ((ChapterItem) iterator.next()).total;
        }
        return total;
    }

    /** Pages rendered so far: the sum of each chapter's done count. */
    public final int donePages() {
        // Sums each item's done count; an empty list gives 0.
        int done = 0;
        for (Object item : chapters) {
            done += ((ChapterItem) item).done;
        }
        return done;
    }

    /** Sum of per-chapter stored page counts, falling back to the nominal count when unset. */
    public final int getDisplayPageCount() {
        Iterator iterator = chapters.iterator();
        int total = 0;
        while (iterator.hasNext()) {
            ChapterItem item = (ChapterItem) iterator.next();
            int count = item.done;
            // A done count of zero or below falls back to the item's total. Example: items with
            // done 3 and total 10, and done 0 and total 8, give 3 + 8 = 11.
            if (count <= 0) {
                count = item.total;
            }
            total += count;
        }
        return total;
    }

    @Override
    public final boolean equals(Object o) {
        if (this != o) {
            if (o instanceof Task) {
                Task other = (Task) o;
                // All nine fields must match. Chapters and filter use their collections' equals,
                // and status uses reference comparison.
                if (ObjectUtils.areEqual(bookId, other.bookId) && ObjectUtils.areEqual(title, other.title)
                        && ObjectUtils.areEqual(modelId, other.modelId) && cap == other.cap
                        && status == other.status && ObjectUtils.areEqual(chapters, other.chapters)
                        && ObjectUtils.areEqual(error, other.error) && createdAt == other.createdAt
                        && ObjectUtils.areEqual(chapterFilter, other.chapterFilter)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields in declaration order with multiplier 31. A null error adds 0, while the
        // other reference fields are dereferenced directly.
        int result = HashMixer.hashString(HashMixer.hashString(this.bookId.hashCode() * 31, 31, title), 31,
                this.modelId);
        int withCap = CodeHelpers.hashInt(cap, result, 31);
        int withChapters = HashMixer.hashObject((status.hashCode() + withCap) * 31, this.chapters, 31);
        String error = this.error;
        int withCreatedAt = CodeHelpers.hashLong((withChapters + (error == null ? 0 : error.hashCode())) * 31, 31,
                createdAt);
        return chapterFilter.hashCode() + withCreatedAt;
    }

    @Override
    public final String toString() {
        StringBuilder builder = TextHelpers.startBuilder("Task(bookId=", bookId, ", title=", title, ", modelId=");
        TextHelpers.appendStringAndInt(builder, modelId, ", cap=", cap, ", status=");
        return builder.append(status).append(", chapters=").append(chapters).append(", error=").append(error)
                .append(", createdAt=").append(createdAt).append(", chapterFilter=").append(chapterFilter)
                .append(")").toString();
    }
}
