/*
 * Decides how flow-layout items wrap and where an overflow indicator goes. search compares the
 * space left, packed into a long with the main size in the high 32 bits and the cross size in the
 * low bits, against the next item's packed size. When the item or the indicator does not fit, it
 * recurses once onto a fresh line whose main space restarts from origin. tryPlace then takes the
 * result for the last item and picks the see-more or collapse indicator from the cache.
 */
package unnamed;

public final class RouteSearch {
    public final FlowLayoutOverflowState cache;
    public final int leftPad;
    public final long origin;
    public final int rightPad;

    public RouteSearch(FlowLayoutOverflowState cache, long origin, int leftPad, int rightPad) {
        this.cache = cache;
        this.origin = origin;
        this.leftPad = leftPad;
        this.rightPad = rightPad;
    }

    // Picks the overflow indicator for the last item and decides whether it fits on the last content line.
    public final TimestampedTile tryPlace(WrapResult tile, boolean z, int i, int i2, int i3, int i4) {
        // Only a result marked lastInContainer can get an indicator; every other result returns
        // null.
        if (!tile.lastInContainer) {
            return null;
        }
        FlowLayoutOverflowState overflowState = this.cache;
        int overflowOrdinal = Lerp.ordinalOf(2);
        TimestampedTile tile2;
        // Ordinals 0 and 1 give no indicator, 2 and 3 choose one, and any other value ends through
        // noBranchMatched.
        if (overflowOrdinal != 0 && overflowOrdinal != 1) {
            if (overflowOrdinal != 2 && overflowOrdinal != 3) {
                WhenGuard.noBranchMatched();
                return null;
            }
            LayoutMeasurable measurable;
            IntPair size;
            LayoutPlaceable placeable;
            if (z) {
                measurable = overflowState.seeMoreMeasurable;
                size = overflowState.seeMoreSize;
                placeable = overflowState.seeMorePlaceable;
            } else {
                // The collapse indicator is used only when i is at least -1 and i2 is not
                // negative.
                if (i >= -1 && i2 >= 0) {
                    measurable = overflowState.collapseMeasurable;
                } else {
                    measurable = null;
                }
                size = overflowState.collapseSize;
                placeable = overflowState.collapsePlaceable;
            }
            if (measurable != null) {
                tile2 = new TimestampedTile(measurable, placeable, size.packed);
            } else {
                tile2 = null;
            }
        } else {
            tile2 = null;
        }
        if (tile2 != null) {
            // Fits unless i is negative, or i4 is nonzero and either the indicator's main size
            // (high half of its packed size) exceeds i3 or i4 is MAX_VALUE. For example, i3 = 100
            // with a 120-wide indicator and i4 = 2 gives false, while i4 = 0 gives true.
            tile2.bitmap = i < 0 || i4 != 0 && (i3 - ((int) (tile2.timestamp >> 32)) < 0 || i4 >= Integer.MAX_VALUE) ? false : true;
        }
        return tile2;
    }

    public final WrapResult search(boolean z, int i, long j, IntPair intPair, int i2, int i3, int i4, boolean z2, boolean z3) {
        int i5 = i3 + i4;
        if (intPair == null) {
            return new WrapResult(true, true);
        }
        long j2 = intPair.packed;
        FlowLayoutOverflowState flowLayoutOverflowState = this.cache;
        flowLayoutOverflowState.getClass();
        // Nothing fits when i2 has reached MAX_VALUE or the item's cross size exceeds the cross
        // space left. For example, 50 left against 60 needed returns both flags true.
        if (i2 >= Integer.MAX_VALUE || ((int) (j & 4294967295L)) - ((int) (j2 & 4294967295L)) < 0) {
            return new WrapResult(true, true);
        }
        // The item fits on this line when i is 0 or the main space left covers its main size, for
        // example 200 left and 80 needed.
        if (i == 0 || (i < Integer.MAX_VALUE && ((int) (j >> 32)) - ((int) (j2 >> 32)) >= 0)) {
            int crossSize = (int) (j2 & 4294967295L);
            int i6 = Math.max(i4, crossSize) + i3;
            IntPair ellipsisSize = z3 ? null : flowLayoutOverflowState.ellipsisSize(i2, i6, z);
            if (ellipsisSize != null) {
                long unpackInt1 = ellipsisSize.packed;
                // After the item, the indicator plus leftPad must still fit in the main space
                // left. If not, it is retried on a new line with z3 set, so that retry cannot
                // recurse again.
                if (i + 1 >= Integer.MAX_VALUE || ((int) (j >> 32)) - ((int) (j2 >> 32)) - this.leftPad - ((int) (unpackInt1 >> 32)) < 0) {
                    if (z3) {
                        return new WrapResult(true, true);
                    }
                    WrapResult search = search(false, 0, IntPair.pack(ConstraintsUtil.maxMainAxis(this.origin), (((int) (j & 4294967295L)) - this.rightPad) - Math.max(i4, crossSize)), ellipsisSize, i2 + 1, i6, 0, true, true);
                    return new WrapResult(search.lastInContainer, search.lastInContainer);
                }
            }
            return new WrapResult(false, false);
        }
        if (z2) {
            return new WrapResult(true, true);
        }
        uf3Guard();
        // The item moves to a new line. Main space restarts from origin, cross space shrinks by
        // rightPad and i4, and leftPad is taken off the item's main size. z2 is set, so a second
        // miss ends with both flags true.
        WrapResult search2 = search(z, 0, IntPair.pack(ConstraintsUtil.maxMainAxis(this.origin), (((int) (j & 4294967295L)) - this.rightPad) - i4), new IntPair(IntPair.pack(((int) (j2 >> 32)) - this.leftPad, (int) (j2 & 4294967295L))), i2 + 1, i5, 0, true, false);
        return new WrapResult(true, search2.lastInContainer);
    }
}
