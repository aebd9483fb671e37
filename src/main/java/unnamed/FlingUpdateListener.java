package unnamed;

import android.animation.ValueAnimator;
import android.widget.OverScroller;

/**
 * Steps PanelReaderView's fling (kind 0, the one ViewGestureListener starts) on every animator
 * frame: the scroller's position becomes the pan, as FlingAnimationListener does for the GL views.
 */
public final class FlingUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final PanelReaderView view;
    public final ValueAnimator animator;
    public final byte kind;

    public FlingUpdateListener(PanelReaderView view, ValueAnimator animator, byte kind) {
        this.view = view;
        this.animator = animator;
        this.kind = kind;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        PanelReaderView view = this.view;
        OverScroller scroller = view.scroller;
        // Once the scroller has finished the animator is cancelled and the tiles of the new
        // position are asked for.
        if (!scroller.computeScrollOffset()) {
            this.animator.cancel();
            view.requestTiles();
            return;
        }
        view.panX = scroller.getCurrX();
        view.panY = scroller.getCurrY();
        view.invalidate();
    }
}
