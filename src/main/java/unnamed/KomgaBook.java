/*
 * Holds one book's ten fields as a value type, with field-by-field equality, a hash built from
 * every field and a readable toString.
 */
package unnamed;

import unnamed.dao.MiscUtils;
import unnamed.dao.ObjectUtils;

public final class KomgaBook {
    public final String id;
    public final String title;
    public final double numberSort;
    public final int pageCount;
    public final long sizeBytes;
    public final String mediaProfile;
    public final String lastModified;
    public final int readPage;
    public final boolean completed;
    public final String mediaType;

    public KomgaBook(String id, String title, double numberSort, int pageCount, long sizeBytes, String mediaProfile, String lastModified, int readPage, boolean completed, String mediaType) {
        this.id = id;
        this.title = title;
        this.numberSort = numberSort;
        this.pageCount = pageCount;
        this.sizeBytes = sizeBytes;
        this.mediaProfile = mediaProfile;
        this.lastModified = lastModified;
        this.readPage = readPage;
        this.completed = completed;
        this.mediaType = mediaType;
    }

    /**
     * Identity returns true at once. Otherwise every field must match, and the String fields of
     * this must be non-null, because equals is called on them.
     */
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof KomgaBook) {
                KomgaBook komgaBook = (KomgaBook) obj;
                // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike
                // ==.
                if (this.id.equals(komgaBook.id) && this.title.equals(komgaBook.title) && Double.compare(this.numberSort, komgaBook.numberSort) == 0 && this.pageCount == komgaBook.pageCount && this.sizeBytes == komgaBook.sizeBytes && this.mediaProfile.equals(komgaBook.mediaProfile) && this.lastModified.equals(komgaBook.lastModified) && this.readPage == komgaBook.readPage && this.completed == komgaBook.completed && this.mediaType.equals(komgaBook.mediaType)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Folds the fields in declaration order, multiplying by 31 between steps, and adds
        // mediaType last without a multiplier. Double.hashCode separates 0.0 from -0.0 in the same
        // way Double.compare does, so equal books hash alike.
        return ObjectUtils.combineBooleanHash(MiscUtils.hashCombine(this.readPage, ObjectUtils.combineStringHash(ObjectUtils.combineStringHash(MiscUtils.hashLongCombine(MiscUtils.hashCombine(this.pageCount, (Double.hashCode(this.numberSort) + ObjectUtils.combineStringHash(this.id.hashCode() * 31, 31, this.title)) * 31, 31), 31, this.sizeBytes), 31, this.mediaProfile), 31, this.lastModified), 31), 31, this.completed) + this.mediaType.hashCode();
    }

    public final String toString() {
        // The output reads KomgaBook(id=…, title=…, …, mediaType=…) with the fields in declaration
        // order.
        StringBuilder builder = Strings.builderOf("KomgaBook(id=", this.id, ", title=", this.title, ", numberSort=");
        builder.append(this.numberSort);
        builder.append(", pageCount=");
        builder.append(this.pageCount);
        MiscUtils.appendLongTriple(builder, ", sizeBytes=", this.sizeBytes, ", mediaProfile=");
        ObjectUtils.appendAll(builder, this.mediaProfile, ", lastModified=", this.lastModified, ", readPage=");
        StringBuilder tail = builder.append(this.readPage).append(", completed=").append(this.completed).append(", mediaType=");
        return Strings.finish(this.mediaType, ")", tail);
    }
}
