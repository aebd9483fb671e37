/*
 * Immutable description of an export. It holds a book id, a title, a per-chapter flag, a selection
 * set and a cache-clearing flag, with field-wise equality, hashing and string form.
 */
package unnamed;

import java.util.Set;

public final class ExportRequest {
    public final String bookId;
    public final String title;
    public final boolean perChapter;
    public final Set selected;
    public final boolean clearCache;

    public ExportRequest(String bookId, String title, boolean perChapter, Set selected, boolean clearCache) {
        this.bookId = bookId;
        this.title = title;
        this.perChapter = perChapter;
        this.selected = selected;
        this.clearCache = clearCache;
    }
    @Override
    public final boolean equals(Object p) {
        if (this != p) {
            if (p instanceof ExportRequest) {
                ExportRequest that = (ExportRequest) p;
                // bookId and title compare null-safely, but selected.equals is called directly, so
                // selected must be non-null.
                if (Equality.objectsEqualNullSafe(bookId, that.bookId) && Equality.objectsEqualNullSafe(title, that.title) && perChapter == that.perChapter && selected.equals(that.selected) && clearCache == that.clearCache) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }
    @Override
    public final int hashCode() {
        // Folds the fields in declaration order, each step multiplying by 31. bookId.hashCode and
        // selected.hashCode are called directly, so hashing needs both to be non-null.
        return (31 * (ObjectUtils.combineBooleanHash(ObjectUtils.combineStringHash(bookId.hashCode() * 31, 31, this.title), 31, perChapter) + selected.hashCode()) + Boolean.hashCode(clearCache));
    }
    @Override
    public final String toString() {
        return "SrExportReq(bookId=" + bookId + ", title=" + title + ", perChapter=" + perChapter + ", selected=" + selected + ", clearCache=" + clearCache + ")";
    }
}
