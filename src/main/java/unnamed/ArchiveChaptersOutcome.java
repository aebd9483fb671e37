/*
 * Immutable result of collecting an archive's chapters, which bundles the chapter list, whether an
 * encrypted entry was seen, and a list of nested zip sub-books. Both lists must be non-null, and
 * equality and hashing cover all three fields.
 */
package unnamed;

import java.util.List;

public final class ArchiveChaptersOutcome {
    public final List<ChapterEntry> chapters;
    public final boolean encryptedSeen;
    public final List zipSubBooks;

    public ArchiveChaptersOutcome(List chapters, boolean encryptedSeen, List zipSubBooks) {
        // The getClass() calls dereference both lists, so a null list throws NullPointerException
        // before any field is assigned.
        chapters.getClass();
        zipSubBooks.getClass();
        this.chapters = chapters;
        this.encryptedSeen = encryptedSeen;
        this.zipSubBooks = zipSubBooks;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ArchiveChaptersOutcome)) {
            return false;
        }
        ArchiveChaptersOutcome o = (ArchiveChaptersOutcome) other;
        return this.chapters.equals(o.chapters)
            && this.encryptedSeen == o.encryptedSeen
            && ObjectUtils.objectsEqualNullSafe(this.zipSubBooks, o.zipSubBooks);
    }

    @Override
    public final int hashCode() {
        // The chapter hash is scaled by 31, the boolean is folded in by the helper, and the
        // sub-book hash is added last, so each of the three fields used by equals affects the
        // result.
        int hash = this.chapters.hashCode() * 31;
        int hash2 = HashUtils.combineBooleanHash(hash, 31, this.encryptedSeen);
        return this.zipSubBooks.hashCode() + hash2;
    }

    @Override
    public final String toString() {
        return "ArchiveChaptersOutcome(chapters=" + this.chapters + ", encryptedSeen=" + this.encryptedSeen + ", zipSubBooks=" + this.zipSubBooks + ")";
    }
}
