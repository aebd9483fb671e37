package unnamed;

import android.graphics.RectF;

import android.animation.ValueAnimator;
import android.os.SystemClock;
import android.view.ScaleGestureDetector;
import android.view.View;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;
import kotlin.jvm.functions.Function0;

/**
 * One listener serves several view types chosen by kind. Each case casts view, so kind must match
 * the view's class.
 */
public final class ZoomGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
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
        switch (kind) {
            case 5:
                PanelReaderView panelReaderView = (PanelReaderView) view;
                // In immersive mode the pinch is swallowed but nothing changes.
                if (!panelReaderView.getPanelImmersive()) {
                    panelReaderView.webtoonScalePending = true;
                    if (panelReaderView.getWrapByAspect()) {
                        // In wrap mode the floor is webtoonMinScale, not 1.
                        scale = NumberBounds.clamp(panelReaderView.webtoonDragScale * scaleGestureDetector.getScaleFactor(), panelReaderView.webtoonMinScale(), 5.0f);
                        panelReaderView.webtoonDragScale = scale;
                        panelReaderView.setTileScaleHint(scale);
                        Function1 onWebtoonLiveScale = panelReaderView.getOnWebtoonLiveScale();
                        if (onWebtoonLiveScale != null) {
                            onWebtoonLiveScale.invoke(Float.valueOf(panelReaderView.webtoonDragScale));
                        }
                    } else {
                        scale = NumberBounds.clamp(panelReaderView.currentZoom * scaleGestureDetector.getScaleFactor(), 1.0f, 5.0f);
                        // No notification when the clamp leaves zoom unchanged, for example when
                        // already at a limit.
                        if (scale != panelReaderView.currentZoom) {
                            Function0 onUserZoomGesture = panelReaderView.getOnUserZoomGesture();
                            if (onUserZoomGesture != null) {
                                onUserZoomGesture.invoke();
                            }
                        }
                        // Shifting by (focus - centre) * (oldZoom - newZoom) keeps the pixel under
                        // the fingers fixed.
                        panelReaderView.panX += (scaleGestureDetector.getFocusX() - (((float) panelReaderView.getWidth()) / 2.0f)) * (panelReaderView.currentZoom - scale);
                        float panY2 = panelReaderView.panY;
                        float currentZoom = panelReaderView.currentZoom - scale;
                        panY2 += currentZoom * (scaleGestureDetector.getFocusY() - (((float) panelReaderView.getHeight()) / 2.0f));
                        panelReaderView.panY = panY2;
                        panelReaderView.currentZoom = scale;
                        panelReaderView.clampPanToBounds();
                        panelReaderView.invalidate();
                        // Tiles are refreshed at most once per 150 ms while pinching; onScaleEnd
                        // always refreshes.
                        if (SystemClock.uptimeMillis() - panelReaderView.lastTileRequestMs > 150) {
                            panelReaderView.requestTiles();
                        }
                    }
                }
                return true;
        }
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector scaleGestureDetector) {
        byte kind = this.kind;
        View view = this.view;
        switch (kind) {
            default:
                return super.onScaleBegin(scaleGestureDetector);
        }
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector scaleGestureDetector) {
        byte kind = this.kind;
        View view = this.view;
        switch (kind) {
            case 5:
                ((PanelReaderView) view).requestTiles();
                break;
            default:
                super.onScaleEnd(scaleGestureDetector);
                break;
        }
    }
}
