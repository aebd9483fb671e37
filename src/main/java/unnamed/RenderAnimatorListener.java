/*
 * Animator listener that copies each animated Float into the CurlView renderer's curlProgress and
 * then requests a redraw. The page curl therefore follows the animation frame by frame.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class RenderAnimatorListener implements ValueAnimator.AnimatorUpdateListener {
    public final byte mode;
    public final CurlView view;

    public RenderAnimatorListener(CurlView curlView, byte mode) {
        this.mode = mode;
        this.view = curlView;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        byte mode = this.mode;
        CurlView curlView = this.view;
        // Both branches do the same work, so every mode value gives the same result.
        switch (mode) {
            case 0:
                CurlRenderer curlRenderer = curlView.renderer;
                Object animatedValue = valueAnimator.getAnimatedValue();
                // The cast expects the animator to produce Float values, as ValueAnimator.ofFloat
                // does; any other value type throws ClassCastException.
                curlRenderer.curlProgress = (Float) animatedValue;
                curlView.requestRender();
                return;
            default:
                CurlRenderer curlRenderer2 = curlView.renderer;
                Object animatedValue2 = valueAnimator.getAnimatedValue();
                curlRenderer2.curlProgress = (Float) animatedValue2;
                curlView.requestRender();
                return;
        }
    }
}
