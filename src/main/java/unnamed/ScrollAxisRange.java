/*
 * Holds two float suppliers for a scroll axis position and its maximum, read only when needed.
 */
package unnamed;
import kotlin.jvm.functions.Function0;

public final class ScrollAxisRange {
   public final Function0 value;
   public final Function0 maxValue;

   public ScrollAxisRange(Function0 value, Function0 maxValue) {
      this.value = value;
      this.maxValue = maxValue;
   }

   @Override
   public final String toString() {
      // Both suppliers are invoked on every toString call, so the text shows current values;
      // reverseScrolling is always printed as false.
      StringBuilder builder = new StringBuilder("ScrollAxisRange(value=");
      builder.append(((Number)this.value.invoke()).floatValue());
      builder.append(", maxValue=");
      builder.append(((Number)this.maxValue.invoke()).floatValue());
      builder.append(", reverseScrolling=false)");
      return builder.toString();
   }
}
