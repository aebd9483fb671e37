/*
 * Finishes one of four animations on a target view, chosen by the variant byte: 0 a PageFlipView2,
 * 1 a CurlView, 2 the show/hide animation of an AnimationHost, and any other value a PageCurlView.
 * For the GL view variants, onAnimationEnd drops the view's stored animator reference, resets
 * renderer state, requests a render and passes the cancelled flag to the view's finish callback.
 * Only variant 2 updates cancelled at runtime. The other variants keep the value given to the
 * constructor.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.opengl.GLSurfaceView;

public final class AnimationEndListener2 extends AnimatorListenerAdapter {
   public final byte variant;
   public final Object target;
   public boolean cancelled;

   /**
    * Fixes variant 2 with cancelled false, so onAnimationCancel can later set the flag for the
    * next end callback.
    */
   public AnimationEndListener2(AnimationHost host) {
      super();
      this.variant = 2;
      this.target = host;
      this.cancelled = false;
   }

   @Override
   public void onAnimationCancel(Animator animator) {
      switch (this.variant) {
         case 2:
            // The flag makes the following onAnimationEnd skip its state change and clear the
            // flag, so the listener can serve the next run.
            this.cancelled = true;
            return;
         default:
            super.onAnimationCancel(animator);
            return;
      }
   }

   @Override
   public final void onAnimationEnd(Animator animator) {
      switch (this.variant) {
         case 0: {
            animator.getClass();
            PageFlipView2 flipView = (PageFlipView2)this.target;
            // The reference is cleared only if it is still this animator, so an animator started
            // in the meantime keeps its slot.
            if (flipView.flingAnimator == animator) {
               flipView.flingAnimator = null;
            }

            flipView.flipRenderer.reset();
            flipView.requestRender();
            flipView.finishFlip(this.cancelled);
            return;
         }
         case 1: {
            animator.getClass();
            CurlView curlView = (CurlView)this.target;
            if (curlView.settleAnimator == animator) {
               curlView.settleAnimator = null;
            }

            CurlRenderer renderer = curlView.renderer;
            renderer.scale = 1.0F;
            renderer.offsetX = 0.0F;
            renderer.offsetY = 0.0F;
            curlView.requestRender();
            curlView.finishCurl(this.cancelled);
            return;
         }
         case 2: {
            AnimationHost host = (AnimationHost)this.target;
            // A cancelled run only consumes the flag and leaves animationState as it was.
            if (this.cancelled) {
               this.cancelled = false;
            } else if (((Float)host.showHideAnimator.getAnimatedValue()).floatValue() == 0.0F) {
               host.animationState = 0;
               host.setState(0);
            } else {
               host.animationState = 2;
               host.hostView.invalidate();
            }
            return;
         }
         default: {
            animator.getClass();
            PageCurlView curlView = (PageCurlView)this.target;
            if (curlView.curlAnimator == animator) {
               curlView.curlAnimator = null;
            }

            curlView.glRenderer.reset();
            curlView.requestRender();
            curlView.onCurlEnd(this.cancelled);
            return;
         }
      }
   }

   /**
    * For the GL view variants onAnimationCancel does not touch cancelled, so the value given here
    * is what the finish callbacks receive.
    */
   public AnimationEndListener2(GLSurfaceView view, boolean cancelled, byte variant) {
      super();
      this.variant = variant;
      this.target = view;
      this.cancelled = cancelled;
   }
}
