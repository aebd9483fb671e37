/*
 * Immutable record describing a parsed book: record count, first image record index, extra flags,
 * an optional title, the page list, optional exthCoverRecord and exthThumbRecord numbers, and the
 * ParseMode that produced the pages. equals, hashCode and toString all cover the same eight
 * fields.
 */
package unnamed;

import java.util.List;

public final class BookInfo2 {
    public final int extraFlags;
    public final int firstImageRecord;
    public final List<Page2> pages;
    public final int recordCount;
    public final Integer exthCoverRecord;
    public final Integer exthThumbRecord;
    public final String title;
    public final ParseMode pageSource;

    /**
     * Arguments map in order to recordCount, firstImageRecord, extraFlags, title, pages,
     * exthCoverRecord, exthThumbRecord and pageSource. The list reference is stored as given.
     */
    public BookInfo2(int i, int i2, int i3, String str, List list, Integer num, Integer num2, ParseMode parseMode) {
        this.recordCount = i;
        this.firstImageRecord = i2;
        this.extraFlags = i3;
        this.title = str;
        this.pages = list;
        this.exthCoverRecord = num;
        this.exthThumbRecord = num2;
        this.pageSource = parseMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof BookInfo2) {
                BookInfo2 bookInfo2 = (BookInfo2) obj;
                // title and the two Integer records may be null and are compared null-safely.
                // pages must be non-null because its equals is called, while pageSource is
                // compared by identity with ==.
                if (this.recordCount == bookInfo2.recordCount && this.firstImageRecord == bookInfo2.firstImageRecord && this.extraFlags == bookInfo2.extraFlags
                        && SharedUtils.objectsEqualNullSafe(this.title, bookInfo2.title) && this.pages.equals(bookInfo2.pages)
                        && SharedUtils.objectsEqualNullSafe(this.exthCoverRecord, bookInfo2.exthCoverRecord)
                        && SharedUtils.objectsEqualNullSafe(this.exthThumbRecord, bookInfo2.exthThumbRecord)
                        && this.pageSource == bookInfo2.pageSource) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields in the order equals checks them, multiplying the running value by 31
        // between fields and counting a null title, cover or thumb as 0. pageSource is added last
        // without a multiply, and its hashCode is called directly, so it must not be null.
        int i = Integer.hashCode(this.recordCount) * 31;
        int c = MiscUtils.hashCombine(this.firstImageRecord, i, 31);
        int c1 = MiscUtils.hashCombine(this.extraFlags, c, 31);
        String title = this.title;
        int c2 = ObjectUtils.combineListHash((c1 + (title == null ? 0 : title.hashCode())) * 31, this.pages, 31);
        Integer cover = this.exthCoverRecord;
        int i1 = (c2 + (cover == null ? 0 : cover.hashCode())) * 31;
        Integer thumb = this.exthThumbRecord;
        int i2 = (i1 + (thumb != null ? thumb.hashCode() : 0)) * 31;
        return this.pageSource.hashCode() + i2;
    }

    @Override
    public final String toString() {
        return Strings.startIntBuilder("Info(recordCount=", ", firstImageRecord=", this.recordCount, ", extraFlags=", this.firstImageRecord)
                .append(this.extraFlags).append(", title=").append(this.title).append(", pages=").append(this.pages)
                .append(", exthCoverRecord=").append(this.exthCoverRecord).append(", exthThumbRecord=").append(this.exthThumbRecord)
                .append(", pageSource=").append(this.pageSource).append(")").toString();
    }
}
