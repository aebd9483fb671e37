/*
 * Wraps a callback as a no-argument function whose behaviour is fixed by kind. Kinds 0 and 1 pass
 * the negation of inverted to a one-argument callback, while any other kind calls a no-argument
 * callback only when inverted is true. In every case invoke returns Unit.
 */
package unnamed;

import kotlin.Function;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ConditionalInvoke extends Lambda implements Function0 {
   public final byte kind;
   public final boolean inverted;
   public final Function action;

   /**
    * This constructor fixes kind 2, so invoke casts action to Function0.
    */
   public ConditionalInvoke(Function0 action, boolean inverted) {
      super(0);
      this.kind = 2;
      this.inverted = inverted;
      this.action = action;
   }

   /**
    * Pass kind 0 or 1 here. Any other kind reaches the Function0 cast.
    */
   public ConditionalInvoke(Function1 action, boolean inverted, byte kind) {
      super(0);
      this.kind = kind;
      this.action = action;
      this.inverted = inverted;
   }

   @Override
   public final Object invoke() {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      Function action = this.action;
      boolean inverted = this.inverted;
      // With inverted false, kinds 0 and 1 call action(true) and kind 2 does nothing; with
      // inverted true, kinds 0 and 1 call action(false) and kind 2 runs the action.
      if (kind != 0) {
         if (kind != 1) {
            if (inverted) {
               ((Function0)action).invoke();
            }
         } else {
            ((Function1)action).invoke(!inverted);
         }
      } else {
         ((Function1)action).invoke(!inverted);
      }

      return unit;
   }
}
