/*
 * Function whose variant byte chooses between focusing on a panel rectangle and writing split
 * settings into reader preferences. Variant 0 is called with a PanelReaderView, returns whether
 * focus was applied, and records success on the captured ReaderPagerView. The default variant maps
 * a ReaderPrefs to an updated copy.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.RectF;
import android.util.Log;
import kotlin.jvm.functions.Function1;
import kotlin.Pair;

public final class PanelFocusAction implements Function1 {
    public final byte variant;
    public final Object captured;
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public PanelFocusAction(Object obj, float f, float f2, float f3, float f4, byte b) {
        this.variant = b;
        this.captured = obj;
        this.left = f;
        this.top = f2;
        this.right = f3;
        this.bottom = f4;
    }

    @Override
    public final Object invoke(Object obj) {
        boolean z = true;
        switch (this.variant) {
            case 0:
                PanelReaderView panelReaderView = (PanelReaderView) obj;
                ReaderPagerView panelReaderPager = (ReaderPagerView) this.captured;
                float f = this.left;
                float f2 = this.top;
                float f3 = this.right;
                float f4 = this.bottom;
                panelReaderView.getClass();
                // In immersive mode the panel window path decides the result; otherwise any panel
                // window rectangle is cleared before zooming.
                if (panelReaderPager.getPanelImmersive()) {
                    z = PanelReaderView.showPanelWindow(panelReaderView, f, f2, f3, f4, 160);
                } else {
                    panelReaderView.setPanelWindowRect(null);
                    Bitmap bitmap = panelReaderView.pageBitmap;
                    // Focus needs a page bitmap and a laid-out view, both with positive sizes;
                    // otherwise the sizes are logged and the result is false.
                    if (bitmap == null || bitmap.getWidth() <= 0 || bitmap.getHeight() <= 0 || panelReaderView.getWidth() <= 0 || panelReaderView.getHeight() <= 0) {
                        boolean z2 = bitmap != null;
                        Integer numValueOf = bitmap != null ? Integer.valueOf(bitmap.getWidth()) : null;
                        Integer numValueOf2 = bitmap != null ? Integer.valueOf(bitmap.getHeight()) : null;
                        int viewWidth = panelReaderView.getWidth();
                        int viewHeight = panelReaderView.getHeight();
                        Log.i("ReaderPerf", "panel focus rejected: preview=" + z2 + " bmp=" + numValueOf + "x" + numValueOf2 + " view=" + viewWidth + "x" + viewHeight);
                        z = false;
                    } else {
                        float f5 = panelReaderView.sourceScale;
                        // Panel size in view pixels is the source-space size divided by
                        // sourceScale and multiplied by the base scale. For example, a 400-wide
                        // panel at sourceScale 2 and baseScaleX 1.5 is 300 pixels.
                        float f6 = ((f3 - f) / f5) * panelReaderView.baseScaleX;
                        float f7 = ((f4 - f2) / f5) * panelReaderView.baseScaleY;
                        if (f6 <= 0.0f || f7 <= 0.0f) {
                            z = false;
                        } else {
                            // Zoom fits the panel into the view with an 8% margin, clamped to
                            // 1..5. A 1000x2000 view and a 300x250 panel give min(3.33, 8) x 0.92
                            // ≈ 3.07.
                            float fClampFloat = MathUtils.clampFloat(Math.min(panelReaderView.getWidth() / f6, panelReaderView.getHeight() / f7) * 0.92f, 1.0f, 5.0f);
                            // Pan moves the panel's center to the view's center at the new zoom. A
                            // center at view x 700 in a 1000-wide view with zoom 2 gives -(700 -
                            // 500) x 2 = -400.
                            float width = -((f + f3) / 2.0f / panelReaderView.sourceScale * panelReaderView.baseScaleX + panelReaderView.offsetX - panelReaderView.getWidth() / 2.0f) * fClampFloat;
                            float height = -((f2 + f4) / 2.0f / panelReaderView.sourceScale * panelReaderView.baseScaleY + panelReaderView.offsetY - panelReaderView.getHeight() / 2.0f) * fClampFloat;
                            // With panelFollowFocus set, the exact centering pan is kept;
                            // otherwise clampPan may adjust it for the chosen zoom.
                            Pair pairClampPan = panelReaderView.panelFollowFocus ? new Pair(Float.valueOf(width), Float.valueOf(height)) : panelReaderView.clampPan(fClampFloat, width, height);
                            float fFloatValue = ((Number) pairClampPan.getFirst()).floatValue();
                            float fFloatValue2 = ((Number) pairClampPan.getSecond()).floatValue();
                            RectF rectF = new RectF(f, f2, f3, f4);
                            panelReaderView.clearFades();
                            RectF rectF2 = new RectF(rectF);
                            panelReaderView.targetRect = rectF2;
                            PanelReaderView.animateZoomTo(panelReaderView, fClampFloat, fFloatValue, fFloatValue2, 280L, new DispatchAction2(panelReaderView, rectF, (byte) 16), null, 96);
                        }
                    }
                }
                if (z) {
                    // Only a successful result marks the pager, whether it came from the immersive
                    // path or from starting the zoom animation.
                    panelReaderPager.panelFocusApplied = true;
                }
                return Boolean.valueOf(z);
            default:
                // Returns a copy of the given ReaderPrefs carrying the captured SplitOrientation's
                // JSON and this action's four edge values.
                return ReaderPrefs.copy((ReaderPrefs) obj, null, false, false, null, false, false, null, false, false, false, false, false, false, 0, 0.0f, false, null, null, false, 0.0f, null, ((SplitOrientation) this.captured).getJson(), this.left, this.top, this.right, this.bottom, null, null, null, null, null, null, null, null, null, 0.0f, null, false, false, 0.0f, null, null, null, null, null, null, null, 0, 0, null, false, false, null, false, false, false, false, false, false, null, null, null, null, false, 0.0f, false, false, 0.0f, 0.0f, null, null, null, 0.0f, -260046849, -1, 2047);
        }
    }
}
