/*
 * Holds one selection handle's state: its type, a packed long position, an anchor code and
 * visibility. Equality, hashing and printing compare these field by field.
 */
package unnamed;

public final class SelectionHandleInfo {
    public final HandleType handle;
    /**
     * position is a packed value; equals, hashCode and toString go through DimensionValue and
     * HashCombiner helpers for it rather than treating it as a plain number.
     */
    public final long position;
    public final int anchor;
    public final boolean visible;

    public SelectionHandleInfo(HandleType handle, long position, int anchor, boolean visible) {
        this.handle = handle;
        this.position = position;
        this.anchor = anchor;
        this.visible = visible;
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof SelectionHandleInfo) {
            SelectionHandleInfo selectionHandleInfo = (SelectionHandleInfo) other;
            if (this.handle == selectionHandleInfo.handle && DimensionValue.isPackedEqual(this.position, selectionHandleInfo.position) && this.anchor == selectionHandleInfo.anchor && this.visible == selectionHandleInfo.visible) {
                return true;
            }
        }
        return false;
    }

    public final int hashCode() {
        return Boolean.hashCode(this.visible) + ((Lerp.hashInt(this.anchor) + HashCombiner.hashLongCombine(this.handle.hashCode() * 31, 31, this.position)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SelectionHandleInfo(handle=");
        sb.append(this.handle);
        sb.append(", position=");
        sb.append((Object) DimensionValue.formatPacked(this.position));
        sb.append(", anchor=");
        int anchor = this.anchor;
        // Anchor codes 1, 2 and 3 print as Left, Middle and Right; any other value prints as null.
        sb.append(anchor == 1 ? "Left" : anchor == 2 ? "Middle" : anchor == 3 ? "Right" : "null");
        sb.append(", visible=");
        sb.append(this.visible);
        sb.append(')');
        return sb.toString();
    }
}
