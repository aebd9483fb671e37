/*
 * Turns each animation frame's value into a scale and forwards it to one of four view types,
 * picked by kind. Every case computes 1 + (targetScale - 1) * value, so a value of 0 gives 1 and a
 * value of 1 gives targetScale. For example, target 3 at value 0.5 gives 2.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.view.View;

public final class ScaleAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    public final byte kind;
    public final float targetScale;
    public final View view;

    public ScaleAnimatorListener(View view, float f, byte b) {
        this.kind = b;
        this.view = view;
        this.targetScale = f;
    }

    @Override // android.animation.ValueAnimator.AnimatorUpdateListener
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        byte b = this.kind;
        float f = this.targetScale;
        View view = this.view;
        switch (b) {
            case 0:
                ((PageFlipView2) view).zoomAt(((f - 1.0f) * ((Float) Strings.animatedValue(valueAnimator)).floatValue()) + 1.0f);
                break;
            case 2:
                ((PageCurlView) view).scrubTo(((f - 1.0f) * ((Float) Strings.animatedValue(valueAnimator)).floatValue()) + 1.0f);
                break;
            case 1:
                ((CurlView) view).applyZoom(((f - 1.0f) * ((Float) Strings.animatedValue(valueAnimator)).floatValue()) + 1.0f);
                break;
            // Any kind other than 0, 1 or 2 casts the view to PanelReaderView.
            default:
                ((PanelReaderView) view).zoomAroundHold(((f - 1.0f) * ((Float) Strings.animatedValue(valueAnimator)).floatValue()) + 1.0f);
                break;
        }
    }
}
