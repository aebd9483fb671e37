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
 * The kinds 0 (PageFlipView2) and 2 (PageCurlView) of ViewGestureListener, moved here unchanged while what they need is missing (kinds 1, CurlView's, 3, FlipPageView's, 4, PageRenderer's, and 5, PageFlipView's, are back there),
 * so that ViewGestureListener compiles with PanelReaderView's kinds. They go back into ViewGestureListener
 * when their views compile.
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
            case 0: {
                // getClass() throws NullPointerException on a null event before any owner state is
                // read.
                motionEvent.getClass();
                PageFlipView2 pageFlipView2 = (PageFlipView2) this.owner;
                // Before layout the size is 0 and the fractions would be infinite or NaN. Such a
                // tap is ignored but still reported as handled.
                if (pageFlipView2.getWidth() != 0 && pageFlipView2.getHeight() != 0) {
                    boolean isZoomed3 = pageFlipView2.isZoomed3();
                    // Zones are looked up on fractions of the view size, for example x 270 on a
                    // 1080 px view gives 0.25.
                    TapAction tapZoneAction = TapZones2.tapZoneAction(pageFlipView2.config.tapZones, motionEvent.getX() / pageFlipView2.getWidth(), motionEvent.getY() / pageFlipView2.getHeight());
                    switch (tapZoneAction) {
                        case MENU: {
                            Function0 onCenterTap = pageFlipView2.getOnCenterTap();
                            if (onCenterTap != null) {
                                onCenterTap.invoke();
                            }
                            break;
                        }
                        case PREV_PAGE:
                            // Edge zones do not turn pages while zoomed. The MENU zone still
                            // works.
                            if (!isZoomed3) {
                                pageFlipView2.onEdgeTap(true);
                            }
                            break;
                        case NEXT_PAGE:
                            if (!isZoomed3) {
                                pageFlipView2.onEdgeTap(false);
                            }
                            break;
                        case NONE:
                            break;
                        default:
                            Assertions.fail();
                            z = false;
                            break;
                    }
                }
                return z;
            }
            case 2: {
                motionEvent.getClass();
                PageCurlView pageCurlView = (PageCurlView) this.owner;
                if (pageCurlView.getWidth() != 0 && pageCurlView.getHeight() != 0) {
                    boolean isZoomed2 = pageCurlView.isZoomed2();
                    TapAction tapZoneAction3 = TapZones2.tapZoneAction(pageCurlView.config.tapZones, motionEvent.getX() / pageCurlView.getWidth(), motionEvent.getY() / pageCurlView.getHeight());
                    switch (tapZoneAction3) {
                        case MENU: {
                            Function0 onCenterTap3 = pageCurlView.getOnCenterTap();
                            if (onCenterTap3 != null) {
                                onCenterTap3.invoke();
                            }
                            break;
                        }
                        case PREV_PAGE:
                            if (!isZoomed2) {
                                pageCurlView.handleEdgeTap(true);
                            }
                            break;
                        case NEXT_PAGE:
                            if (!isZoomed2) {
                                pageCurlView.handleEdgeTap(false);
                            }
                            break;
                        case NONE:
                            break;
                        default:
                            Assertions.fail();
                            z = false;
                            break;
                    }
                }
                return z;
            }
            default:
                // Unknown types get SimpleOnGestureListener's result, which is false.
                return super.onSingleTapConfirmed(motionEvent);
        }
    }

    @Override // android.view.GestureDetector.OnDoubleTapListener
    public boolean onDoubleTap(MotionEvent motionEvent) {
        float f;
        switch (this.type) {
            case 0:
                motionEvent.getClass();
                PageFlipView2 pageFlipView2 = (PageFlipView2) this.owner;
                if (pageFlipView2.isIdle() && pageFlipView2.getUiConfig().doubleTapZoomEnabled) {
                    pageFlipView2.cancelFlingAnimator();
                    float width = (motionEvent.getX() - (pageFlipView2.getWidth() / 2.0f)) / pageFlipView2.viewHeightSafe();
                    float y2 = 0.5f - (motionEvent.getY() / pageFlipView2.viewHeightSafe());
                    // A page already above 1x zooms back to 1 with zero offset, otherwise it zooms
                    // to 2x around the tap. The 2.0 target scale and the 2.0 focus multiplier
                    // appear together, so change them as a pair.
                    if (((Number) pageFlipView2.flipRenderer.currentState().scale).floatValue() > 1.0f) {
                        pageFlipView2.animateZoomTo(1.0f, 0.0f, 0.0f);
                    } else {
                        Pair zoomPivot = CurveUtil.clampedOffsets(pageFlipView2.currentMetrics(), pageFlipView2.pageWidthRatio(), 2.0f, (-2.0f) * width, (-2.0f) * y2);
                        pageFlipView2.animateZoomTo(2.0f, ((Number) zoomPivot.getFirst()).floatValue(), ((Number) zoomPivot.getSecond()).floatValue());
                    }
                }
                return true;
            case 2:
                motionEvent.getClass();
                PageCurlView pageCurlView = (PageCurlView) this.owner;
                if (pageCurlView.isIdle() && pageCurlView.getUiConfig().doubleTapZoomEnabled) {
                    pageCurlView.cancelChaseAnimator();
                    float x2 = (motionEvent.getX() - (pageCurlView.getWidth() / 2.0f)) / pageCurlView.viewHeight();
                    float y4 = 0.5f - (motionEvent.getY() / pageCurlView.viewHeight());
                    if (((Number) pageCurlView.glRenderer.currentState().scale).floatValue() > 1.0f) {
                        pageCurlView.springBack(1.0f, 0.0f, 0.0f);
                    } else {
                        ValuePair zoomPivot3 = CurveUtil.zoomPivot(pageCurlView.currentLayout(), pageCurlView.viewWidthRatio(), 2.0f, (-2.0f) * x2, (-2.0f) * y4);
                        pageCurlView.springBack(2.0f, ((Number) zoomPivot3.first).floatValue(), ((Number) zoomPivot3.second).floatValue());
                    }
                }
                return true;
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
            case 0: {
                PageFlipView2 pageFlipView2 = (PageFlipView2) this.owner;
                motionEvent2.getClass();
                // A fling counts only if it drifts vertically no more than swipeZonePx, reaches
                // flingSpeedPx horizontally, is faster horizontally than vertically and travels at
                // least clickZonePx. It only records a direction, and a null start event rejects
                // it.
                if (motionEvent != null && Math.abs(motionEvent.getY() - motionEvent2.getY()) <= pageFlipView2.swipeZonePx && Math.abs(f) >= pageFlipView2.flingSpeedPx && Math.abs(f) > Math.abs(f2) && Math.abs(motionEvent.getX() - motionEvent2.getX()) >= pageFlipView2.clickZonePx) {
                    pageFlipView2.pendingFlipDir = pageFlipView2.isForwardDelta(f);
                    return true;
                }
                return false;
            }
            case 2: {
                PageCurlView pageCurlView = (PageCurlView) this.owner;
                motionEvent2.getClass();
                if (motionEvent != null && Math.abs(motionEvent.getY() - motionEvent2.getY()) <= pageCurlView.snapDistance && Math.abs(f) >= pageCurlView.flingVelocity && Math.abs(f) > Math.abs(f2) && Math.abs(motionEvent.getX() - motionEvent2.getX()) >= pageCurlView.edgeMargin) {
                    pageCurlView.pendingDirection = pageCurlView.isForwardDrag(f);
                    return true;
                }
                return false;
            }
            default:
                return super.onFling(motionEvent, motionEvent2, f, f2);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public void onLongPress(MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                motionEvent.getClass();
                PageFlipView2 pageFlipView2 = (PageFlipView2) this.owner;
                // Nothing happens while multi-touch or zoomed. The long-press callback runs only
                // when hold zoom is unavailable.
                if (!pageFlipView2.multiTouch && !pageFlipView2.isZoomed3()) {
                    if (pageFlipView2.getUiConfig().holdZoomEnabled && pageFlipView2.pageCount > 0 && pageFlipView2.isIdle()) {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        // The renderer state is captured before the animation starts. The drag
                        // point starts at the focus.
                        CacheEntry3 currentState = pageFlipView2.flipRenderer.currentState();
                        float floatValue = ((Number) currentState.scale).floatValue();
                        float floatValue2 = ((Number) currentState.offsetX).floatValue();
                        float floatValue3 = ((Number) currentState.offsetY).floatValue();
                        pageFlipView2.zoomScale = floatValue;
                        pageFlipView2.zoomLeft = floatValue2;
                        pageFlipView2.zoomTop = floatValue3;
                        pageFlipView2.zoomFocusX = (x - (pageFlipView2.getWidth() / 2.0f)) / pageFlipView2.viewHeightSafe();
                        pageFlipView2.zoomFocusY = 0.5f - (y / pageFlipView2.viewHeightSafe());
                        pageFlipView2.zoomDragX = pageFlipView2.zoomFocusX;
                        pageFlipView2.zoomDragY = pageFlipView2.zoomFocusY;
                        pageFlipView2.zoomActive = true;
                        Function0 onHoldZoomStart = pageFlipView2.getOnHoldZoomStart();
                        if (onHoldZoomStart != null) {
                            onHoldZoomStart.invoke();
                        }
                        pageFlipView2.cancelFlingAnimator();
                        pageFlipView2.setRenderMode(1);
                        // The factor is clamped to 1.2..4, so a setting of 6 gives 4 and 1.0 gives
                        // 1.2. PanelReaderView allows up to 5.
                        float clamp = MathUtils.clamp(pageFlipView2.config.holdZoomFactor, 1.2f, 4.0f);
                        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                        ofFloat.setDuration(250L);
                        ofFloat.setInterpolator(new DecelerateInterpolator());
                        ofFloat.addUpdateListener(new ScaleAnimatorListener(pageFlipView2, clamp, (byte) 0));
                        ofFloat.addListener(new ScaleEndListener(pageFlipView2, clamp, (byte) 0));
                        pageFlipView2.zoomAnimator = ofFloat;
                        ofFloat.start();
                    } else {
                        Function2 onLongPressPage = pageFlipView2.getOnLongPressPage();
                        if (onLongPressPage != null) {
                            onLongPressPage.invoke(Float.valueOf(motionEvent.getX()), Float.valueOf(motionEvent.getY()));
                        }
                    }
                }
                return;
            case 2:
                motionEvent.getClass();
                PageCurlView pageCurlView = (PageCurlView) this.owner;
                if (!pageCurlView.pinching && !pageCurlView.isZoomed2()) {
                    if (pageCurlView.getUiConfig().holdZoomEnabled && pageCurlView.pageCount > 0 && pageCurlView.isIdle()) {
                        float x3 = motionEvent.getX();
                        float y3 = motionEvent.getY();
                        CacheEntry3 currentState3 = pageCurlView.glRenderer.currentState();
                        float floatValue7 = ((Number) currentState3.scale).floatValue();
                        float floatValue8 = ((Number) currentState3.offsetX).floatValue();
                        float floatValue9 = ((Number) currentState3.offsetY).floatValue();
                        pageCurlView.zoomScale = floatValue7;
                        pageCurlView.zoomBaseX = floatValue8;
                        pageCurlView.zoomBaseY = floatValue9;
                        pageCurlView.zoomFocusX = (x3 - (pageCurlView.getWidth() / 2.0f)) / pageCurlView.viewHeight();
                        pageCurlView.zoomFocusY = 0.5f - (y3 / pageCurlView.viewHeight());
                        pageCurlView.pinchFocusX = pageCurlView.zoomFocusX;
                        pageCurlView.pinchFocusY = pageCurlView.zoomFocusY;
                        pageCurlView.zoomActive = true;
                        Function0 function02 = pageCurlView.getOnHoldZoomStart();
                        if (function02 != null) {
                            function02.invoke();
                        }
                        pageCurlView.cancelChaseAnimator();
                        pageCurlView.setRenderMode(1);
                        float clamp3 = MathUtils.clamp(pageCurlView.config.holdZoomFactor, 1.2f, 4.0f);
                        ValueAnimator ofFloat3 = ValueAnimator.ofFloat(0.0f, 1.0f);
                        ofFloat3.setDuration(250L);
                        ofFloat3.setInterpolator(new DecelerateInterpolator());
                        ofFloat3.addUpdateListener(new ScaleAnimatorListener(pageCurlView, clamp3, (byte) 2));
                        ofFloat3.addListener(new ScaleEndListener(pageCurlView, clamp3, (byte) 2));
                        pageCurlView.zoomAnimator = ofFloat3;
                        ofFloat3.start();
                    } else {
                        Function2 onLongPressPage = pageCurlView.getOnLongPressPage();
                        if (onLongPressPage != null) {
                            onLongPressPage.invoke(Float.valueOf(motionEvent.getX()), Float.valueOf(motionEvent.getY()));
                        }
                    }
                }
                return;
            default:
                super.onLongPress(motionEvent);
                return;
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        switch (this.type) {
            default:
                return super.onScroll(motionEvent, motionEvent2, f, f2);
        }
    }

    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        switch (this.type) {
            default:
                return super.onSingleTapUp(motionEvent);
        }
    }
}
