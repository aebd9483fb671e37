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

/*
 * The kinds 0 (PageFlipView2) and 2 (CurlView2) of ZoomGestureListener, moved here unchanged while what they need is missing (kind 6, WebtoonRecyclerView's, kind 1, CurlView's, kind 3, FlipPageView's, and kind 4, PageFlipView's, are back there),
 * so that ZoomGestureListener compiles with PanelReaderView's kinds. They go back into ZoomGestureListener
 * when their views compile.
 */
/**
 * One listener serves several view types chosen by kind. Each case casts view, so kind must match
 * the view's class.
 */
public final class ZoomGestureListenerOtherKinds extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final byte kind;
    public final View view;

    public ZoomGestureListenerOtherKinds(View view, byte kind) {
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
        float flipFactor;
        float curveFactor;
        Pair pair;
        Triple transformResult;
        float newX;
        float scaleFactor;
        RectF currentLayout;
        switch (kind) {
            case 0:
                PageFlipView2 pageFlipView2 = (PageFlipView2) view;
                Triple offset = pageFlipView2.flipRenderer.getOffset();
                float currentScale = ((Number) offset.getFirst()).floatValue();
                float currentX = ((Number) offset.getSecond()).floatValue();
                float currentY = ((Number) offset.getThird()).floatValue();
                flipFactor = CurveUtil.tan30;
                float scaleFactor2 = scaleGestureDetector.getScaleFactor();
                // Focus is measured in view-height units: x from the centre, y from 0.5 at the top
                // down to -0.5 at the bottom.
                float focusX = (scaleGestureDetector.getFocusX() - (((float) pageFlipView2.getWidth()) / 2.0f)) / pageFlipView2.viewHeight();
                float focusY = 0.5f - (scaleGestureDetector.getFocusY() / pageFlipView2.viewHeight());
                // Zoom is held between 1x and 5x.
                scale = NumberBounds.clamp(scaleFactor2 * currentScale, 1.0f, 5.0f);
                // The offset is moved so the focus point stays put: new = focus - (focus - old) *
                // scale / oldScale. Example: focus 0.2, offset 0, zoom 1 to 2 gives -0.2 before
                // clamping.
                pair = CurveUtil.clampedOffsets(pageFlipView2.currentMetrics(), pageFlipView2.pageWidthRatio(), scale, focusX - (((focusX - currentX) * scale) / currentScale), focusY - (((focusY - currentY) * scale) / currentScale));
                newX = ((Number) pair.getFirst()).floatValue();
                float newY = ((Number) pair.getSecond()).floatValue();
                pageFlipView2.flipRenderer.setOffset(scale, newX, newY);
                break;
            case 2:
                CurlView2 curlView2 = (CurlView2) view;
                Triple offset2 = curlView2.glRenderer.getOffset();
                float offsetScale = ((Number) offset2.getFirst()).floatValue();
                float offsetX = ((Number) offset2.getSecond()).floatValue();
                float offsetY = ((Number) offset2.getThird()).floatValue();
                curveFactor = CurveUtil.tan30;
                float scaleFactor3 = scaleGestureDetector.getScaleFactor();
                float focusX2 = (scaleGestureDetector.getFocusX() - (((float) curlView2.getWidth()) / 2.0f)) / curlView2.viewHeight();
                focusY = 0.5f - (scaleGestureDetector.getFocusY() / curlView2.viewHeight());
                currentLayout = curlView2.currentLayout();
                float viewWidthRatio = curlView2.viewWidthRatio();
                transformResult = CurveUtil.buildCacheEntry(offsetScale, scaleFactor3, focusX2, focusY, viewWidthRatio, offsetX, offsetY, currentLayout);
                curlView2.glRenderer.setOffset(((Number) transformResult.getFirst()).floatValue(), ((Number) transformResult.getSecond()).floatValue(), ((Number) transformResult.getThird()).floatValue());
                break;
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
            default:
                super.onScaleEnd(scaleGestureDetector);
                break;
        }
    }
}
