package unnamed;

/**
 * The largest empty rectangle of UiHelpersPanels.detectPanels' 24x24 coverage grid, in cell
 * indices (inclusive).
 */
public final class MaxRect {
    public final int left;
    public final int top;
    public final int right;
    public final int bottom;

    public MaxRect(int left, int top, int right, int bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
