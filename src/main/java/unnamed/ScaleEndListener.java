package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * End of PanelReaderView's hold-zoom animation (kind 3, beside ScaleAnimatorListener's kind 3): the
 * view's holdZoomAnimator is cleared, so that moves apply the hold zoom themselves from now on
 * (PanelReaderView.onTouchEvent waits for it), and the tiles of the held zoom are asked for. The
 * GL views' kinds of the same end listener are AnimatorEndListener.
 */
public final class ScaleEndListener extends AnimatorListenerAdapter {
    public final PanelReaderView view;
    public final float targetScale;
    public final byte kind;

    public ScaleEndListener(PanelReaderView view, float targetScale, byte kind) {
        this.view = view;
        this.targetScale = targetScale;
        this.kind = kind;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        PanelReaderView view = this.view;
        // Only the animator still stored is cleared, so a newer hold keeps its own.
        if (view.holdZoomAnimator == animator) {
            view.holdZoomAnimator = null;
        }
        view.requestTiles();
    }
}
