package unnamed;

import android.animation.ValueAnimator;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.RectF;
import android.os.SystemClock;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;
import android.widget.Toast;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/*
 * The kind 4 (ReaderContainerView, PageRenderer's container) of ViewGestureListener, moved here unchanged while what it needs is missing (every other kind is back there).
 * It goes back into ViewGestureListener when PageRenderer compiles.
 */
/**
 * Gesture listener shared by several reader views; {@link #type} selects which view {@link #owner} is.
 */
public final class ViewGestureListenerOtherKinds extends GestureDetector.SimpleOnGestureListener {
    /**
     * Type codes handled here are 0 PageFlipView2, 1 CurlView, 2 PageCurlView, 3 FlipPageView, 4
     * ReaderContainerView, 5 PageFlipView and 6 PanelReaderView. Code 7 is used only by
     * onDoubleTap. Every other code falls through to SimpleOnGestureListener.
     */
    public final byte type;
    public final Object owner;

    /**
     * The pairing of owner and type is not checked. A mismatch shows up as a ClassCastException at
     * the first callback that casts owner.
     */
    public ViewGestureListenerOtherKinds(Object obj, byte b) {
        this.type = b;
        this.owner = obj;
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        // Only the unknown-action branches clear this, so a handled tap returns true even when
        // nothing was done.
        boolean z = true;
        switch (this.type) {
            default:
                // Unknown types get SimpleOnGestureListener's result, which is false.
                return super.onSingleTapConfirmed(motionEvent);
        }
    }

    @Override // android.view.GestureDetector.OnDoubleTapListener
    public boolean onDoubleTap(MotionEvent motionEvent) {
        float f;
        switch (this.type) {
            default:
                return super.onDoubleTap(motionEvent);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onDown(MotionEvent motionEvent) {
        switch (this.type) {
            default:
                return super.onDown(motionEvent);
        }
    }

    @Override // android.view.GestureDetector.OnGestureListener
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        switch (this.type) {
            case 4: {
                motionEvent2.getClass();
                ReaderContainerView readerContainerView = (ReaderContainerView) this.owner;
                // A vertical fling faster than 800 dp/s, about 2200 px/s at density 2.75, sets
                // flingForward, which is true for a downward fling. The return value is
                // swipeActive whether or not the speed was reached.
                if (readerContainerView.swipeActive && !readerContainerView.interactionLocked
                        && Math.abs(f2) > readerContainerView.getResources().getDisplayMetrics().density * 800.0f
                        && Math.abs(f2) > Math.abs(f)) {
                    readerContainerView.flingForward = f2 > 0.0f;
                }
                return readerContainerView.swipeActive;
            }
            default:
                return super.onFling(motionEvent, motionEvent2, f, f2);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public void onLongPress(MotionEvent motionEvent) {
        switch (this.type) {
            default:
                super.onLongPress(motionEvent);
                return;
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        switch (this.type) {
            case 4: {
                motionEvent2.getClass();
                ReaderContainerView readerContainerView = (ReaderContainerView) this.owner;
                BubbleMagnifierView bubbleMagnifierView = readerContainerView.magnifier;
                // When scrolling is locked the event is not consumed.
                if (readerContainerView.scrollLocked) {
                    return false;
                }
                // x and y are the total displacement since the down event, unlike the per-call
                // distances f and f2. With no start event they are 0.
                float x = motionEvent2.getX() - (motionEvent != null ? motionEvent.getX() : motionEvent2.getX());
                float y = motionEvent2.getY() - (motionEvent != null ? motionEvent.getY() : motionEvent2.getY());
                float density = 40.0f * readerContainerView.getResources().getDisplayMetrics().density;
                // Once a swipe is active, every move drags the bubble by the total vertical
                // offset.
                if (readerContainerView.swipeActive) {
                    if (readerContainerView.canShowMagnifier()) {
                        readerContainerView.dragBubble(y);
                    }
                    return true;
                }
                if (!readerContainerView.interactionLocked && bubbleMagnifierView.getShown()) {
                    // A horizontal drag of at least 24 dp while the magnifier is shown cancels
                    // animations, except in the scroll and webtoon viewers. It does not consume
                    // the event and handling goes on below.
                    if (readerContainerView.currentViewer != readerContainerView.scrollViewer && readerContainerView.currentViewer != readerContainerView.webtoonViewer && Math.abs(x) >= readerContainerView.getResources().getDisplayMetrics().density * 24.0f && Math.abs(x) > Math.abs(y)) {
                        readerContainerView.cancelAnimations();
                    }
                }
                // A vertical drag of at least 40 dp that dominates the horizontal starts a
                // neighbour swipe, and a downward drag counts as forward. When the provider
                // returns null the event is still consumed but no swipe starts, and the provider
                // is asked again on the next scroll.
                if (readerContainerView.canShowMagnifier() && !readerContainerView.interactionLocked && Math.abs(y) >= density && Math.abs(y) > Math.abs(x)) {
                    boolean z3 = y > 0.0f;
                    GhostState provide = null;
                    Function1 function1 = readerContainerView.bubbleNeighborProvider;
                    if (function1 != null) {
                        provide = (GhostState) function1.invoke(Boolean.valueOf(z3));
                    }
                    if (provide != null) {
                        // Child viewers get a cancel before the container takes the gesture, so
                        // they drop their own tracking.
                        readerContainerView.dispatchCancelTouch(motionEvent2);
                        readerContainerView.swipeActive = true;
                        readerContainerView.dragForward = z3;
                        bubbleMagnifierView.setGhost(provide);
                        readerContainerView.dragBubble(y);
                    }
                    return true;
                }
                return false;
            }
            default:
                return super.onScroll(motionEvent, motionEvent2, f, f2);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        switch (this.type) {
            case 4:
                motionEvent.getClass();
                ReaderContainerView readerContainerView = (ReaderContainerView) this.owner;
                ReaderUiConfig readerUiConfig = readerContainerView.settings;
                if (readerUiConfig != null && readerContainerView.canShowMagnifier()) {
                    TapZones tapZones = readerUiConfig.tapZones;
                    float x = motionEvent.getX();
                    int width = readerContainerView.getWidth();
                    float f = x / (width < 1 ? 1 : width);
                    float y = motionEvent.getY();
                    int height = readerContainerView.getHeight();
                    TapAction tapZoneAction = TapZones2.tapZoneAction(tapZones, f, y / (height >= 1 ? height : 1));
                    if (tapZoneAction == TapAction.PREV_PAGE || tapZoneAction == TapAction.NEXT_PAGE) {
                        readerContainerView.cancelAnimations();
                    }
                }
                return false;
            default:
                return super.onSingleTapUp(motionEvent);
        }
    }
}
