/*
 * Static one-call wrappers over RenderNode, TextPaint and Window methods. Each forwards its
 * arguments unchanged, except where a fixed value is supplied. The class keeps no state, and the
 * calls need no particular order.
 */
package unnamed;

import android.graphics.Outline;
import android.graphics.Paint;
import android.graphics.RenderNode;
import android.text.TextPaint;
import android.view.Window;

public abstract class RenderNodeCompat {

    public static void applyTranslationY(RenderNode node, float translationY) {
        node.setTranslationY(translationY);
    }

    public static void applyClipToOutline(RenderNode node, boolean clipToOutline) {
        node.setClipToOutline(clipToOutline);
    }

    public static void enableCompositingLayer(RenderNode node) {
        // A null paint is passed, so no layer paint is set.
        node.setUseCompositingLayer(true, null);
    }

    public static void applyAlpha(RenderNode node, float alpha) {
        node.setAlpha(alpha);
    }

    public static void enableOverlappingRendering(RenderNode node) {
        node.setHasOverlappingRendering(true);
    }

    public static void applyScaleX(RenderNode node, float scaleX) {
        node.setScaleX(scaleX);
    }

    public static void disableCompositingLayer(RenderNode node) {
        // Clears the layer flag, again with a null paint.
        node.setUseCompositingLayer(false, null);
    }

    public static void applyRotationX(RenderNode node, float rotationX) {
        node.setRotationX(rotationX);
    }

    public static void disableOverlappingRendering(RenderNode node) {
        node.setHasOverlappingRendering(false);
    }

    public static void applyPivotX(RenderNode node, float pivotX) {
        node.setPivotX(pivotX);
    }

    public static void resetPivot(RenderNode node) {
        // Drops any pivot set through applyPivotX or applyPivotY, returning the node to its
        // default pivot.
        node.resetPivot();
    }

    public static void applyPivotY(RenderNode node, float pivotY) {
        node.setPivotY(pivotY);
    }

    public static void applyCameraDistance(RenderNode node, float distance) {
        node.setCameraDistance(distance);
    }

    /**
     * Compat method for
     * {@link android.text.TextPaint#getTextRunCursor(CharSequence, int, int, boolean, int, int)} with
     * {@link android.graphics.Paint#CURSOR_AFTER}
     */
    public static int textRunCursorAfter(
            TextPaint paint,  CharSequence text, int contextEnd, int offset
    ) {
        // The context runs from 0 to contextEnd, and the direction is left-to-right because isRtl
        // is false. The result is the cursor position after offset; for text "abc" with contextEnd
        // 3, the whole string is the context.
        return paint
            .getTextRunCursor(text, 0, contextEnd, false, offset, Paint.CURSOR_AFTER);
    }

    public static void applyScaleY(RenderNode node, float scaleY) {
        node.setScaleY(scaleY);
    }

    public static void setPositionBounds(RenderNode node, int width, int height) {
        // Places the node at the origin: width 100 and height 50 give the bounds (0, 0, 100, 50).
        node.setPosition(0, 0, width, height);
    }

    public static void applyOutline(RenderNode node, Outline outline) {
        node.setOutline(outline);
    }

    public static void applyClipToBounds(RenderNode node, boolean clipToBounds) {
        node.setClipToBounds(clipToBounds);
    }

    public static void disableStatusBarContrastEnforcement(Window window) {
        // Stops the system from enforcing contrast behind the status bar for this window.
        window.setStatusBarContrastEnforced(false);
    }

    /**
     * Compat method for
     * {@link android.text.TextPaint#getTextRunCursor(CharSequence, int, int, boolean, int, int)} with
     * {@link android.graphics.Paint#CURSOR_BEFORE}
     */
    public static int textRunCursorBefore(
        TextPaint paint,  CharSequence text, int contextEnd, int offset
    ) {
        // Uses the same context as textRunCursorAfter, but returns the cursor position before
        // offset.
        return  paint
            .getTextRunCursor(text, 0, contextEnd, false, offset, Paint.CURSOR_BEFORE);
    }
}
