/*
 * Routes the end of a flip view's animators to the matching clean-up on the host view. A kind byte
 * fixed at construction picks the case: kind 0 handles the settle animator, kind 1 the zoom
 * animator, and any other kind the fling animator. Each case compares the ending animator with the
 * one the host still stores before clearing that field.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public final class AnimationEndListener extends AnimatorListenerAdapter {
    public final byte stateKind;
    public final PageFlipView2 hostView;

    @Override
    public final void onAnimationEnd(Animator animation) {
        switch (stateKind) {
            case 0:
                // Only the animator the host still holds may finish the settle, so a replaced
                // settle animator ending late commits nothing.
                if (hostView.settleAnimator == animation) {
                    hostView.settleAnimator = (Animator)null;
                    // Ordinals 0 and 1 commit the turn with true and false. Ordinal 2 drops the
                    // turn: it clears the turning flag and the pending settle, posts a cancel to
                    // the renderer and redraws.
                    switch (hostView.settleMode.ordinal()) {
                        case 0:
                            hostView.commitTurn(true);
                            break;
                        case 1:
                            hostView.commitTurn(false);
                            break;
                        case 2:
                            hostView.turning = false;
                            hostView.pendingSettle = null;
                            hostView.flipRenderer.postCancel();
                            hostView.requestRender();
                            break;
                        default:
                            Assertions.fail();
                    }
                }
                break;
            case 1:
                FlipRenderer renderer = hostView.flipRenderer;
                // Unlike the settle case, only the field clearing is gated here; the transform
                // check and the redraw below run for any zoom animator that ends.
                if (hostView.zoomAnimator == animation) {
                    hostView.zoomAnimator = (Animator)null;
                }

                // A first transform component of at most 1.01 (for example 1.005) resets the
                // renderer's transform, while 1.5 keeps it.
                if (((Number) renderer.getTransform().getFirst()).floatValue() <= 1.01F) {
                    renderer.resetTransform();
                }

                // Render mode 0 is set on every zoom end, and one more frame is then requested.
                hostView.setRenderMode(0);
                hostView.requestRender();
                break;
            default:
                if (hostView.flingAnimator == animation) {
                    hostView.flingAnimator = (Animator)null;
                }

                // The fling case also sets render mode 0 before finishing the flip, even when the
                // field belonged to a different animator.
                hostView.setRenderMode(0);
                hostView.finishFlip();
        }

    }

    public AnimationEndListener(PageFlipView2 hostView, byte stateKind) {
        this.stateKind = stateKind;
        this.hostView = hostView;
    }
}
