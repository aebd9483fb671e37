package unnamed;

import android.animation.ValueAnimator;
import android.graphics.RectF;

/**
 * One frame of PanelReaderView.animateZoomTo: zoom and pan go from their start to their target
 * values by the animator's fraction. When both window rects are given and a panel window is shown,
 * the shown window moves between them too (guess: the rects are only given for that).
 */
public final class ZoomUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final PanelReaderView view;
    public final float fromZoom;
    public final float toZoom;
    public final float fromPanX;
    public final float toPanX;
    public final float fromPanY;
    public final float toPanY;
    public final RectF fromRect;
    public final RectF toRect;

    public ZoomUpdateListener(PanelReaderView view, float fromZoom, float toZoom, float fromPanX, float toPanX,
            float fromPanY, float toPanY, RectF fromRect, RectF toRect) {
        this.view = view;
        this.fromZoom = fromZoom;
        this.toZoom = toZoom;
        this.fromPanX = fromPanX;
        this.toPanX = toPanX;
        this.fromPanY = fromPanY;
        this.toPanY = toPanY;
        // Copies: animateZoomTo may hand in the live panelWindowRect, which this listener replaces.
        this.fromRect = fromRect != null ? new RectF(fromRect) : null;
        this.toRect = toRect != null ? new RectF(toRect) : null;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        float t = ((Float) animator.getAnimatedValue()).floatValue();
        PanelReaderView view = this.view;
        view.currentZoom = fromZoom + (toZoom - fromZoom) * t;
        view.panX = fromPanX + (toPanX - fromPanX) * t;
        view.panY = fromPanY + (toPanY - fromPanY) * t;
        RectF from = this.fromRect;
        RectF to = this.toRect;
        if (from != null && to != null && view.panelWindowRect != null) {
            view.panelWindowRect = new RectF(from.left + (to.left - from.left) * t, from.top + (to.top - from.top) * t,
                    from.right + (to.right - from.right) * t, from.bottom + (to.bottom - from.bottom) * t);
        }
        view.invalidate();
    }
}
