/*
 * Routes pinch-zoom gestures from a ScaleGestureDetector to one of several reader views, chosen by
 * kind and cast from the stored View. onScaleBegin may refuse or prepare the gesture, onScale
 * turns each scale factor into a new zoom and pan on the view, and onScaleEnd finishes with a
 * fetch, render or settle step. In onScale, kinds 0 to 5 map to fixed view classes and any other
 * value maps to WebtoonRecyclerView; onScaleBegin and onScaleEnd handle only some kinds and leave
 * the rest to the superclass. A kind that does not match the view's class makes the cast throw.
 */
package unnamed;
import kotlin.Triple;

import android.graphics.RectF;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.ScaleGestureDetector;
import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    /**
     * Selects the view class and branch in all three callbacks, so it must agree with the runtime
     * type of view.
     */
    public final byte kind;
    public final View view;

    public ZoomGestureListener(View view, byte kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector scaleGestureDetector) {
        float scale;
        byte kind = this.kind;
        View view = this.view;
        // Dereferences the detector so a null argument fails at once.
        scaleGestureDetector.getClass();
        float curveFactor;
        float scaleFactor;
        Triple transformResult;
        switch (kind) {
            case 0: {
                PageFlipView2 pageFlipView2 = (PageFlipView2) view;
                Triple offset = pageFlipView2.flipRenderer.getTransform();
                float currentScale = ((Number) offset.getFirst()).floatValue();
                float currentX = ((Number) offset.getSecond()).floatValue();
                float currentY = ((Number) offset.getThird()).floatValue();
                float flipFactor = CurveUtil.tan30;
                float scaleFactor2 = scaleGestureDetector.getScaleFactor();
                // Focus is normalized by view height, with x measured from the horizontal center
                // and y running from 0.5 at the top to -0.5 at the bottom, so up is positive.
                float focusX = (scaleGestureDetector.getFocusX() - (((float) pageFlipView2.getWidth()) / 2.0f)) / pageFlipView2.viewHeight();
                float focusY = 0.5f - (scaleGestureDetector.getFocusY() / pageFlipView2.viewHeight());
                // The new scale is the old one times this frame's factor, passed through
                // NumberBounds.clamp with bounds 1 and 5.
                scale = NumberBounds.clamp(scaleFactor2 * currentScale, 1.0f, 5.0f);
                // Offsets are re-anchored so the content under the focus stays put: with focus 0.2
                // and offset 0, a scale change from 1 to 2 gives 0.2 - 0.2 * 2 = -0.2, and that
                // point still maps to (0.2 + 0.2) / 2 = 0.2. CurveUtil.clampedOffsets then adjusts
                // the pair before setTransform.
                Pair pair = CurveUtil.clampedOffsets(pageFlipView2.currentMetrics(), pageFlipView2.pageWidthRatio(), scale, focusX - (((focusX - currentX) * scale) / currentScale), focusY - (((focusY - currentY) * scale) / currentScale));
                float newX = ((Number) pair.getFirst()).floatValue();
                float newY = ((Number) pair.getSecond()).floatValue();
                pageFlipView2.flipRenderer.setTransform(scale, newX, newY);
                break;
            }
            case 2: {
                PageCurlView curlView2 = (PageCurlView) view;
                Triple offset2 = curlView2.glRenderer.getTransform();
                float offsetScale = ((Number) offset2.getFirst()).floatValue();
                float offsetX = ((Number) offset2.getSecond()).floatValue();
                float offsetY = ((Number) offset2.getThird()).floatValue();
                curveFactor = CurveUtil.tan30;
                float scaleFactor3 = scaleGestureDetector.getScaleFactor();
                float focusX2 = (scaleGestureDetector.getFocusX() - (((float) curlView2.getWidth()) / 2.0f)) / curlView2.viewHeight();
                float focusY = 0.5f - (scaleGestureDetector.getFocusY() / curlView2.viewHeight());
                Float2 currentLayout = curlView2.currentLayout();
                float viewWidthRatio = curlView2.viewWidthRatio();
                // buildCacheEntry receives the old transform, the factor, the normalized focus,
                // the width ratio and the layout, and its Triple is applied as scale, x and y.
                transformResult = CurveUtil.buildCacheEntry(offsetScale, scaleFactor3, focusX2, focusY, viewWidthRatio, offsetX, offsetY, currentLayout);
                curlView2.glRenderer.setTransform(((Number) transformResult.getFirst()).floatValue(), ((Number) transformResult.getSecond()).floatValue(), ((Number) transformResult.getThird()).floatValue());
                break;
            }
            case 1:
            {
                CurlView curlView = (CurlView) view;
                Triple transform = curlView.renderer.getTransform();
                float transformScale = ((Number) transform.getFirst()).floatValue();
                float transformX = ((Number) transform.getSecond()).floatValue();
                float transformY = ((Number) transform.getThird()).floatValue();
                curveFactor = CurveUtil.tan30;
                scaleFactor = scaleGestureDetector.getScaleFactor();
                // Works like kind 2 but normalizes by focusWidth and focusHeight and uses a width
                // ratio of 1.
                transformResult = CurveUtil.buildCacheEntry(transformScale, scaleFactor, (scaleGestureDetector.getFocusX() - (((float) curlView.getWidth()) / 2.0f)) / curlView.focusWidth(), 0.5f - (scaleGestureDetector.getFocusY() / curlView.focusHeight()), 1.0f, transformX, transformY, curlView.currentLayout());
                curlView.renderer.setTransform(((Number) transformResult.getFirst()).floatValue(), ((Number) transformResult.getSecond()).floatValue(), ((Number) transformResult.getThird()).floatValue());
                break;
            }
            case 4:
                PageFlipView pageFlipView = (PageFlipView) view;
                scale = NumberBounds.clamp(pageFlipView.zoom * scaleGestureDetector.getScaleFactor(), 1.0f, 5.0f);
                float normX = scaleGestureDetector.getFocusX() - (((float) pageFlipView.getWidth()) / 2.0f);
                int height = pageFlipView.getHeight();
                // Height is raised to at least 1 so the division is defined before the view has
                // been laid out.
                if (height < 1) {
                    height = 1;
                }
                normX /= (float) height;
                float focusY2 = scaleGestureDetector.getFocusY();
                height = pageFlipView.getHeight();
                if (height < 1) {
                    height = 1;
                }
                focusY2 = 0.5f - (focusY2 / ((float) height));
                // These use the old zoom, so zoom must be assigned only after both pans are
                // computed; the new pan keeps the focus point fixed, as in kind 0.
                float panX = (scale * (normX - pageFlipView.panX)) / pageFlipView.zoom;
                float panY = (scale * (focusY2 - pageFlipView.panY)) / pageFlipView.zoom;
                pageFlipView.panX = normX - panX;
                pageFlipView.panY = focusY2 - panY;
                pageFlipView.zoom = scale;
                // Pan is clamped after the zoom change, and pushState is then called with the
                // updated fields.
                pageFlipView.clampPan();
                pageFlipView.pushState();
                break;
            case 5:
                PanelReaderView panelReaderView = (PanelReaderView) view;
                // Immersive mode ignores the pinch but still returns true, so the detector does
                // not accumulate the skipped movement.
                if (!panelReaderView.getPanelImmersive()) {
                    panelReaderView.webtoonScalePending = true;
                    if (panelReaderView.getWrapByAspect()) {
                        // Wrap-by-aspect mode changes only webtoonDragScale, bounded below by
                        // webtoonMinScale() and above by 5, and reports it through the optional
                        // callback.
                        scale = NumberBounds.clamp(panelReaderView.webtoonDragScale * scaleGestureDetector.getScaleFactor(), panelReaderView.webtoonMinScale(), 5.0f);
                        panelReaderView.webtoonDragScale = scale;
                        panelReaderView.setTileScaleHint(scale);
                        Function1 onWebtoonLiveScale = panelReaderView.getOnWebtoonLiveScale();
                        if (onWebtoonLiveScale != null) {
                            onWebtoonLiveScale.invoke(Float.valueOf(panelReaderView.webtoonDragScale));
                        }
                    } else {
                        scale = NumberBounds.clamp(panelReaderView.currentZoom * scaleGestureDetector.getScaleFactor(), 1.0f, 5.0f);
                        // The user-zoom callback fires only when the clamped zoom actually
                        // changes, so pinching further at 5 stays silent.
                        if (scale != panelReaderView.currentZoom) {
                            Function0 onUserZoomGesture = panelReaderView.getOnUserZoomGesture();
                            if (onUserZoomGesture != null) {
                                onUserZoomGesture.invoke();
                            }
                        }
                        // Pan moves in pixels by the focus offset from center times the zoom
                        // change: a focus 100 px right of center with zoom going from 1 to 2
                        // lowers panX by 100.
                        panelReaderView.panX += (scaleGestureDetector.getFocusX() - (((float) panelReaderView.getWidth()) / 2.0f)) * (panelReaderView.currentZoom - scale);
                        float panY2 = panelReaderView.panY;
                        float currentZoom = panelReaderView.currentZoom - scale;
                        panY2 += currentZoom * (scaleGestureDetector.getFocusY() - (((float) panelReaderView.getHeight()) / 2.0f));
                        panelReaderView.panY = panY2;
                        panelReaderView.currentZoom = scale;
                        panelReaderView.clampPanToBounds();
                        panelReaderView.invalidate();
                        // Tile requests are throttled to one per 150 ms of uptime during the
                        // gesture, and onScaleEnd requests again at the end.
                        if (SystemClock.uptimeMillis() - panelReaderView.lastTileRequestMs > 150) {
                            panelReaderView.requestTiles();
                        }
                    }
                }
                return true;
            case 3: {
                FlipPageView flipPageView = (FlipPageView) view;
                scale = NumberBounds.clamp(scaleGestureDetector.getScaleFactor() * flipPageView.zoomScale, 1.0f, 5.0f);
                // Uses the same anchoring as kind 4, with the focus mapped by the view's
                // normalizeX and normalizeY.
                float normalizeX = flipPageView.normalizeX(scaleGestureDetector.getFocusX());
                float focusY = flipPageView.normalizeY(scaleGestureDetector.getFocusY());
                float scaledPanX = (normalizeX - flipPageView.panX) * scale;
                float previousZoom = flipPageView.zoomScale;
                // previousZoom holds the old zoom until both pans are computed.
                flipPageView.panX = normalizeX - scaledPanX / previousZoom;
                flipPageView.panY = focusY - (focusY - flipPageView.panY) * scale / previousZoom;
                flipPageView.zoomScale = scale;
                flipPageView.clampPan();
                flipPageView.updateRender();
                break;
            }
            default:
                WebtoonRecyclerView webtoonRecyclerView = (WebtoonRecyclerView) view;
                // The lowest zoom-out factor is 0.4, or, with webtoonMinFitWidth, the reciprocal
                // of webtoonScale floored at 0.01 and capped at 5, so webtoonScale 0.5 gives 2.
                boolean clampZoomOut = webtoonRecyclerView.getUiConfig().webtoonMinFitWidth;
                float minScale = 0.4f;
                if (clampZoomOut) {
                    minScale = webtoonRecyclerView.getUiConfig().webtoonScale;
                    if (minScale < 0.01f) {
                        minScale = 0.01f;
                    }
                    minScale = 1.0f / minScale;
                    if (minScale > 5.0f) {
                        minScale = 5.0f;
                    }
                }
                scale = NumberBounds.clamp(webtoonRecyclerView.currentScale * scaleGestureDetector.getScaleFactor(), minScale, 5.0f);
                // The applied zoom is webtoonScale times scale, bounded to 0.5 and 3, then divided
                // by webtoonScale: a base of 0.5 and a scale of 4 give 2 and then
                // applyZoomScale(4).
                float effectiveZoom = NumberBounds.clamp(webtoonRecyclerView.getUiConfig().webtoonScale * scale, 0.5f, 3.0f);
                float baseZoom = webtoonRecyclerView.getUiConfig().webtoonScale;
                if (baseZoom < 0.01f) {
                    baseZoom = 0.01f;
                }
                webtoonRecyclerView.applyZoomScale(effectiveZoom / baseZoom);
                break;
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        byte kind = this.kind;
        View view = this.view;
        switch (kind) {
            case 4:
                scaleGestureDetector.getClass();
                PageFlipView pageFlipView = (PageFlipView) view;
                // A page turn in progress refuses the pinch; returning false keeps the detector
                // from calling onScale for this gesture.
                if (pageFlipView.activeTurn == null) {
                    pageFlipView.zoomHold = false;
                    pageFlipView.multiTouch = true;
                    ValueAnimator valueAnimator2 = pageFlipView.zoomAnimator;
                    if (valueAnimator2 != null) {
                        valueAnimator2.cancel();
                    }
                    return true;
                }
                return false;
            case 6:
                scaleGestureDetector.getClass();
                WebtoonRecyclerView webtoonRecyclerView = (WebtoonRecyclerView) view;
                // Sets both suppress flags, and onScaleEnd clears only suppressTouch.
                webtoonRecyclerView.suppressTouch = true;
                webtoonRecyclerView.suppressTouchEnd = true;
                webtoonRecyclerView.dragging = false;
                // Stops scrolling and animators, then calls onUserScroll if one is set.
                webtoonRecyclerView.stopScroll();
                webtoonRecyclerView.cancelAnimators();
                Function0 onUserScroll = webtoonRecyclerView.getOnUserScroll();
                if (onUserScroll != null) {
                    onUserScroll.invoke();
                }
                return true;
            case 3: {
                scaleGestureDetector.getClass();
                FlipPageView flipPageView = (FlipPageView) view;
                if (flipPageView.activeTurn == null) {
                    flipPageView.pinchZooming = false;
                    flipPageView.multiTouch = true;
                    ValueAnimator valueAnimator = flipPageView.zoomAnimator;
                    if (valueAnimator != null) {
                        valueAnimator.cancel();
                    }
                    return true;
                }
                return false;
            }
            default:
                return super.onScaleBegin(scaleGestureDetector);
        }
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        byte kind = this.kind;
        View view = this.view;
        switch (kind) {
            case 4:
                scaleGestureDetector.getClass();
                ((PageFlipView) view).prefetchCurrent();
                break;
            case 5:
                ((PanelReaderView) view).requestTiles();
                break;
            case 6:
                scaleGestureDetector.getClass();
                WebtoonRecyclerView webtoonRecyclerView = (WebtoonRecyclerView) view;
                webtoonRecyclerView.suppressTouch = false;
                // Settles at webtoonScale times currentScale, bounded to 0.5 and 3, and passes
                // true through to setZoom.
                webtoonRecyclerView.setZoom(NumberBounds.clamp(webtoonRecyclerView.getUiConfig().webtoonScale * webtoonRecyclerView.currentScale, 0.5f, 3.0f), true);
                break;
            case 3: {
                scaleGestureDetector.getClass();
                ((FlipPageView) view).renderPreview();
                break;
            }
            default:
                super.onScaleEnd(scaleGestureDetector);
                break;
        }
    }
}
