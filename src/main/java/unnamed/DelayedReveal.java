/*
 * Marks panel focus as applied on the view at once, then posts a PanelFocusRunnable carrying the
 * stored offsets and callback to run 600 ms later.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public final class DelayedReveal implements Function0 {
   public final ReaderPagerView view;
   public final int offsetX;
   public final int offsetY;
   public final PanelFocusAction callback;

   public DelayedReveal(int offsetX, int offsetY, PanelFocusAction callback, ReaderPagerView view) {
      this.view = view;
      this.offsetX = offsetX;
      this.offsetY = offsetY;
      this.callback = callback;
   }

   @Override
   public final Object invoke() {
      ReaderPagerView view = this.view;
      int offsetX = this.offsetX;
      int offsetY = this.offsetY;
      PanelFocusAction callback = this.callback;
      // The flag is set before posting, so it is already true for the whole 600 ms wait.
      view.panelFocusApplied = true;
      view.postDelayed(new PanelFocusRunnable(offsetX, offsetY, callback, view), 600L);
      return Unit.INSTANCE;
   }
}
