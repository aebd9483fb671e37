/*
 * Click action that turns a two-page spread one step through its panel controller, logging each
 * decision to standard output.
 */
package unnamed;

import kotlin.Unit;

public final class SpreadTurnAction implements NoArgAction {
   public final ReaderFocusController panel;
   public final int partner;
   public final PageSpec spread;
   public final boolean forward;

   public SpreadTurnAction(ReaderFocusController panel, int partner, PageSpec spread, boolean forward) {
      this.panel = panel;
      this.partner = partner;
      this.spread = spread;
      this.forward = forward;
   }

   @Override
   public final Object invoke() {
      int left = this.spread.page;
      ReaderFocusController panel = this.panel;
      int partner = this.partner;
      boolean forward = this.forward;
      // step one page towards the partner page, otherwise fall back to a full turn
      Integer target;
      // Example: forward with page 7 and partner 6 targets 8 and goes to the scheduler; forward
      // with page 5 and partner 6, or equal pages, leaves target null and calls transition with
      // the direction.
      if (forward && left > partner) {
         target = left + 1;
      } else if (!forward && left < partner) {
         target = left - 1;
      } else {
         target = null;
      }

      Object shown = target == null ? "turn" : target;
      String message = StringUtils.buildMessage("ReaderPerf panel ctl spreadTurn page=", " partner=", partner, " fwd=", left).append(forward).append(" ->").append(shown).toString();
      System.out.println((Object)message);
      if (target != null) {
         panel.scheduler.invoke(target, forward);
      } else {
         panel.transition.invoke(forward);
      }

      return Unit.INSTANCE;
   }
}
