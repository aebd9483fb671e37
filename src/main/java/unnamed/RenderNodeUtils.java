/*
 * Static wrappers that each set one property on a RenderNode (an API 29 class), so callers reach
 * these setters through plain static entry points. The enable and disable pairs fix the boolean
 * argument instead of taking one.
 */
package unnamed;

import android.graphics.RenderNode;

public abstract class RenderNodeUtils {
    public static void rotationY(RenderNode node, float value) {
        node.setRotationY(value);
    }

    public static void rotationZ(RenderNode node, float value) {
        node.setRotationZ(value);
    }

    public static void scaleX(RenderNode node, float value) {
        node.setScaleX(value);
    }

    /**
     * Moves the node's top and bottom bounds by value pixels instead of setting a translation.
     */
    public static void offsetTopBottom(RenderNode node, int value) {
        node.offsetTopAndBottom(value);
    }

    public static void clipToOutline(RenderNode node, boolean value) {
        node.setClipToOutline(value);
    }

    /**
     * A null paint adds no extra paint effect when the layer is composited.
     */
    public static void enableCompositingLayer(RenderNode node) {
        node.setUseCompositingLayer(true, null);
    }

    public static void pivotX(RenderNode node, float value) {
        node.setPivotX(value);
    }

    public static void ambientShadowColor(RenderNode node, int value) {
        node.setAmbientShadowColor(value);
    }

    /**
     * true makes the renderer treat the content as overlapping, so alpha applies to the node as
     * one group.
     */
    public static void enableOverlap(RenderNode node) {
        node.setHasOverlappingRendering(true);
    }

    public static void translationY(RenderNode instance, float value) {
        instance.setTranslationY(value);
    }

    public static void disableCompositingLayer(RenderNode instance) {
        instance.setUseCompositingLayer(false, null);
    }

    public static void elevation(RenderNode instance, float value) {
        instance.setElevation(value);
    }

    public static void disableOverlap(RenderNode instance) {
        instance.setHasOverlappingRendering(false);
    }

    public static void pivotY(RenderNode instance, float value) {
        instance.setPivotY(value);
    }
}
