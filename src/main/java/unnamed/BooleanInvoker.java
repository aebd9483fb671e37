/*
 * Runs BooleanQueries.query on a QueryTarget with a fixed mode, keeps the nullable answer in a
 * shared holder and returns it as a plain boolean.
 */
package unnamed;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

import kotlin.jvm.internal.Lambda;

public final class BooleanInvoker extends Lambda implements Function1 {
   public final Ref.ObjectRef boolResultHolder;
   public final byte mode;

   public BooleanInvoker(int mode, Ref.ObjectRef boolResultHolder) {
      super(1);
      this.boolResultHolder = boolResultHolder;
      this.mode = (byte) mode;
   }

   @Override
   public final Object invoke(Object target) {
      Boolean result = BooleanQueries.query((QueryTarget) target, this.mode);
      this.boolResultHolder.element = result;
      // A null answer stays null in the holder but is returned as false.
      return result != null ? result.booleanValue() : false;
   }
}
