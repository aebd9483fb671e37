/*
 * Immutable value holding a text direction, an integer offset and a long selectable id. Equality
 * compares all three fields, with direction compared by reference, and hashCode mixes the same
 * three fields, so equal instances hash alike.
 */
package unnamed;

public final class AnchorInfo {
    public final TextDirection direction;
    public final int offset;
    public final long selectableId;

    public AnchorInfo(TextDirection direction, int offset, long selectableId) {
        this.direction = direction;
        this.offset = offset;
        this.selectableId = selectableId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof AnchorInfo)) {
            return false;
        } else {
            AnchorInfo other = (AnchorInfo) o;
            if (this.direction != other.direction) {
                return false;
            } else if (this.offset != other.offset) {
                return false;
            } else {
                return this.selectableId == other.selectableId;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The hash starts from the direction's hash times 31. IntHashing.combine then receives the
        // offset, that partial hash and 31, and the selectable id's Long.hashCode is added last.
        int i = this.direction.hashCode() * 31;
        int hash = IntHashing.combine(this.offset, i, 31);
        return Long.hashCode(this.selectableId) + hash;
    }

    @Override
    public final String toString() {
        return "AnchorInfo(direction=" + this.direction + ", offset=" + this.offset + ", selectableId=" + this.selectableId + ")";
    }
}
