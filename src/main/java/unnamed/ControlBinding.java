/*
 * Routes one boxed value to the reader configuration held by target, choosing the operation by
 * kind. Kind 0 sets a float webtoon scale, kind 1 an edge-tap flag, and kind 2 a neighbor-advance
 * toggle whose result is passed back. Any other kind does a lookup through the pager's external
 * bubble-neighbor function.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class ControlBinding implements Function1 {
   public final byte kind;
   public final BindArgs target;

   public ControlBinding(BindArgs target, byte kind) {
      this.kind = kind;
      this.target = target;
   }

   /**
    * Kinds 0 and 1 apply a setting and return unit. Kind 2 returns what onNeighborAdvance
    * returns.
    */
   @Override
   public final Object invoke(Object value) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      BindArgs target = this.target;
      switch (kind) {
         case 0:
            float floatValue = (Float)value;
            target.readerConfig.setWebtoonScale(floatValue);
            return unit;
         case 1:
            boolean flag = (Boolean)value;
            target.readerConfig.onEdgeTap(flag);
            return unit;
         case 2:
            boolean toggle = (Boolean)value;
            return target.readerConfig.onNeighborAdvance(toggle);
         default:
            // The getClass call throws on a null value before anything else runs.
            Boolean enabled = (Boolean)value;
            enabled.getClass();
            ReaderConfig config = target.readerConfig;
            ReaderPagerView pager;
            // The lookup applies only when readerConfig is a ReaderPagerView with a non-null
            // neighbor function; otherwise the result is null.
            if (config instanceof ReaderPagerView) {
               pager = (ReaderPagerView)config;
            } else {
               pager = null;
            }

            BubbleNeighbor neighbor = null;
            if (pager != null) {
               Function1 lookup = pager.getExternalBubbleNeighbor();
               if (lookup != null) {
                  neighbor = (BubbleNeighbor)lookup.invoke(enabled);
               }
            }

            return neighbor;
      }
   }
}
