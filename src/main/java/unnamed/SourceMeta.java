/*
 * Value describing a source by display name, size and modification time, with field-wise equality,
 * hash and string form.
 */
package unnamed;

public final class SourceMeta {
    public final String displayName;
    public final long size;
    public final long modified;

    /**
     * Arguments come size, then modified, then displayName. displayName may be null, and equals
     * and hashCode handle that.
     */
    public SourceMeta(long l, long l2, String string2) {
        this.displayName = string2;
        this.size = l;
        this.modified = l2;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SourceMeta)) {
            return false;
        }
        SourceMeta other = (SourceMeta)object;
        if (!SharedUtils.objectsEqualNullSafe(this.displayName, other.displayName)) {
            return false;
        }
        if (this.size != other.size) {
            return false;
        }
        return this.modified == other.modified;
    }

    @Override
    public final int hashCode() {
        String string2 = this.displayName;
        // A null displayName contributes 0, so the chain then starts from 0. Size is folded in
        // with hashLongCombine, and Long.hashCode(modified) is added last.
        int n = MiscUtils.hashLongCombine((string2 == null ? 0 : string2.hashCode()) * 31, 31, this.size);
        return Long.hashCode(this.modified) + n;
    }

    @Override
    public final String toString() {
        return "SourceMeta(displayName=" + this.displayName + ", size=" + this.size + ", modified=" + this.modified + ")";
    }
}
