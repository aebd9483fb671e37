/*
 * Holds library filter criteria: an author set, a tag set, an optional status string and an
 * optional favorite flag. Equality, hashing and printing go field by field, and the no-argument
 * constructor gives a filter with no criteria.
 */
package unnamed;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import kotlin.collections.EmptySet;

public final class LibraryFilter {
    /**
     * Three status labels in fixed order; nothing in this class ties the status field to them.
     */
    public static final List statusLabels = CollectionUtils.listOf(new String[]{"未读", "在读", "读完"});
    public final Set authors;
    public final Set tags;
    public final String status;
    public final Boolean favorite;

    public LibraryFilter(Set authors, Set tags, String status, Boolean favorite) {
        // Both sets must be non-null, or getClass throws NullPointerException; status and favorite
        // may be null.
        authors.getClass();
        tags.getClass();
        this.authors = authors;
        this.tags = tags;
        this.status = status;
        this.favorite = favorite;
    }

    public final boolean hasCriteria() {
        // True when either set is non-empty or status or favorite is set; ^ true negates isEmpty,
        // so the default filter returns false.
        return (((Collection) this.authors).isEmpty() ^ true) || (((Collection) this.tags).isEmpty() ^ true) || this.status != null || this.favorite != null;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof LibraryFilter)) {
            return false;
        }
        LibraryFilter libraryFilter = (LibraryFilter) other;
        if (!SharedUtils.objectsEqualNullSafe(this.authors, libraryFilter.authors)) {
            return false;
        }
        if (!SharedUtils.objectsEqualNullSafe(this.tags, libraryFilter.tags)) {
            return false;
        }
        if (!SharedUtils.objectsEqualNullSafe(this.status, libraryFilter.status)) {
            return false;
        }
        if (!SharedUtils.objectsEqualNullSafe(this.favorite, libraryFilter.favorite)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Standard 31-multiplier chain over authors, tags, status and favorite, with null counting
        // as 0; e.g. the default filter hashes to 0, since an empty set's hash is 0.
        int hashCode = (this.tags.hashCode() + (this.authors.hashCode() * 31)) * 31;
        String status = this.status;
        int hashCode2 = (hashCode + (status == null ? 0 : status.hashCode())) * 31;
        Boolean favorite = this.favorite;
        return hashCode2 + (favorite != null ? favorite.hashCode() : 0);
    }

    public final String toString() {
        Set authors = this.authors;
        Set tags = this.tags;
        String status = this.status;
        Boolean favorite = this.favorite;
        StringBuilder sb = new StringBuilder();
        sb.append("LibraryFilter(authors=");
        sb.append(authors);
        sb.append(", tags=");
        sb.append(tags);
        sb.append(", status=");
        sb.append(status);
        sb.append(", favorite=");
        sb.append(favorite);
        sb.append(")");
        return sb.toString();
    }

    public LibraryFilter() {
        this(EmptySet.INSTANCE, EmptySet.INSTANCE, null, null);
    }
}
