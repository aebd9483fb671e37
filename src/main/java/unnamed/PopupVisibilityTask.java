/*
 * Runnable posted for an app-compat delegate that performs one of two deferred jobs, picked by the
 * action byte. Action 0 rebuilds the panel menus whose invalidation bits were collected. Any other
 * action shows the action-mode popup, fading it in when the layout allows. Both paths read and
 * write fields on the shared delegate and touch its views, so the task belongs on the thread that
 * owns those views.
 */
package unnamed;

import android.view.View;

public final class PopupVisibilityTask implements Runnable {
   public final byte action;
   public final CompatDelegate delegate;

   public PopupVisibilityTask(CompatDelegate delegate, byte action) {
      this.action = action;
      this.delegate = delegate;
   }

   @Override
   public void run() {
      byte action = this.action;
      CompatDelegate delegate = this.delegate;
      switch (action) {
         case 0:
            // Rebuild the panel menus flagged for invalidation
            if ((delegate.invalidatedPanelFeatures & 1) != 0) {
               delegate.invalidatePanelMenu(0);
            }

            if ((delegate.invalidatedPanelFeatures & 4096) != 0) {
               delegate.invalidatePanelMenu(108);
            }

            // Resetting the posted flag and the mask lets the next invalidation schedule this task
            // again.
            delegate.panelInvalidationPosted = false;
            delegate.invalidatedPanelFeatures = 0;
            return;
         default:
            // Show the popup, fading it in once the decor view has been laid out
            delegate.actionModePopup.showAtLocation(delegate.actionModeView, 55, 0, 0);
            PropertyAnimation animation = delegate.fadeAnimation;
            // Any running fade is cancelled first, so two animations never drive the view's alpha
            // at once.
            if (animation != null) {
               animation.cancel();
            }

            // The fade runs only when the sub-decor is installed and already laid out. Otherwise
            // the view jumps straight to opaque and visible below.
            if (delegate.subDecorInstalled) {
               View subDecor = delegate.subDecor;
               if (subDecor != null && subDecor.isLaidOut()) {
                  delegate.actionModeView.setAlpha(0.0F);
                  PropertyAnimation fadeIn = ViewUtils.animate(delegate.actionModeView);
                  fadeIn.alpha(1.0F);
                  // Stored so a later run can cancel it; the listener receives this task.
                  delegate.fadeAnimation = fadeIn;
                  fadeIn.setListener(new PopupFadeListener(this, (byte) 0));
                  return;
               }
            }

            delegate.actionModeView.setAlpha(1.0F);
            // 0 is View.VISIBLE.
            delegate.actionModeView.setVisibility(0);
            return;
      }
   }
}
