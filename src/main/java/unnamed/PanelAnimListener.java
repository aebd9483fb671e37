/*
 * Listener for a PanelReaderView panel-transition animator. Cancel only sets a flag and logs,
 * because Android's Animator still calls onAnimationEnd after onAnimationCancel, and the cleanup
 * happens there. On end, if the view still points at this listener's CineState, the animation
 * state is cleared and any pending bitmap is applied. Unless cancelled, the target zoom, pan and
 * window are then committed, tiles are requested, onEnd runs and the view is told the window
 * settled.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.Log;
import kotlin.jvm.functions.Function0;

public final class PanelAnimListener extends AnimatorListenerAdapter {
    public final CineState targetPage;
    public final Function0 onEnd;
    public final PanelReaderView panelView;
    /**
     * Set by onAnimationCancel and read in onAnimationEnd to skip committing the target.
     */
    public boolean cancelled;

    public PanelAnimListener(PanelReaderView panelReaderView, CineState cineState, Function0 function0) {
        this.panelView = panelReaderView;
        this.targetPage = cineState;
        this.onEnd = function0;
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationCancel(Animator animator) {
        this.cancelled = true;
        PanelReaderView panelReaderView = this.panelView;
        Log.i("PanelLoad", "cine CANCEL page=" + panelReaderView.pageIndex + " style=" + this.targetPage.style + " fromNull=" + (this.targetPage.fromRect == null));
    }

    @Override // android.animation.AnimatorListenerAdapter, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        PanelReaderView panelReaderView = this.panelView;
        // A newer animation has replaced cineState. Returning keeps this older listener from
        // clearing the newer animation's state.
        if (panelReaderView.cineState != this.targetPage) {
            return;
        }
        panelReaderView.cineState = null;
        panelReaderView.panelAnimator = null;
        // A bitmap held in pendingBitmap is applied now; the field is cleared before setPageImage
        // runs.
        Bitmap pendingBitmap = panelReaderView.pendingBitmap;
        if (pendingBitmap != null) {
            panelReaderView.pendingBitmap = null;
            panelReaderView.setPageImage(pendingBitmap, panelReaderView.pendingWidth, panelReaderView.pendingHeight);
        }
        RectF rectF = this.targetPage.toRect;
        // A cancelled transition leaves zoom and pan where the animator stopped and runs no
        // callback, but still redraws.
        if (!this.cancelled) {
            panelReaderView.currentZoom = this.targetPage.toZoom;
            panelReaderView.panX = this.targetPage.toPanX;
            panelReaderView.panY = this.targetPage.toPanY;
            // The rect is copied, so the view does not share the CineState's RectF.
            panelReaderView.setPanelWindowRect(new RectF(rectF));
            panelReaderView.requestTiles();
            Function0 function0 = this.onEnd;
            if (function0 != null) {
                function0.invoke();
            }
            // Runs after onEnd, with the target window.
            panelReaderView.notifyWindowSettled(rectF);
        }
        panelReaderView.invalidate();
    }
}
