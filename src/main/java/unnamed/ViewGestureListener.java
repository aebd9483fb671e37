/*
 * Routes Android GestureDetector callbacks to one of several reader views, chosen by the type code
 * given at construction. Each callback switches on that code, and most cases cast owner to the
 * matching view class and read or write that view's fields directly. Taps become tap-zone actions:
 * the touch point is scaled to fractions of the view, or of the enclosing RecyclerView, and passed
 * to TapZones2.tapZoneAction. Double taps and long presses start zoom animations or fall back to
 * callbacks, while flings and scrolls turn pages, pan the page or drive the bubble magnifier.
 * Flags such as multiTouch, pendingTap, immersiveHeld and holdZoomPending are set by one callback
 * and checked by a later one in the same gesture. Codes with no case here fall through to
 * SimpleOnGestureListener.
 */
package unnamed;
import kotlin.Triple;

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
import androidx.recyclerview.widget.RecyclerView;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Gesture listener shared by several reader views; {@link #type} selects which view {@link #owner} is.
 */
public final class ViewGestureListener extends GestureDetector.SimpleOnGestureListener {
    /**
     * Type codes handled here are 0 PageFlipView2, 1 CurlView, 2 PageCurlView, 3 FlipPageView, 4
     * PageRenderer, 5 PageFlipView and 6 PanelReaderView. Code 7 is used only by
     * onDoubleTap. Every other code falls through to SimpleOnGestureListener.
     */
    public final byte type;
    /**
     * The view this listener drives. Each case that uses it casts it to the class its type code
     * names, so a type and owner that do not match throw ClassCastException on that case's first
     * event.
     */
    public final Object owner;

    /**
     * Both fields are final, so one listener instance stays tied to one view and one type code.
     */
    public ViewGestureListener(Object obj, byte b) {
        this.type = b;
        this.owner = obj;
    }

    /**
     * GestureDetector calls this once it has decided a tap is not the first half of a double tap.
     * Most cases divide the touch point by the view size, ask TapZones2.tapZoneAction which zone
     * was hit, and then open the menu, turn the page or do nothing. The return value reports
     * whether the tap was consumed.
     */
    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnDoubleTapListener
    public boolean onSingleTapConfirmed(MotionEvent motionEvent) {
        boolean z = true;
        switch (this.type) {
            case 0: {
                // getClass() only dereferences the event, so a null event fails at once with
                // NullPointerException before any view state is touched.
                motionEvent.getClass();
                PageFlipView2 pageFlipView2 = (PageFlipView2) this.owner;
                // A view that has not been laid out has zero width or height, which would give
                // infinite or NaN fractions. The tap is then ignored, but z stays true, so it
                // still counts as consumed.
                if (pageFlipView2.getWidth() != 0 && pageFlipView2.getHeight() != 0) {
                    // Zoom state is read before the zone lookup. While zoomed, edge taps do
                    // nothing, but the centre zone still opens the menu.
                    boolean isZoomed3 = pageFlipView2.isZoomed3();
                    // Example: a tap at (900, 960) on a 1080x1920 view gives fractions (0.833,
                    // 0.5), which tapZoneAction maps to an action using the configured zones.
                    TapAction tapZoneAction = TapZones2.tapZoneAction(pageFlipView2.getConfig().tapZones, motionEvent.getX() / pageFlipView2.getWidth(), motionEvent.getY() / pageFlipView2.getHeight());
                    switch (tapZoneAction) {
                        case MENU: {
                            Function0 onCenterTap = pageFlipView2.getOnCenterTap();
                            if (onCenterTap != null) {
                                onCenterTap.invoke();
                            }
                            break;
                        }
                        case PREV_PAGE:
                            // PREV_PAGE passes true to onEdgeTap and NEXT_PAGE passes false; the
                            // same convention holds in the other view cases.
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
                        // Any TapAction outside the four handled values reaches Assertions.fail,
                        // and the method then reports the tap as not consumed.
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
                    // Same flow as the PageFlipView2 case, using isZoomed2 and handleEdgeTap.
                    boolean isZoomed2 = pageCurlView.isZoomed2();
                    TapAction tapZoneAction3 = TapZones2.tapZoneAction(pageCurlView.getConfig().tapZones, motionEvent.getX() / pageCurlView.getWidth(), motionEvent.getY() / pageCurlView.getHeight());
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
            case 1: {
                motionEvent.getClass();
                CurlView curlView = (CurlView) this.owner;
                if (curlView.getWidth() != 0 && curlView.getHeight() != 0) {
                    // Same flow again. CurlView exposes onCenterTap as a field and turns pages
                    // through handleTap.
                    boolean isZoomed = curlView.isZoomed();
                    TapAction tapZoneAction2 = TapZones2.tapZoneAction(curlView.getConfig().tapZones, motionEvent.getX() / curlView.getWidth(), motionEvent.getY() / curlView.getHeight());
                    switch (tapZoneAction2) {
                        case MENU: {
                            Function0 onCenterTap2 = curlView.onCenterTap;
                            if (onCenterTap2 != null) {
                                onCenterTap2.invoke();
                            }
                            break;
                        }
                        case PREV_PAGE:
                            if (!isZoomed) {
                                curlView.handleTap(true);
                            }
                            break;
                        case NEXT_PAGE:
                            if (!isZoomed) {
                                curlView.handleTap(false);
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
            case 6: {
                motionEvent.getClass();
                PanelReaderView c1 = (PanelReaderView) this.owner;
                TapZones tapZones = c1.getTapZones();
                // view stays null unless viewport tap zones are enabled and the direct parent is a
                // RecyclerView. Any other parent falls back to this view's own bounds.
                boolean viewportTapZones = c1.getViewportTapZones();
                View view = null;
                if (viewportTapZones) {
                    ViewParent parent = c1.getParent();
                    if (parent instanceof RecyclerView) {
                        view = (RecyclerView) parent;
                    }
                }
                float fx;
                float fy;
                int height;
                // Tap zones are measured against the viewport when enabled, otherwise against this view.
                if (view != null) {
                    // Raw coordinates are screen-based, so subtracting the parent's on-screen
                    // origin gives the point inside the RecyclerView. Example: parent at screen y
                    // 200, rawY 1160 and height 1920 give 960 / 1920 = 0.5.
                    int[] location = new int[2];
                    view.getLocationOnScreen(location);
                    float rawX = motionEvent.getRawX() - location[0];
                    int width = view.getWidth();
                    // Sizes below 1 are raised to 1, so an unmeasured view yields raw pixel values
                    // rather than a division by zero.
                    fx = rawX / (width < 1 ? 1 : width);
                    fy = motionEvent.getRawY() - location[1];
                    height = view.getHeight();
                    if (height < 1) {
                        height = 1;
                    }
                } else {
                    float x = motionEvent.getX();
                    int width = c1.getWidth();
                    fx = x / (width < 1 ? 1 : width);
                    fy = motionEvent.getY();
                    height = c1.getHeight();
                    if (height < 1) {
                        height = 1;
                    }
                }
                // fy is still in pixels until this division by the chosen height.
                TapAction tapAction = TapZones2.tapZoneAction(tapZones, fx, fy / height);
                switch (tapAction) {
                    case PREV_PAGE: {
                        // tapZoneForward combines the tapped side, the zone mode and the reading
                        // direction into the flag handed to onPanelAdvance. The pan on the next
                        // line is attempted before onPanelAdvance is called, whatever that
                        // callback later returns.
                        boolean tapZoneForward = TapZones2.tapZoneForward(tapZones.getMode(), true, c1.getReadingRtl());
                        // TOP_BOTTOM zones pan vertically and every other mode pans horizontally;
                        // -1 is passed here and 1 in the NEXT_PAGE case.
                        boolean moved = tapZones.getMode() == SplitOrientation.TOP_BOTTOM ? c1.panToVerticalEdge(-1) : c1.panToHorizontalEdge(-1);
                        Function1 onPanelAdvance = c1.getOnPanelAdvance();
                        // onEdgeTap(true) runs only when onPanelAdvance is absent or returns false
                        // and the pan also reported false. An accepted panel advance or a
                        // successful pan each suppress the page turn.
                        if (onPanelAdvance != null && ((Boolean) onPanelAdvance.invoke(Boolean.valueOf(tapZoneForward))).booleanValue() || moved) {
                            break;
                        }
                        Function1 onEdgeTap = c1.getOnEdgeTap();
                        if (onEdgeTap != null) {
                            onEdgeTap.invoke(Boolean.TRUE);
                        }
                        break;
                    }
                    case NEXT_PAGE: {
                        boolean tapZoneForward = TapZones2.tapZoneForward(tapZones.getMode(), false, c1.getReadingRtl());
                        boolean moved = tapZones.getMode() == SplitOrientation.TOP_BOTTOM ? c1.panToVerticalEdge(1) : c1.panToHorizontalEdge(1);
                        Function1 onPanelAdvance = c1.getOnPanelAdvance();
                        if (onPanelAdvance != null && ((Boolean) onPanelAdvance.invoke(Boolean.valueOf(tapZoneForward))).booleanValue() || moved) {
                            break;
                        }
                        Function1 onEdgeTap = c1.getOnEdgeTap();
                        if (onEdgeTap != null) {
                            onEdgeTap.invoke(Boolean.FALSE);
                        }
                        break;
                    }
                    case MENU: {
                        // While the page is in the failed state, the centre zone calls
                        // performClick, which goes to the view's OnClickListener, instead of
                        // opening the menu.
                        if (c1.pageLoadState instanceof PageLoadFailed) {
                            c1.performClick();
                            break;
                        }
                        Function0 onCenterTap = c1.getOnCenterTap();
                        if (onCenterTap != null) {
                            onCenterTap.invoke();
                        }
                        break;
                    }
                    case NONE:
                        break;
                    default:
                        Assertions.fail();
                        z = false;
                        break;
                }
                return z;
            }
            case 5: {
                motionEvent.getClass();
                PageFlipView n = (PageFlipView) this.owner;
                // PageFlipView ignores taps during multi-touch, during a hold zoom, or at a zoom
                // above 1.01; a zoom of 1.005 still counts as unzoomed. Only the MENU zone acts
                // here, edge zones do nothing, and every branch returns true.
                if (!n.multiTouch && !n.zoomHold && !(n.zoom > 1.01f)) {
                    TapZones tapZones3 = n.getConfig().tapZones;
                    float x6 = motionEvent.getX();
                    int width2 = n.getWidth();
                    float f2 = x6 / (width2 < 1 ? 1 : width2);
                    float y5 = motionEvent.getY();
                    int height2 = n.getHeight();
                    if (TapZones2.tapZoneAction(tapZones3, f2, y5 / (height2 < 1 ? 1 : height2)) == TapAction.MENU) {
                        Function0 onCenterTap5 = n.getOnCenterTap();
                        if (onCenterTap5 != null) {
                            onCenterTap5.invoke();
                        }
                    }
                }
                return true;
            }
            case 3: {
                motionEvent.getClass();
                FlipPageView flipPageView = (FlipPageView) this.owner;
                // FlipPageView follows the same rule, with pinchZooming in place of zoomHold and
                // zoomScale in place of zoom.
                if (!flipPageView.multiTouch && !flipPageView.pinchZooming && !(flipPageView.zoomScale > 1.01f)) {
                    TapZones tapZones2 = flipPageView.getConfig().tapZones;
                    float x5 = motionEvent.getX();
                    int width = flipPageView.getWidth();
                    float f = x5 / (width < 1 ? 1 : width);
                    float y4 = motionEvent.getY();
                    int height = flipPageView.getHeight();
                    if (TapZones2.tapZoneAction(tapZones2, f, y4 / (height < 1 ? 1 : height)) == TapAction.MENU) {
                        Function0 onCenterTap4 = flipPageView.getOnCenterTap();
                        if (onCenterTap4 != null) {
                            onCenterTap4.invoke();
                        }
                    }
                }
                return true;
            }
            default:
                return super.onSingleTapConfirmed(motionEvent);
        }
    }

    /**
     * Called on the second tap of a double tap. Cases 0 to 2 toggle between scale 1 and 2 through
     * the view's animator, cases 3 and 5 toggle around the touch point, and case 6 only arms a
     * drag. Case 7 consumes the event and changes nothing. Every handled case returns true.
     */
    @Override // android.view.GestureDetector.OnDoubleTapListener
    public boolean onDoubleTap(MotionEvent motionEvent) {
        float f;
        switch (this.type) {
            case 0:
                motionEvent.getClass();
                PageFlipView2 pageFlipView2 = (PageFlipView2) this.owner;
                // Acts only when the view is idle and double-tap zoom is enabled; otherwise the
                // event is still consumed but nothing happens.
                if (pageFlipView2.isIdle() && pageFlipView2.getUiConfig().doubleTapZoom) {
                    pageFlipView2.cancelFlingAnimator();
                    // Focus is measured from the view centre in units of view height: x = (touchX
                    // - width/2) / viewHeight and y = 0.5 - touchY / viewHeight, so y grows
                    // upward. Example on 1080x1920: a touch at (1080, 0) gives x = 0.28125 and y =
                    // 0.5.
                    float width = (motionEvent.getX() - (pageFlipView2.getWidth() / 2.0f)) / pageFlipView2.viewHeight();
                    float y2 = 0.5f - (motionEvent.getY() / pageFlipView2.viewHeight());
                    // The first element of the transform triple is the scale. Any value above 1
                    // makes the double tap zoom back to 1 with zero offsets.
                    if (((Number) pageFlipView2.flipRenderer.getTransform().getFirst()).floatValue() > 1.0f) {
                        pageFlipView2.animateZoomTo(1.0f, 0.0f, 0.0f);
                    } else {
                        // Otherwise the focus is doubled and negated (-0.5625 and -1.0 in the
                        // example) and passed with target scale 2 to CurveUtil.clampedOffsets. The
                        // resulting pair becomes the x and y offsets for animateZoomTo.
                        Pair zoomPivot = CurveUtil.clampedOffsets(pageFlipView2.currentMetrics(), pageFlipView2.pageWidthRatio(), 2.0f, (-2.0f) * width, (-2.0f) * y2);
                        pageFlipView2.animateZoomTo(2.0f, ((Number) zoomPivot.getFirst()).floatValue(), ((Number) zoomPivot.getSecond()).floatValue());
                    }
                }
                return true;
            case 2:
                motionEvent.getClass();
                PageCurlView pageCurlView = (PageCurlView) this.owner;
                if (pageCurlView.isIdle() && pageCurlView.getUiConfig().doubleTapZoom) {
                    // Same toggle as case 0, but this case cancels the chase animator and animates
                    // through springBack. The pivot comes from CurveUtil.zoomPivot over
                    // currentLayout and viewWidthRatio.
                    pageCurlView.cancelChaseAnimator();
                    float x2 = (motionEvent.getX() - (pageCurlView.getWidth() / 2.0f)) / pageCurlView.viewHeight();
                    float y4 = 0.5f - (motionEvent.getY() / pageCurlView.viewHeight());
                    if (((Number) pageCurlView.glRenderer.getTransform().getFirst()).floatValue() > 1.0f) {
                        pageCurlView.springBack(1.0f, 0.0f, 0.0f);
                    } else {
                        ValuePair zoomPivot3 = CurveUtil.zoomPivot(pageCurlView.currentLayout(), pageCurlView.viewWidthRatio(), 2.0f, (-2.0f) * x2, (-2.0f) * y4);
                        pageCurlView.springBack(2.0f, ((Number) zoomPivot3.first).floatValue(), ((Number) zoomPivot3.second).floatValue());
                    }
                }
                return true;
            case 1:
            {
                motionEvent.getClass();
                CurlView curlView = (CurlView) this.owner;
                if (curlView.isIdle() && curlView.getUiConfig().doubleTapZoom) {
                    curlView.cancelZoomAnimation();
                    // Unlike cases 0 and 2, CurlView divides the x focus by viewWidth, not
                    // viewHeight. It also passes pageRect with ratio 1 to zoomPivot.
                    float x = (motionEvent.getX() - (curlView.getWidth() / 2.0f)) / curlView.viewWidth();
                    float y3 = 0.5f - (motionEvent.getY() / curlView.viewHeight());
                    if (((Number) curlView.renderer.getTransform().getFirst()).floatValue() > 1.0f) {
                        curlView.animateZoomBack(1.0f, 0.0f, 0.0f);
                    } else {
                        ValuePair zoomPivot2 = CurveUtil.zoomPivot(curlView.pageRect(), 1.0f, 2.0f, (-2.0f) * x, (-2.0f) * y3);
                        curlView.animateZoomBack(2.0f, ((Number) zoomPivot2.first).floatValue(), ((Number) zoomPivot2.second).floatValue());
                    }
                }
                return true;
            }
            case 6:
                motionEvent.getClass();
                PanelReaderView c1 = (PanelReaderView) this.owner;
                // The panel view does not zoom on double tap. Outside panel-immersive mode, with
                // double-tap zoom on, it sets dragArmed, clears verticalZooming and records the
                // start point. onLongPress checks those two flags, so an armed drag suppresses a
                // hold zoom.
                if (!c1.getPanelImmersive()) {
                    if (c1.getDoubleTapZoom()) {
                        c1.dragArmed = true;
                        c1.verticalZooming = false;
                        c1.dragStartX = motionEvent.getX();
                        c1.dragStartY = motionEvent.getY();
                    }
                }
                return true;
            case 7:
                // Type 7 consumes the double tap; it reads the coordinates but changes no state.
                motionEvent.getClass();
                motionEvent.getX();
                motionEvent.getY();
                return true;
            case 5:
                motionEvent.getClass();
                PageFlipView n = (PageFlipView) this.owner;
                // Requires double-tap zoom, no page turn in progress, and more than 350 ms since
                // lastTapTime. A double tap inside that window is consumed without zooming.
                if (n.getConfig().doubleTapZoom && n.activeTurn == null) {
                    if (SystemClock.uptimeMillis() - n.lastTapTime > 350) {
                        // A zoom above 1.01 goes back to 1, otherwise the view zooms to 2 around
                        // the touch point. Setting multiTouch afterwards makes
                        // onSingleTapConfirmed and onLongPress skip this view while the flag stays
                        // set.
                        n.animateZoom(n.zoom > 1.01f ? 1.0f : 2.0f, motionEvent.getX(), motionEvent.getY(), null);
                        n.multiTouch = true;
                    }
                }
                return true;
            case 3: {
                motionEvent.getClass();
                FlipPageView flipPageView = (FlipPageView) this.owner;
                if (flipPageView.getConfig().doubleTapZoom && flipPageView.activeTurn == null) {
                    if (SystemClock.uptimeMillis() - flipPageView.lastTapTime > 350) {
                        if (flipPageView.zoomScale > 1.01f) {
                            f = 1.0f;
                        } else {
                            f = 2.0f;
                        }
                        flipPageView.animateZoomTo(f, motionEvent.getX(), motionEvent.getY(), null);
                        flipPageView.multiTouch = true;
                    }
                }
                return true;
            }
            default:
                return super.onDoubleTap(motionEvent);
        }
    }

    /**
     * For types 5 and 3 the down event is reported as handled, where SimpleOnGestureListener's
     * default reports false. Other codes keep that default.
     */
    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onDown(MotionEvent motionEvent) {
        switch (this.type) {
            case 5:
                motionEvent.getClass();
                return true;
            case 3: {
                motionEvent.getClass();
                return true;
            }
            default:
                return super.onDown(motionEvent);
        }
    }

    /**
     * f and f2 are the X and Y velocities in pixels per second. Cases 0 to 2 record a page-turn
     * direction for fast, mostly horizontal swipes. Case 6 drives bubble direction, panel advance
     * or a kinetic pan, and case 4 acts only while a bubble hold is pending.
     */
    @Override // android.view.GestureDetector.OnGestureListener
    public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        switch (this.type) {
            case 0: {
                PageFlipView2 pageFlipView2 = (PageFlipView2) this.owner;
                motionEvent2.getClass();
                // All of these must hold: a start event exists, vertical travel is at most
                // swipeZonePx, |vx| reaches flingSpeedPx and exceeds |vy|, and horizontal travel
                // is at least clickZonePx. Example: vx = -3000 and vy = 400 pass the velocity
                // tests when flingSpeedPx is 3000 or less. Otherwise the method returns false and
                // the fling is not consumed.
                if (motionEvent != null && Math.abs(motionEvent.getY() - motionEvent2.getY()) <= pageFlipView2.swipeZonePx && Math.abs(f) >= pageFlipView2.flingSpeedPx && Math.abs(f) > Math.abs(f2) && Math.abs(motionEvent.getX() - motionEvent2.getX()) >= pageFlipView2.clickZonePx) {
                    pageFlipView2.pendingFlipDir = pageFlipView2.isForwardDelta(f);
                    return true;
                }
                return false;
            }
            case 2: {
                PageCurlView pageCurlView = (PageCurlView) this.owner;
                motionEvent2.getClass();
                // Same tests, using snapDistance, flingVelocity and edgeMargin as the thresholds;
                // the direction goes to pendingDirection.
                if (motionEvent != null && Math.abs(motionEvent.getY() - motionEvent2.getY()) <= pageCurlView.snapDistance && Math.abs(f) >= pageCurlView.flingVelocity && Math.abs(f) > Math.abs(f2) && Math.abs(motionEvent.getX() - motionEvent2.getX()) >= pageCurlView.edgeMargin) {
                    pageCurlView.pendingDirection = pageCurlView.isForwardDrag(f);
                    return true;
                }
                return false;
            }
            case 1: {
                CurlView curlView = (CurlView) this.owner;
                motionEvent2.getClass();
                // Same tests with CurlView's swipeLongPx, flingVelocityPx and swipeStartPx. Here
                // the direction is applied through setGestureTurn rather than stored in a field.
                if (motionEvent != null && Math.abs(motionEvent.getY() - motionEvent2.getY()) <= curlView.swipeLongPx && Math.abs(f) >= curlView.flingVelocityPx && Math.abs(f) > Math.abs(f2) && Math.abs(motionEvent.getX() - motionEvent2.getX()) >= curlView.swipeStartPx) {
                    curlView.setGestureTurn(curlView.isForward(f));
                    return true;
                }
                return false;
            }
            case 6: {
                motionEvent2.getClass();
                PanelReaderView c1 = (PanelReaderView) this.owner;
                // While a bubble is active, every fling is consumed. It sets bubbleDirection only
                // when no multi-touch has been seen and the vertical speed beats both 800 dp/s and
                // the horizontal speed. Example at density 2.75: the threshold is 2200 px/s, so vy
                // = 2500 sets the direction to true.
                if (c1.bubbleActive) {
                    if (!c1.multiTouchSeen) {
                        float density2 = 800.0f * c1.getResources().getDisplayMetrics().density;
                        if (Math.abs(f2) > density2 && Math.abs(f2) > Math.abs(f)) {
                            c1.bubbleDirection = f2 > 0.0f;
                        }
                    }
                    return true;
                }
                // The rest runs only without pendingTap or swipeConsumed, and in immersive mode
                // only if no multi-touch was seen. A swipe that onScroll already turned into an
                // advance has set pendingTap, so it is not acted on twice.
                if ((!c1.getPanelImmersive() || !c1.multiTouchSeen) && !c1.pendingTap && !c1.swipeConsumed) {
                    if (c1.getPanelImmersive() && !c1.immersiveHeld) {
                        boolean z;
                        // Horizontal-dominant flings count as forward when vx < 0 for
                        // left-to-right reading and vx > 0 for right-to-left. Vertical-dominant
                        // flings count as forward when vy < 0.
                        if (Math.abs(f) >= Math.abs(f2)) {
                            if (c1.getReadingRtl()) {
                                z = f > 0.0f;
                            } else {
                                z = f < 0.0f;
                            }
                        } else {
                            z = f2 < 0.0f;
                        }
                        Function1 onPanelAdvance = c1.getOnPanelAdvance();
                        // A true result from onPanelAdvance consumes the fling. Otherwise the code
                        // goes on to the pan fling below.
                        if (onPanelAdvance != null && ((Boolean) onPanelAdvance.invoke(Boolean.valueOf(z))).booleanValue()) {
                            return true;
                        }
                    }
                    if (!c1.getWrapByAspect()) {
                        Bitmap bitmap = c1.pageBitmap;
                        if (bitmap != null) {
                            // The pan limit on each axis is half the amount by which the scaled
                            // bitmap exceeds the view, floored at 0. Example: a 1000 px bitmap
                            // with baseScaleX 1.08 at zoom 2 is 2160 px; in a 1080 px view the
                            // limit is 540, so the fling range is -540..540.
                            float maxFlingOverscrollX = (bitmap.getWidth() * c1.baseScaleX * c1.currentZoom - c1.getWidth()) / 2.0f;
                            if (maxFlingOverscrollX < 0.0f) {
                                maxFlingOverscrollX = 0.0f;
                            }
                            float maxFlingOverscrollY = (bitmap.getHeight() * c1.baseScaleY * c1.currentZoom - c1.getHeight()) / 2.0f;
                            if (maxFlingOverscrollY < 0.0f) {
                                maxFlingOverscrollY = 0.0f;
                            }
                            // When the content fits on both axes there is nothing to fling, and
                            // the method returns false.
                            if (!(maxFlingOverscrollX <= 0.0f) || !(maxFlingOverscrollY <= 0.0f)) {
                                // Any zoom animation and any earlier fling animator are cancelled
                                // before the new fling starts.
                                ValueAnimator valueAnimator = c1.zoomAnimator;
                                if (valueAnimator != null) {
                                    valueAnimator.cancel();
                                }
                                OverScroller overScroller = c1.scroller;
                                int i = (int) c1.panX;
                                int i2 = (int) c1.panY;
                                int i3 = (int) maxFlingOverscrollX;
                                int i4 = (int) maxFlingOverscrollY;
                                // OverScroller.fling takes start position, velocity, then min and
                                // max for X and for Y. All values are truncated to int, so the
                                // fractional part of the current pan is dropped.
                                overScroller.fling(i, i2, (int) f, (int) f2, -i3, i3, -i4, i4);
                                ValueAnimator valueAnimator2 = c1.flingAnimator;
                                if (valueAnimator2 != null) {
                                    valueAnimator2.cancel();
                                }
                                // A 0-to-1 ValueAnimator lasting 1500 ms drives
                                // FlingUpdateListener (tag 0). Keeping it in flingAnimator lets
                                // the next fling or the immersive long-press path cancel it.
                                ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                                ofFloat.setDuration(1500L);
                                ofFloat.addUpdateListener(new FlingUpdateListener(c1, ofFloat, (byte) 0));
                                c1.flingAnimator = ofFloat;
                                ofFloat.start();
                                return true;
                            }
                        }
                    }
                }
                return false;
            }
            case 4: {
                motionEvent2.getClass();
                PageRenderer readerContainerView = (PageRenderer) this.owner;
                // setPendingEdge is called only while holdZoomPending is set, with one finger, and
                // with vertical speed above 800 dp/s and greater than the horizontal speed. The
                // method returns holdZoomPending itself, so flings are consumed only during a
                // pending hold.
                if (readerContainerView.getHoldZoomPending() && !readerContainerView.getMultiTouch()
                        && Math.abs(f2) > readerContainerView.getResources().getDisplayMetrics().density * 800.0f
                        && Math.abs(f2) > Math.abs(f)) {
                    readerContainerView.setPendingEdge(f2 > 0.0f);
                }
                return readerContainerView.getHoldZoomPending();
            }
            default:
                return super.onFling(motionEvent, motionEvent2, f, f2);
        }
    }

    /**
     * Starts a hold zoom when the view allows it, and otherwise passes the press point to
     * onLongPressPage. Cases 0 to 2 snapshot the renderer transform and animate up to a clamped
     * hold factor. Case 6 can also copy load errors or enter a held full-page state, and cases 3
     * and 5 save zoom and pan and animate to at least the hold factor.
     */
    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public void onLongPress(MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                motionEvent.getClass();
                PageFlipView2 pageFlipView2 = (PageFlipView2) this.owner;
                // Multi-touch gestures and already zoomed pages are skipped entirely, without
                // calling onLongPressPage.
                if (!pageFlipView2.multiTouch && !pageFlipView2.isZoomed3()) {
                    // Hold zoom needs the setting on, at least one page and an idle view. If any
                    // of these fails, onLongPressPage receives the raw coordinates instead.
                    if (pageFlipView2.getUiConfig().holdZoomEnabled && pageFlipView2.pageCount > 0 && pageFlipView2.isIdle()) {
                        float x = motionEvent.getX();
                        float y = motionEvent.getY();
                        // The transform triple is (scale, x, y); it is saved into zoomScale,
                        // zoomLeft and zoomTop as the starting state.
                        kotlin.Triple currentState = pageFlipView2.flipRenderer.getTransform();
                        float floatValue = ((Number) currentState.getFirst()).floatValue();
                        float floatValue2 = ((Number) currentState.getSecond()).floatValue();
                        float floatValue3 = ((Number) currentState.getThird()).floatValue();
                        pageFlipView2.zoomScale = floatValue;
                        pageFlipView2.zoomLeft = floatValue2;
                        pageFlipView2.zoomTop = floatValue3;
                        // Focus uses the same centre-relative, view-height units as the double
                        // tap, and zoomDragX/Y start equal to it.
                        pageFlipView2.zoomFocusX = (x - (pageFlipView2.getWidth() / 2.0f)) / pageFlipView2.viewHeight();
                        pageFlipView2.zoomFocusY = 0.5f - (y / pageFlipView2.viewHeight());
                        pageFlipView2.zoomDragX = pageFlipView2.zoomFocusX;
                        pageFlipView2.zoomDragY = pageFlipView2.zoomFocusY;
                        pageFlipView2.zoomActive = true;
                        Function0 onHoldZoomStart = pageFlipView2.getOnHoldZoomStart();
                        if (onHoldZoomStart != null) {
                            onHoldZoomStart.invoke();
                        }
                        pageFlipView2.cancelFlingAnimator();
                        // The onHoldZoomStart callback has run and the fling animator has been
                        // cancelled before render mode 1 is set.
                        pageFlipView2.setRenderMode(1);
                        // The hold factor is clamped to 1.2..4.0, so 5 becomes 4 and 1 becomes
                        // 1.2.
                        float clamp = MathUtils.clamp(pageFlipView2.getConfig().holdZoomFactor, 1.2f, 4.0f);
                        // A 250 ms decelerating animator whose listeners are tagged 0 here, 2 for
                        // PageCurlView and 1 for CurlView; it is stored in zoomAnimator.
                        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
                        ofFloat.setDuration(250L);
                        ofFloat.setInterpolator(new DecelerateInterpolator());
                        ofFloat.addUpdateListener(new ScaleAnimatorListener(pageFlipView2, clamp, (byte) 0));
                        ofFloat.addListener(new AnimatorEndListener(pageFlipView2, clamp, (byte) 0));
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
                        // Same sequence as case 0. The state goes to zoomBaseX/Y and
                        // pinchFocusX/Y, and the chase animator is cancelled instead of a fling.
                        kotlin.Triple currentState3 = pageCurlView.glRenderer.getTransform();
                        float floatValue7 = ((Number) currentState3.getFirst()).floatValue();
                        float floatValue8 = ((Number) currentState3.getSecond()).floatValue();
                        float floatValue9 = ((Number) currentState3.getThird()).floatValue();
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
                        float clamp3 = MathUtils.clamp(pageCurlView.getConfig().holdZoomFactor, 1.2f, 4.0f);
                        ValueAnimator ofFloat3 = ValueAnimator.ofFloat(0.0f, 1.0f);
                        ofFloat3.setDuration(250L);
                        ofFloat3.setInterpolator(new DecelerateInterpolator());
                        ofFloat3.addUpdateListener(new ScaleAnimatorListener(pageCurlView, clamp3, (byte) 2));
                        ofFloat3.addListener(new AnimatorEndListener(pageCurlView, clamp3, (byte) 2));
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
            case 1:
            {
                motionEvent.getClass();
                CurlView curlView = (CurlView) this.owner;
                if (!curlView.pinching && !curlView.isZoomed()) {
                    if (curlView.getUiConfig().holdZoomEnabled && curlView.pageCount > 0 && curlView.isIdle()) {
                        float x2 = motionEvent.getX();
                        float y2 = motionEvent.getY();
                        kotlin.Triple currentState2 = curlView.renderer.getTransform();
                        float floatValue4 = ((Number) currentState2.getFirst()).floatValue();
                        float floatValue5 = ((Number) currentState2.getSecond()).floatValue();
                        float floatValue6 = ((Number) currentState2.getThird()).floatValue();
                        curlView.holdZoomScale = floatValue4;
                        curlView.holdOffsetX = floatValue5;
                        curlView.holdOffsetY = floatValue6;
                        // holdAnchorX divides by viewWidth, matching this view's double-tap focus,
                        // while holdAnchorY uses viewHeight.
                        curlView.holdAnchorX = (x2 - (curlView.getWidth() / 2.0f)) / curlView.viewWidth();
                        curlView.holdAnchorY = 0.5f - (y2 / curlView.viewHeight());
                        curlView.holdTouchX = curlView.holdAnchorX;
                        curlView.holdTouchY = curlView.holdAnchorY;
                        curlView.holdZooming = true;
                        Function0 function0 = curlView.onHoldZoomStart;
                        if (function0 != null) {
                            function0.invoke();
                        }
                        curlView.cancelZoomAnimation();
                        curlView.setRenderMode(1);
                        float clamp2 = MathUtils.clamp(curlView.getConfig().holdZoomFactor, 1.2f, 4.0f);
                        ValueAnimator ofFloat2 = ValueAnimator.ofFloat(0.0f, 1.0f);
                        ofFloat2.setDuration(250L);
                        ofFloat2.setInterpolator(new DecelerateInterpolator());
                        ofFloat2.addUpdateListener(new ScaleAnimatorListener(curlView, clamp2, (byte) 1));
                        ofFloat2.addListener(new AnimatorEndListener(curlView, clamp2, (byte) 1));
                        curlView.zoomAnimator = ofFloat2;
                        ofFloat2.start();
                    } else {
                        Function2 onLongPressPage = curlView.getOnLongPressPage();
                        if (onLongPressPage != null) {
                            onLongPressPage.invoke(Float.valueOf(motionEvent.getX()), Float.valueOf(motionEvent.getY()));
                        }
                    }
                }
                return;
            }
            case 6:
                motionEvent.getClass();
                PanelReaderView c1 = (PanelReaderView) this.owner;
                // Nothing happens while a double-tap drag is armed or a vertical zoom is in
                // progress.
                if (!c1.dragArmed && !c1.verticalZooming) {
                    PageLoadState pageLoadState = c1.pageLoadState;
                    if (pageLoadState instanceof PageLoadFailed) {
                        // Long press on a failed page copies the failure details to the clipboard.
                        LoadError loadFailure = ((PageLoadFailed) pageLoadState).error;
                        // pageIndex is zero-based, so the message shows index plus one. The text
                        // from ErrorMessages for the error kind and a newline follow, then the
                        // error's own message when it is not null.
                        int i = c1.pageIndex + 1;
                        String message = "页面加载失败 · 第 " + i + " 页 · " + ErrorMessages.messageFor(loadFailure.kind) + "\n";
                        StringBuilder sb = new StringBuilder(message);
                        String str = loadFailure.message;
                        if (str != null) {
                            sb.append(str);
                        }
                        String sb2 = sb.toString();
                        ClipboardManager clipboardManager = null;
                        // A toast is shown only if a ClipboardManager was obtained; duration 0 is
                        // Toast.LENGTH_SHORT.
                        Object systemService = c1.getContext().getSystemService("clipboard");
                        if (systemService instanceof ClipboardManager) {
                            clipboardManager = (ClipboardManager) systemService;
                        }
                        if (clipboardManager != null) {
                            clipboardManager.setPrimaryClip(ClipData.newPlainText("页面加载失败", sb2));
                            Toast.makeText(c1.getContext(), "已复制失败详情", 0).show();
                        }
                    } else {
                        // In immersive mode, a long press while the panel window is smaller than
                        // 98% of the page in either dimension switches to a held full-page view.
                        // Example: a 1000x1500 page with a 900x1500 panel qualifies, since 900 <
                        // 980.
                        if (c1.getPanelImmersive()) {
                            if (!c1.immersiveHeld) {
                                RectF panelWindowRect = c1.getPanelWindowRect();
                                if (panelWindowRect != null && c1.pageWidth > 0 && c1.pageHeight > 0) {
                                    if (panelWindowRect.width() < c1.pageWidth * 0.98f || panelWindowRect.height() < c1.pageHeight * 0.98f) {
                                        RectF rectF = c1.targetRect;
                                        // heldWindowRect keeps the panel being animated to, or the
                                        // current panel if there is no target. targetRect is
                                        // cleared.
                                        if (rectF == null) {
                                            rectF = c1.panelWindowRect;
                                        }
                                        c1.heldWindowRect = rectF;
                                        c1.targetRect = null;
                                        c1.immersiveHeld = true;
                                        // Every animator and the scroller are stopped before zoom
                                        // and pan are reset to 1 and 0, so nothing moves the page
                                        // after the reset.
                                        ValueAnimator valueAnimator = c1.zoomAnimator;
                                        if (valueAnimator != null) {
                                            valueAnimator.cancel();
                                        }
                                        ValueAnimator valueAnimator2 = c1.panelAnimator;
                                        if (valueAnimator2 != null) {
                                            valueAnimator2.cancel();
                                        }
                                        ValueAnimator valueAnimator3 = c1.flingAnimator;
                                        if (valueAnimator3 != null) {
                                            valueAnimator3.cancel();
                                        }
                                        c1.scroller.forceFinished(true);
                                        c1.currentZoom = 1.0f;
                                        c1.panX = 0.0f;
                                        c1.panY = 0.0f;
                                        // setFullPageRect fills a fresh RectF, which replaces
                                        // panelWindowRect. invalidate and requestTiles then follow
                                        // for the new area. immersiveHeld now turns off the
                                        // immersive swipe paths in onScroll and onFling.
                                        RectF fullPageRect = new RectF();
                                        c1.setFullPageRect(fullPageRect);
                                        c1.panelWindowRect = fullPageRect;
                                        c1.invalidate();
                                        c1.requestTiles();
                                        return;
                                    }
                                }
                            }
                        }
                        // Falls back to onLongPressPage when hold zoom is off, the panelImmersive
                        // field is set, no bitmap is loaded, or a non-wrapped page is zoomed past
                        // 1.01.
                        if (!c1.holdZoomEnabled || c1.panelImmersive || c1.pageBitmap == null || (!c1.wrapByAspect && !(c1.currentZoom <= 1.01f))) {
                            Function2 onLongPressPage = c1.getOnLongPressPage();
                            if (onLongPressPage != null) {
                                onLongPressPage.invoke(Float.valueOf(motionEvent.getX()), Float.valueOf(motionEvent.getY()));
                            }
                            return;
                        }
                        float x4 = motionEvent.getX();
                        float y4 = motionEvent.getY();
                        // For wrapByAspect pages only the flags are set here and the press point
                        // goes to onWebtoonHoldZoomStart; no animation starts in this method.
                        if (c1.wrapByAspect) {
                            c1.holdZooming = true;
                            c1.restoreZoomPending = true;
                            Function2 function2 = c1.onWebtoonHoldZoomStart;
                            if (function2 != null) {
                                function2.invoke(Float.valueOf(x4), Float.valueOf(y4));
                            }
                            return;
                        }
                        // Zoom and pan are saved as they were before the hold. Pivot and touch
                        // point both start at the press point.
                        c1.zoomBeforeHold = c1.currentZoom;
                        c1.panXBeforeHold = c1.panX;
                        c1.panYBeforeHold = c1.panY;
                        c1.holdPivotX = x4;
                        c1.holdPivotY = y4;
                        c1.holdTouchX = x4;
                        c1.holdTouchY = y4;
                        c1.holdZooming = true;
                        c1.restoreZoomPending = true;
                        Function0 function03 = c1.onHoldZoomStart;
                        if (function03 != null) {
                            function03.invoke();
                        }
                        ValueAnimator valueAnimator4 = c1.zoomAnimator;
                        if (valueAnimator4 != null) {
                            valueAnimator4.cancel();
                        }
                        // touchHandled and requestDisallowInterceptTouchEvent keep the parent,
                        // such as a RecyclerView, from intercepting the following moves during the
                        // hold.
                        c1.touchHandled = true;
                        ViewParent parent = c1.getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                        // The factor is clamped to 1.2..5.0 here, a higher ceiling than the 4.0
                        // used by cases 0 to 2. The listeners are tagged 3 and the animator goes
                        // to holdZoomAnimator, not zoomAnimator.
                        float clamp4 = MathUtils.clamp(c1.holdZoomFactor, 1.2f, 5.0f);
                        ValueAnimator ofFloat4 = ValueAnimator.ofFloat(0.0f, 1.0f);
                        ofFloat4.setDuration(250L);
                        ofFloat4.setInterpolator(new DecelerateInterpolator());
                        ofFloat4.addUpdateListener(new ScaleAnimatorListener(c1, clamp4, (byte) 3));
                        ofFloat4.addListener(new ScaleEndListener(c1, clamp4, (byte) 3));
                        c1.holdZoomAnimator = ofFloat4;
                        ofFloat4.start();
                    }
                }
                return;
            case 5:
                motionEvent.getClass();
                PageFlipView n = (PageFlipView) this.owner;
                // Acts only when not dragging, no page turn is active and multiTouch is clear.
                if (!n.dragging && n.activeTurn == null && !n.multiTouch) {
                    if (n.getConfig().holdZoomEnabled) {
                        Float f5 = n.zoom;
                        Float f6 = n.panX;
                        Float f7 = n.panY;
                        // The pre-hold (zoom, panX, panY) is saved as pendingZoom. zoomHold then
                        // blocks menu handling in onSingleTapConfirmed.
                        n.pendingZoom = new kotlin.Triple(f5, f6, f7);
                        n.zoomHold = true;
                        Function0 onHoldZoomStart2 = n.getOnHoldZoomStart();
                        if (onHoldZoomStart2 != null) {
                            onHoldZoomStart2.invoke();
                        }
                        // The target is the larger of the current zoom and holdZoomFactor, so a
                        // hold never zooms out: zoom 2.5 with factor 2 stays at 2.5.
                        n.animateZoom(Math.max(n.zoom, n.getConfig().holdZoomFactor), motionEvent.getX(), motionEvent.getY(), null);
                    } else {
                        Function2 onLongPressPage2 = n.getOnLongPressPage();
                        if (onLongPressPage2 != null) {
                            onLongPressPage2.invoke(Float.valueOf(motionEvent.getX()), Float.valueOf(motionEvent.getY()));
                        }
                    }
                }
                return;
            case 3: {
                motionEvent.getClass();
                FlipPageView flipPageView = (FlipPageView) this.owner;
                if (!flipPageView.dragging && flipPageView.activeTurn == null && !flipPageView.multiTouch) {
                    if (flipPageView.getConfig().holdZoomEnabled) {
                        Float f2 = flipPageView.zoomScale;
                        Float f3 = flipPageView.panX;
                        Float f4 = flipPageView.panY;
                        // FlipPageView keeps the same triple as resetZoomTarget and flags
                        // pinchZooming, which blocks its single-tap menu handling.
                        flipPageView.resetZoomTarget = new Triple(f2, f3, f4);
                        flipPageView.pinchZooming = true;
                        Function0 onHoldZoomStart = flipPageView.getOnHoldZoomStart();
                        if (onHoldZoomStart != null) {
                            onHoldZoomStart.invoke();
                        }
                        flipPageView.animateZoomTo(Math.max(flipPageView.zoomScale, flipPageView.getConfig().holdZoomFactor), motionEvent.getX(), motionEvent.getY(), null);
                    } else {
                        Function2 onLongPressPage = flipPageView.getOnLongPressPage();
                        if (onLongPressPage != null) {
                            onLongPressPage.invoke(Float.valueOf(motionEvent.getX()), Float.valueOf(motionEvent.getY()));
                        }
                    }
                }
                return;
            }
            default:
                super.onLongPress(motionEvent);
                return;
        }
    }

    /**
     * e1 is the down event and may be null; e2 is the current event. f and f2 are the distances
     * since the last call, previous minus current. Case 6 handles bubble swipes, immersive
     * swipe-to-advance and panning, and case 4 handles bubble magnifier drags.
     */
    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2) {
        switch (this.type) {
            case 6: {
                motionEvent2.getClass();
                PanelReaderView c1 = (PanelReaderView) this.owner;
                // While a pinch is in progress, scrolls are not consumed.
                if (c1.scaleDetector.isInProgress()) {
                    return false;
                }
                if (c1.bubbleRect != null && !c1.getPanelImmersive()) {
                    if (c1.bubbleActive) {
                        // An active bubble follows the total vertical offset from the down point,
                        // not the per-call distance; a null e1 makes that offset 0.
                        c1.dragBubble(motionEvent2.getY() - (motionEvent != null ? motionEvent.getY() : motionEvent2.getY()));
                        return true;
                    }
                    float x2 = motionEvent2.getX() - (motionEvent != null ? motionEvent.getX() : motionEvent2.getX());
                    float y2 = motionEvent2.getY() - (motionEvent != null ? motionEvent.getY() : motionEvent2.getY());
                    // The swipe threshold is 40 dp, for example 120 px at density 3.
                    float density2 = 40.0f * c1.getResources().getDisplayMetrics().density;
                    // A vertical swipe past the threshold asks for the neighbouring bubble in the
                    // swipe direction, with downward as true. If one starts, pendingTap marks the
                    // gesture as used and the bubble is dragged. The scroll is consumed either
                    // way.
                    if (!c1.pendingTap && Math.abs(y2) >= density2 && Math.abs(y2) > Math.abs(x2)) {
                        if (c1.startBubbleNeighbor(y2 > 0.0f)) {
                            c1.pendingTap = true;
                            c1.dragBubble(y2);
                        }
                        return true;
                    }
                    // Once a bubble swipe has started, the rest of the gesture is swallowed.
                    if (c1.pendingTap) {
                        return true;
                    }
                }
                // In immersive mode without a hold, scrolling never pans and every call is
                // consumed. The first swipe past 40 dp sets pendingTap, so each gesture triggers
                // at most one advance.
                if (c1.getPanelImmersive() && !c1.immersiveHeld) {
                    float x3 = motionEvent2.getX() - (motionEvent != null ? motionEvent.getX() : motionEvent2.getX());
                    float y3 = motionEvent2.getY() - (motionEvent != null ? motionEvent.getY() : motionEvent2.getY());
                    float density3 = 40.0f * c1.getResources().getDisplayMetrics().density;
                    if (!c1.pendingTap) {
                        Boolean forward = null;
                        if (Math.abs(x3) >= density3 && Math.abs(x3) > Math.abs(y3)) {
                            // Horizontal forward is dx > 0 for right-to-left reading and dx < 0
                            // otherwise; vertical forward is dy < 0.
                            forward = c1.getReadingRtl() ? x3 > 0.0f : x3 < 0.0f;
                        } else if (Math.abs(y3) >= density3 && Math.abs(y3) > Math.abs(x3)) {
                            forward = y3 < 0.0f;
                        }
                        if (forward != null) {
                            c1.pendingTap = true;
                            Function1 function12 = c1.getOnPanelAdvance();
                            if (function12 != null && ((Boolean) function12.invoke(forward)).booleanValue()) {
                                return true;
                            }
                            // If onPanelAdvance is missing or returns false, onEdgeTap receives
                            // forward for right-to-left reading and its negation otherwise. Single
                            // taps pass true for PREV_PAGE and false for NEXT_PAGE.
                            Function1 function13 = c1.getOnEdgeTap();
                            if (function13 != null) {
                                function13.invoke(Boolean.valueOf(c1.getReadingRtl() ? forward.booleanValue() : !forward.booleanValue()));
                            }
                            return true;
                        }
                    }
                    return true;
                }
                // Panning needs a non-wrapped page and, in immersive mode, no multi-touch. A
                // wrapped page returns false, leaving the scroll unconsumed.
                if ((!c1.getPanelImmersive() || !c1.multiTouchSeen) && !c1.getWrapByAspect()) {
                    // The first pan on a loaded bitmap claims the touch and stops the parent from
                    // intercepting.
                    if (c1.pageBitmap != null && !c1.touchHandled) {
                        c1.touchHandled = true;
                        ViewParent parent = c1.getParent();
                        if (parent != null) {
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                    }
                    // Distances are previous minus current, so subtracting them moves the content
                    // with the finger. A 10 px drag to the right gives f = -10, panX grows by 10,
                    // and clampPanToBounds then limits it.
                    c1.panX -= f;
                    c1.panY -= f2;
                    c1.clampPanToBounds();
                    c1.invalidate();
                    // Tile requests during a pan are skipped until 150 ms have passed since
                    // lastTileRequestMs.
                    if (SystemClock.uptimeMillis() - c1.lastTileRequestMs > 150) {
                        c1.requestTiles();
                    }
                    return true;
                }
                return false;
            }
            case 4: {
                motionEvent2.getClass();
                PageRenderer readerContainerView = (PageRenderer) this.owner;
                BubbleMagnifierView bubbleMagnifierView = readerContainerView.getMagnifier();
                // While the view is magnifying, scrolls are not consumed.
                if (readerContainerView.getMagnifying()) {
                    return false;
                }
                float x = motionEvent2.getX() - (motionEvent != null ? motionEvent.getX() : motionEvent2.getX());
                float y = motionEvent2.getY() - (motionEvent != null ? motionEvent.getY() : motionEvent2.getY());
                float density = 40.0f * readerContainerView.getResources().getDisplayMetrics().density;
                // Once a bubble hold is pending, every scroll is consumed. If the magnifier may
                // show, the bubble is dragged by the total vertical offset.
                if (readerContainerView.getHoldZoomPending()) {
                    if (readerContainerView.canShowMagnifier()) {
                        readerContainerView.dragBubble(y);
                    }
                    return true;
                }
                // With the magnifier shown and one finger, a horizontal move of at least 24 dp
                // that dominates the vertical one cancels animations. This does not apply in the
                // scroll and webtoon viewers.
                if (!readerContainerView.getMultiTouch() && bubbleMagnifierView.getShown()) {
                    if (readerContainerView.currentViewer != readerContainerView.scrollViewer && readerContainerView.currentViewer != readerContainerView.webtoonViewer && Math.abs(x) >= readerContainerView.getResources().getDisplayMetrics().density * 24.0f && Math.abs(x) > Math.abs(y)) {
                        readerContainerView.cancelAnimations();
                    }
                }
                // A single-finger vertical swipe of at least 40 dp asks bubbleNeighborProvider for
                // a neighbour in the swipe direction, with downward as true.
                if (readerContainerView.canShowMagnifier() && !readerContainerView.getMultiTouch() && Math.abs(y) >= density && Math.abs(y) > Math.abs(x)) {
                    boolean z3 = y > 0.0f;
                    BubbleNeighbor provide = null;
                    Function1 function1 = readerContainerView.bubbleNeighborProvider;
                    if (function1 != null) {
                        provide = (BubbleNeighbor) function1.invoke(Boolean.valueOf(z3));
                    }
                    // When a neighbour is found, a cancel is dispatched for the current event and
                    // holdZoomPending is set, so later scrolls and flings go to the bubble. The
                    // direction and ghost are stored and the bubble is dragged. The swipe is
                    // consumed even when no neighbour is found.
                    if (provide != null) {
                        readerContainerView.dispatchCancelTouch(motionEvent2);
                        readerContainerView.setHoldZoomPending(true);
                        readerContainerView.setBubbleForward(z3);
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

    /**
     * Called on the up of a tap. For type 4, a tap in an edge zone cancels animations when the
     * magnifier can show. It always returns false, so the up is never reported as consumed here.
     */
    @Override // android.view.GestureDetector.SimpleOnGestureListener, android.view.GestureDetector.OnGestureListener
    public boolean onSingleTapUp(MotionEvent motionEvent) {
        switch (this.type) {
            case 4:
                motionEvent.getClass();
                PageRenderer readerContainerView = (PageRenderer) this.owner;
                ReaderUiConfig readerUiConfig = readerContainerView.getSettings();
                if (readerUiConfig != null && readerContainerView.canShowMagnifier()) {
                    TapZones tapZones = readerUiConfig.tapZones;
                    float x = motionEvent.getX();
                    int width = readerContainerView.getWidth();
                    float f = x / (width < 1 ? 1 : width);
                    float y = motionEvent.getY();
                    int height = readerContainerView.getHeight();
                    // Uses the same 0..1 scaling as onSingleTapConfirmed with sizes floored at 1;
                    // only PREV_PAGE and NEXT_PAGE cancel animations.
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
