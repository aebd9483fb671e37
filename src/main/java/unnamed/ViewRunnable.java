package unnamed;

import android.graphics.RectF;
import android.view.View;
import kotlin.jvm.functions.Function2;

/**
 * Work PanelReaderView posts for after the current frame or touch event. Kind 0 (posted by onDraw
 * while a panel window is shown outside immersive mode) asks for the tiles of what is shown
 * (guess). Kind 1 (posted on ACTION_UP while a bubble is dragged, so after the gesture detector has
 * seen the fling) ends the bubble drag: a fling in the drag's direction, or a drag past half way,
 * hands the neighbouring bubble to onBubbleSwipe (guess: direction and bubble rect); otherwise the
 * neighbour slides back.
 */
public final class ViewRunnable implements Runnable {
    public final View view;
    public final byte kind;

    /** One runnable class for several views; kind tells which (ReaderPagerView posts kind 29). */
    public ViewRunnable(View view, byte kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ((PanelReaderView) this.view).requestTiles();
                return;
            case 1:
                PanelReaderView view = (PanelReaderView) this.view;
                if (!view.bubbleActive) {
                    return;
                }
                view.bubbleActive = false;
                Boolean direction = view.bubbleDirection;
                view.bubbleDirection = null;
                boolean commit = direction != null ? direction.booleanValue() == view.neighborForward
                        : view.neighborProgress >= 0.5F;
                RectF neighbor = view.neighborRect;
                Function2 onBubbleSwipe = view.onBubbleSwipe;
                if (commit && neighbor != null && onBubbleSwipe != null) {
                    onBubbleSwipe.invoke(Boolean.valueOf(view.neighborForward), new RectF(neighbor));
                    view.cancelBubble();
                    return;
                }
                view.animateBubbleBack();
                return;
            default:
                return;
        }
    }
}
