/*
 * Immutable metadata record with value equality over all eight fields, plus a matching hash and
 * text form.
 */
package unnamed;

import java.util.ArrayList;

public final class MetaRecord {
    public final String author;
    public final String date;
    public final long recordId;
    public final String name;
    public final String nameCn;
    public final int score10;
    /**
     * Raw ArrayList, so the element type is unchecked. Equality and hashing use the list's own
     * equals and hashCode, which compare elements in order.
     */
    public final ArrayList tags;
    public final int votes;

    /**
     * References are stored as given. equals calls methods on the four string fields and on tags,
     * so a null in any of them makes equals throw.
     */
    public MetaRecord(long recordId, String name, String nameCn, String author, String date, int score10, int votes, ArrayList tags) {
        this.recordId = recordId;
        this.name = name;
        this.nameCn = nameCn;
        this.author = author;
        this.date = date;
        this.score10 = score10;
        this.votes = votes;
        this.tags = tags;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof MetaRecord) {
                MetaRecord metaRecord = (MetaRecord) obj;
                // recordId is checked first as a cheap primitive compare. Every field must match,
                // and the tag comparison is order-sensitive.
                if (this.recordId == metaRecord.recordId && this.name.equals(metaRecord.name) && this.nameCn.equals(metaRecord.nameCn) && this.author.equals(metaRecord.author) && this.date.equals(metaRecord.date) && this.score10 == metaRecord.score10 && this.votes == metaRecord.votes && this.tags.equals(metaRecord.tags)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Chains the id hash times 31 with name, nameCn, author and date in turn, then folds in
        // score10 and votes, and finally adds the tag list's hash.
        int hash = Strings.hashCombine(Strings.hashCombine(Strings.hashCombine(Strings.hashCombine(Long.hashCode(this.recordId) * 31, 31, this.name), 31, this.nameCn), 31, this.author), 31, this.date);
        int withScore = MiscUtils.hashIntCombine(this.score10, hash, 31);
        int withVotes = MiscUtils.hashIntCombine(this.votes, withScore, 31);
        return this.tags.hashCode() + withVotes;
    }

    public final String toString() {
        StringBuilder builder = new StringBuilder("MetaRecord(id=");
        builder.append(this.recordId);
        builder.append(", name=");
        builder.append(this.name);
        // Appends the nameCn and author labels with their values between name and date.
        Strings.appendPairs(builder, ", nameCn=", this.nameCn, ", author=", this.author);
        return builder.append(", date=").append(this.date).append(", score10=").append(this.score10).append(", votes=").append(this.votes)
                .append(", tags=").append(this.tags).append(')').toString();
    }
}
