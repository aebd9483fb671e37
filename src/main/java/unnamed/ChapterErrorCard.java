/*
 * Immutable record of a chapter target, a flag for entering from the end, a detail message and a
 * flag for a remote change. It provides value-based equals, hashCode and toString over those four
 * fields.
 */
package unnamed;

public final class ChapterErrorCard {
    public final ChapterDescriptor target;
    public final boolean enterFromEnd;
    public final String detail;
    public final boolean remoteChanged;

    public ChapterErrorCard(ChapterDescriptor target, boolean enterFromEnd, String detail, boolean remoteChanged) {
        this.target = target;
        this.enterFromEnd = enterFromEnd;
        this.detail = detail;
        this.remoteChanged = remoteChanged;
    }

    @Override
    public boolean equals(Object o) {
        // Same instance returns true at once. Otherwise the other object must be a
        // ChapterErrorCard and all four fields must match, checked in declaration order. target
        // and detail call equals on this instance's values, so those two must be non-null.
        if (this != o) {
            if (o instanceof ChapterErrorCard) {
                ChapterErrorCard other = (ChapterErrorCard) o;
                if (this.target.equals(other.target)) {
                    if (this.enterFromEnd == other.enterFromEnd) {
                        if (this.detail.equals(other.detail)) {
                            if (this.remoteChanged == other.remoteChanged) {
                                return true;
                            }
                        }
                    }
                }
                return false;
            }
            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Starts from target's hash times 31. It folds in enterFromEnd and then detail through the
        // HashParts helpers, passing 31 as the multiplier. remoteChanged's Boolean hash is added
        // last with no further multiply.
        int hash = this.target.hashCode() * 31;
        hash = HashParts.mixBoolean(hash, 31, this.enterFromEnd);
        hash = HashParts.mixString(hash, 31, this.detail);
        return Boolean.hashCode(this.remoteChanged) + hash;
    }

    @Override
    public String toString() {
        // String.valueOf and string concatenation both print a null field as "null", so toString
        // does not throw on null target or detail.
        String targetStr = String.valueOf(this.target);
        String enterFromEndStr = String.valueOf(this.enterFromEnd);
        String detailStr = this.detail;
        String remoteChangedStr = String.valueOf(this.remoteChanged);
        return "ChapterErrorCard(target=" + targetStr + ", enterFromEnd=" + enterFromEndStr + ", detail=" + detailStr + ", remoteChanged=" + remoteChangedStr + ")";
    }
}
