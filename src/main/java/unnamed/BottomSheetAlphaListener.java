/*
 * Drives one of two animations from a ValueAnimator, chosen by kind. For kind 0 the target is a
 * BottomSheetBehavior, and its shape drawable gets the animated float as its interpolation. For
 * any other kind the target is an AlphaTarget: its two drawables get the same alpha, then its view
 * is redrawn. In both modes the animator's value must be a Float.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class BottomSheetAlphaListener implements ValueAnimator.AnimatorUpdateListener {

    // 0: animates the shape interpolation of a bottom sheet, otherwise the alpha of an AlphaTarget
    public final byte kind;

    public final Object target;

    public BottomSheetAlphaListener(Object obj, byte kind) {
        this.kind = kind;
        this.target = obj;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        MaterialShapeDrawable materialShapeDrawable;
        switch (this.kind) {
            case 0:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) this.target;
                float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                materialShapeDrawable = bottomSheetBehavior.M;
                // The drawable read from the behavior may be null, and then the frame is ignored.
                if (materialShapeDrawable != null) {
                    MaterialShapeState materialShapeState = materialShapeDrawable.state;
                    // An unchanged value returns early, so a repeated frame value marks nothing
                    // dirty and triggers no redraw.
                    if (materialShapeState.interpolation != floatValue) {
                        materialShapeState.interpolation = floatValue;
                        materialShapeDrawable.dirty = true;
                        materialShapeDrawable.invalidateSelf();
                        return;
                    }
                    return;
                }
                return;
            default:
                AlphaTarget alphaTarget = (AlphaTarget) this.target;
                // Scales a 0..1 fraction to 0..255 by truncation, e.g. 0.5 gives 127.
                int alpha = (int) (((Float) valueAnimator.getAnimatedValue()).floatValue() * 255.0F);
                alphaTarget.first.setAlpha(alpha);
                alphaTarget.second.setAlpha(alpha);
                alphaTarget.view.invalidate();
                return;
        }
    }
}
