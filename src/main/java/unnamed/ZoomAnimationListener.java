package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.RectF;
import kotlin.jvm.functions.Function0;

/**
 * End of PanelReaderView.animateZoomTo. A completed run lands exactly on the target (with window
 * rects, the zoom target becomes the panel window), asks for the tiles of the new zoom and runs the
 * end callback; a cancelled one leaves the view where it stopped, as PanelAnimListener does.
 */
public final class ZoomAnimationListener extends AnimatorListenerAdapter {
    public final boolean useWindowRects;
    public final PanelReaderView view;
    public final Function0 onEnd;
    public boolean cancelled;

    public ZoomAnimationListener(boolean useWindowRects, PanelReaderView view, Function0 onEnd) {
        this.useWindowRects = useWindowRects;
        this.view = view;
        this.onEnd = onEnd;
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        PanelReaderView view = this.view;
        if (view.zoomAnimator == animator) {
            view.zoomAnimator = null;
        }
        if (this.cancelled) {
            return;
        }
        RectF target = view.zoomTargetRect;
        if (this.useWindowRects && target != null) {
            view.panelWindowRect = new RectF(target);
        }
        view.invalidate();
        // The tiles are chosen through drawMatrix, which is brought to the final zoom and pan first.
        view.setDrawTransform(view.currentZoom, view.panX, view.panY);
        view.requestTiles();
        Function0 onEnd = this.onEnd;
        if (onEnd != null) {
            onEnd.invoke();
        }
    }
}
