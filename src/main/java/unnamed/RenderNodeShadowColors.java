package unnamed;

import android.graphics.RenderNode;

/**
 * android.graphics.RenderNode exists only from API 29, so callers must check the level before loading
 * this class. Colors are ARGB ints.
 */
public final class RenderNodeShadowColors {
    public static final RenderNodeShadowColors INSTANCE = new RenderNodeShadowColors();

    public final int getAmbientShadowColor(RenderNode node) {
        return node.getAmbientShadowColor();
    }

    public final int getSpotShadowColor(RenderNode node) {
        return node.getSpotShadowColor();
    }

    public final void setAmbientShadowColor(RenderNode node, int argb) {
        node.setAmbientShadowColor(argb);
    }

    public final void setSpotShadowColor(RenderNode node, int argb) {
        node.setSpotShadowColor(argb);
    }
}
