/*
 * Places content at a fixed offset from the anchor bounds, passing each axis separately to
 * FlagFactory.fitOffset together with the content and container sizes.
 */
package unnamed;

public final class OffsetPositioner implements PositionProvider {
    public final long offset;

    public OffsetPositioner(long j) {
        this.offset = j;
    }

    @Override
    public final long calculatePosition(IntBounds bounds, long containerSize, LayoutDirection direction, long contentSize) {
        int left = bounds.left;
        long offset = this.offset;
        // Packed values hold x in the high 32 bits and y in the low 32 bits.
        return IntOffsets.pack(FlagFactory.fitOffset(left + (int) (offset >> 32), (int) (contentSize >> 32), (int) (containerSize >> 32), direction == LayoutDirection.Ltr),
                FlagFactory.fitOffset(bounds.top + (int) (offset & 0xffffffffL), (int) (contentSize & 0xffffffffL), (int) (containerSize & 0xffffffffL), true));
    }
}
