/*
 * Immutable value holding a link, an acquisition kind, an optional format and an integer score.
 * Equality, hashing and the text form all use all four fields.
 */
package unnamed;

public final class Candidate {
    public final OpdsLink link;
    public final AcquisitionKind kind;
    public final String format;
    public final int score;

    public Candidate(OpdsLink link, AcquisitionKind kind, String format, int score) {
        this.link = link;
        this.kind = kind;
        this.format = format;
        this.score = score;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Candidate)) {
            return false;
        }
        Candidate candidate = (Candidate) obj;
        // Link is compared with equals and must be non-null on this side. Kind is compared by
        // reference and format null-safely.
        return this.link.equals(candidate.link) && this.kind == candidate.kind && SharedUtils.objectsEqualNullSafe(this.format, candidate.format) && this.score == candidate.score;
    }

    public final int hashCode() {
        // Fields fold in the order link, kind, format, score, with a multiply by 31 between steps.
        // A null format adds 0, so equal objects still hash alike.
        int iHashCode = (this.kind.hashCode() + (this.link.hashCode() * 31)) * 31;
        String str = this.format;
        return Integer.hashCode(this.score) + ((iHashCode + (str == null ? 0 : str.hashCode())) * 31);
    }

    public final String toString() {
        return "Candidate(link=" + this.link + ", kind=" + this.kind + ", format=" + this.format + ", score=" + this.score + ")";
    }
}
