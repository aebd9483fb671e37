package unnamed;

import java.util.Comparator;

/**
 * The orders ConfigUtils.splitEvenly sorts panels by when it looks for a grid: kind 28 by top edge
 * (to gather the rows), kind 29 by left edge (the panels within a row).
 */
public final class SegmentOrder implements Comparator<PanelRegion> {
    private final byte kind;

    public SegmentOrder(byte kind) {
        this.kind = kind;
    }

    @Override
    public int compare(PanelRegion first, PanelRegion second) {
        if (kind == 28) {
            return Float.compare(first.top, second.top);
        }
        return Float.compare(first.left, second.left);
    }
}
