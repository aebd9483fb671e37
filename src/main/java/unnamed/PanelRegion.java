package unnamed;

/**
 * One detected panel in view coordinates, as the reading-order split works on it
 * (UiHelpersPanels.searchListFlow hands a page's boxes to ConfigUtils.computeSegments, which
 * mirrors, cuts and groups them).
 */
public final class PanelRegion {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public PanelRegion(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
