/*
 * Per-frame bridge from an OverScroller fling to a CurlView's renderer, registered on the
 * ValueAnimator it later cancels.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.widget.OverScroller;

/**
 * Applies the scroller's fling position to the renderer on every animation frame and cancels the
 * animator once the scroller has finished.
 */
public final class FlingAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final OverScroller scroller;
    public final CurlView view;
    public final float zoom;
    public final float viewWidth;
    public final float viewHeight;
    public final ValueAnimator animator;

    public FlingAnimatorListener(OverScroller scroller, CurlView view, float zoom, float viewWidth,
            float viewHeight, ValueAnimator animator) {
        this.scroller = scroller;
        this.view = view;
        this.zoom = zoom;
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.animator = animator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        OverScroller scroller = this.scroller;
        // computeScrollOffset moves the scroller to the current time and returns false once the
        // fling is over; the animator is then cancelled to stop further frames.
        if (scroller.computeScrollOffset()) {
            CurlView view = this.view;
            CurlRenderer renderer = view.renderer;
            // Pixel positions are divided by the view size, so the renderer receives fractions.
            // For example, currX 540 on a width of 1080 gives 0.5.
            float x = scroller.getCurrX() / viewWidth;
            float y = scroller.getCurrY() / viewHeight;
            // The zoom is fixed for the whole fling; only the offsets change from frame to frame.
            renderer.setTransform(this.zoom, x, y);
            view.requestRender();
            return;
        }
        this.animator.cancel();
    }
}
