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
    /**
     * A speech bubble's region (BubbleLoader's regions of a page) also carries the bounds of its
     * outline [mask] in page coordinates; a panel has none (zeros and null).
     */
    public final float maskLeft;
    public final float maskTop;
    public final float maskRight;
    public final float maskBottom;
    public final MaskPatch mask;

    public PanelRegion(float left, float top, float right, float bottom) {
        this(left, top, right, bottom, 0f, 0f, 0f, 0f, null);
    }

    public PanelRegion(float left, float top, float right, float bottom, float maskLeft, float maskTop,
            float maskRight, float maskBottom, MaskPatch mask) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.maskLeft = maskLeft;
        this.maskTop = maskTop;
        this.maskRight = maskRight;
        this.maskBottom = maskBottom;
        this.mask = mask;
    }
}
