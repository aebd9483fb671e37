/*
 * Animator update listener for PanelReaderView. Kind 0 stores the animated value in
 * neighborProgress and calls onNeighborHidden once it drops to 0.001 or below (0.0005, for
 * example), without invalidating. Any other kind only invalidates.
 */
package unnamed;

import android.animation.ValueAnimator;

public final class ViewUpdateListener implements ValueAnimator.AnimatorUpdateListener {
   public final byte kind;
   public final PanelReaderView view;

   public ViewUpdateListener(PanelReaderView view, byte kind) {
      this.kind = kind;
      this.view = view;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      byte kind = this.kind;
      PanelReaderView view = this.view;
      switch (kind) {
         case 0:
            view.neighborProgress = (Float) AnimatorHelper.e(animator);
            if (view.neighborProgress <= 0.001F) {
                view.onNeighborHidden();
            } else {
                view.invalidate();
            }
            return;
         default:
            view.invalidate();
            return;
         }
      }
}
