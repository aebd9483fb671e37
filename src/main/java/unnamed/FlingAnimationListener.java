/*
 * Drives a fling on a GL surface view from a ValueAnimator. On each tick it advances the
 * OverScroller. While scrolling continues, it passes the fixed zoom and the scroller position
 * divided by scale to the view's renderer and requests a frame. When computeScrollOffset returns
 * false, the animator is cancelled. The type byte chooses the view class: 0 casts to PageFlipView2
 * and any other value to PageCurlView, so the view passed in must match the type.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.opengl.GLSurfaceView;
import android.widget.OverScroller;

public final class FlingAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte type;
    public final OverScroller scroller;
    public final GLSurfaceView view;
    public final float zoom;
    public final float scale;
    public final ValueAnimator animator;

    public FlingAnimationListener(OverScroller scroller, GLSurfaceView view, float zoom, float scale, ValueAnimator animator, byte type) {
        this.type = type;
        this.scroller = scroller;
        this.view = view;
        this.zoom = zoom;
        this.scale = scale;
        this.animator = animator;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        switch (this.type) {
            case 0:
                PageFlipView2 flipView = (PageFlipView2) this.view;
                valueAnimator.getClass();
                // computeScrollOffset both advances the scroller and reports whether it is still
                // moving, so the animator stops exactly when the fling ends.
                if (!this.scroller.computeScrollOffset()) {
                    this.animator.cancel();
                } else {
                    // Scroller coordinates are divided by scale; for example currX 300 with scale
                    // 2 passes 150 to setTransform.
                    flipView.flipRenderer.setTransform(this.zoom, this.scroller.getCurrX() / this.scale, this.scroller.getCurrY() / this.scale);
                    flipView.requestRender();
                }
                return;
            default:
                // Every non-zero type takes this branch, which repeats the same steps on
                // PageCurlView's renderer.
                PageCurlView curlView = (PageCurlView) this.view;
                valueAnimator.getClass();
                if (!this.scroller.computeScrollOffset()) {
                    this.animator.cancel();
                } else {
                    curlView.glRenderer.setTransform(this.zoom, this.scroller.getCurrX() / this.scale, this.scroller.getCurrY() / this.scale);
                    curlView.requestRender();
                }
        }
    }
}
