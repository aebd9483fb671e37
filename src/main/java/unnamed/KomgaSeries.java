/*
 * Immutable value type for one series record. It holds identifiers, text metadata, author and tag
 * lists, reading direction, a modification stamp and a book count, with field-by-field equality,
 * hashing and a readable string form.
 */
package unnamed;

import unnamed.dao.ObjectUtils;

import java.util.List;

public final class KomgaSeries {
    /**
     * authors and tags are raw Lists kept as the constructor received them. Their element equality
     * decides whether two series are equal.
     */
    public final List authors;
    public final int booksCount;
    public final String id;
    public final String lastModified;
    public final String libraryId;
    public final String readingDirection;
    public final List tags;
    public final String summary;
    public final String title;

    public KomgaSeries(final String id, final String libraryId, final String title, final String summary, final List authors, final List tags, final String readingDirection, final String lastModified, final int booksCount) {
        this.id = id;
        this.libraryId = libraryId;
        this.title = title;
        this.summary = summary;
        this.authors = authors;
        this.tags = tags;
        this.readingDirection = readingDirection;
        this.lastModified = lastModified;
        this.booksCount = booksCount;
    }

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof KomgaSeries) {
            final KomgaSeries komgaSeries = (KomgaSeries) o;
            // Each reference field is compared by calling equals on this object's value, so a null
            // field here throws NullPointerException. Two series match only when all nine fields
            // agree.
            if (this.id.equals(komgaSeries.id) && this.libraryId.equals(komgaSeries.libraryId) && this.title.equals(komgaSeries.title) && this.summary.equals(komgaSeries.summary) && this.authors.equals(komgaSeries.authors) && this.tags.equals(komgaSeries.tags) && this.readingDirection.equals(komgaSeries.readingDirection) && this.lastModified.equals(komgaSeries.lastModified) && this.booksCount == komgaSeries.booksCount) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from id's hash times 31, then folds in libraryId, title and summary, then authors
        // and tags, then readingDirection and lastModified through the ObjectUtils combiners.
        // booksCount's hash is added last, so equal series hash alike.
        return Integer.hashCode(this.booksCount) + ObjectUtils.combineStringHash(ObjectUtils.combineStringHash(ObjectUtils.combineListHash(ObjectUtils.combineListHash(ObjectUtils.combineStringHash(ObjectUtils.combineStringHash(ObjectUtils.combineStringHash(this.id.hashCode() * 31, 31, this.libraryId), 31, this.title), 31, this.summary), this.authors, 31), this.tags, 31), 31, this.readingDirection), 31, this.lastModified);
    }

    @Override
    public final String toString() {
        // Prints every field as a name=value pair in constructor order, ending with booksCount and
        // ")".
        final StringBuilder sb = new StringBuilder("KomgaSeries(id=");
        sb.append(this.id);
        sb.append(", libraryId=");
        sb.append(this.libraryId);
        sb.append(", title=");
        ObjectUtils.appendAll(sb, this.title, ", summary=", this.summary, ", authors=");
        sb.append(this.authors);
        sb.append(", tags=");
        sb.append(this.tags);
        sb.append(", readingDirection=");
        ObjectUtils.appendAll(sb, this.readingDirection, ", lastModified=", this.lastModified, ", booksCount=");
        return FloatHelper.appendAndBuild(")", this.booksCount, sb);
    }
}
