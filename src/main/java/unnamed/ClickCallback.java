/*
 * Runs a stored two-argument handler when invoked and reads its inputs from two Compose states,
 * with flag choosing the mode. Flag 0 always forwards the trimmed text and the current
 * ConnectionType. Any other flag forwards (BookDetails, trimmed text) only for a real rename and
 * then clears the held value.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.text.StringsKt;
import androidx.compose.runtime.State;

public final class ClickCallback implements NoArgAction {
   public final byte flag;
   public final Function2 handler;
   public final MutableState textSource;
   public final MutableState valueHolder;

   public ClickCallback(Function2 handler, MutableState textSource, MutableState valueHolder, byte flag) {
      this.flag = flag;
      this.handler = handler;
      this.textSource = textSource;
      this.valueHolder = valueHolder;
   }

   @Override
   public final Object invoke() {
      byte flag = this.flag;
      Unit localUnit = Unit.INSTANCE;
      MutableState valueHolder = this.valueHolder;
      State textSource = this.textSource;
      Function2 handler = this.handler;
      switch (flag) {
         case 0:
            {
               handler.invoke(StringsKt.trim((String) textSource.getValue()).toString(), (ConnectionType) valueHolder.getValue());
               return localUnit;
            }
         default:
            {
               String s = StringsKt.trim((String) textSource.getValue()).toString();
               BookDetails details = (BookDetails) valueHolder.getValue();
               // Example: text "  Notes " trims to "Notes"; if details.name is already "Notes",
               // the handler is skipped, as it is for empty text or when no details are held.
               if (s.length() > 0 && details != null && !s.equals(details.name)) {
                  handler.invoke(details, s);
               }

               // The held value is cleared on every non-zero path, whether or not the handler ran.
               valueHolder.setValue(null);
               return localUnit;
            }
      }
   }
}
