package unnamed;

/** Placement of PanelReaderView's magnified speech bubble on screen. */
public final class BubbleGeometry {
    private BubbleGeometry() {
    }

    /**
     * The rect (left, top, right, bottom) moved, and shrunk about its centre when too large, so that
     * it lies inside a width x height view with at least margin on each side.
     */
    public static float[] fitInside(float left, float top, float right, float bottom, int width, int height,
            float margin) {
        float maxWidth = Math.max(1.0F, width - 2.0F * margin);
        float maxHeight = Math.max(1.0F, height - 2.0F * margin);
        float w = right - left;
        float h = bottom - top;
        float shrink = Math.min(1.0F, Math.min(maxWidth / Math.max(w, 1.0E-3F), maxHeight / Math.max(h, 1.0E-3F)));
        float centerX = (left + right) / 2.0F;
        float centerY = (top + bottom) / 2.0F;
        w *= shrink;
        h *= shrink;
        float l = Math.min(Math.max(centerX - w / 2.0F, margin), width - margin - w);
        float t = Math.min(Math.max(centerY - h / 2.0F, margin), height - margin - h);
        return new float[] {l, t, l + w, t + h};
    }
}
