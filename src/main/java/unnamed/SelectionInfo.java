/*
 * Describes one item's selection: its id, text layout, index, a start-end range and a previous
 * offset. It builds AnchorInfo for an offset by pairing that offset with the layout's direction
 * there and the id, and it classifies the range's order.
 */
package unnamed;

public final class SelectionInfo {

    public final long id;
    public final TextLayoutInfo layout;
    public final int index;
    public final int rangeStart;
    public final int rangeEnd;
    public final int prevOffset;

    public SelectionInfo(long j, int i, int i2, int i3, int i4, TextLayoutInfo textLayoutInfo) {
        this.id = j;
        this.layout = textLayoutInfo;
        this.index = i;
        this.rangeStart = i2;
        this.rangeEnd = i3;
        this.prevOffset = i4;
    }

    public final AnchorInfo a(int i) {
        return new AnchorInfo(TextDirections.directionAt(this.layout, i), i, this.id);
    }

    /**
     * Returns 2 when start is before end, 1 when start is after end, and 3 when they are equal.
     * For example, 4..9 gives 2, 9..4 gives 1 and 5..5 gives 3.
     */
    public final int b() {
        int i = this.rangeStart;
        int i2 = this.rangeEnd;
        if (i < i2) {
            return 2;
        }
        return i > i2 ? 1 : 3;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("SelectionInfo(id=");
        sb.append(this.id);
        sb.append(", range=(");
        int i = this.rangeStart;
        sb.append(i);
        sb.append('-');
        TextLayoutInfo textLayoutInfo = this.layout;
        // Each range end is printed with the layout's direction at that offset.
        sb.append(TextDirections.directionAt(textLayoutInfo, i));
        sb.append(',');
        int i2 = this.rangeEnd;
        sb.append(i2);
        sb.append('-');
        sb.append(TextDirections.directionAt(textLayoutInfo, i2));
        sb.append("), prevOffset=");
        return Lerp.appendIntAndClose(sb, this.prevOffset, ')');
    }
}
