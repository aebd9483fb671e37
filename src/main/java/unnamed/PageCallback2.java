/*
 * Single-argument callback whose behaviour depends on kind and that writes into the captured
 * MutableStates. Kind 0 takes a position, sets valueState to true and, when firstState holds at
 * least 1, turns the x coordinate into a fraction from 0 to 1 and passes it to the function held
 * in thirdState. Kind 1 and any other kind store the string or LibraryFilter argument into
 * valueState and then call MainActivity.popBackStackEntry with the other three states.
 */
package unnamed;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.runtime.MutableState;

import com.brabenia.reader.app.MainActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PageCallback2 implements Function1 {
   public final byte kind;
   public final MutableState valueState;
   public final MutableState firstState;
   public final MutableState secondState;
   public final MutableState thirdState;

   public PageCallback2(MutableState valueState, MutableState firstState, MutableState secondState, MutableState thirdState, byte kind) {
      this.kind = kind;
      this.valueState = valueState;
      this.firstState = firstState;
      this.secondState = secondState;
      this.thirdState = thirdState;
   }

   @Override
   public final Object invoke(Object p1) {
      switch (this.kind) {
         case 0:
            Object position = p1;
            FontFamily themeProviders = ComicScreensKt.getThemeProviders();
            this.valueState.setValue(Boolean.TRUE);
            float x = DimensionValue.getX(DimensionValue.unbox(position));
            // The negated test lets a value of 1 or more through; anything below 1, including
            // zero, skips the division.
            if (!(((Number)this.firstState.getValue()).floatValue() < 1.0F)) {
               // Example: x 150, secondState 100 and firstState 200 give (150 - 50) / 200 = 0.5.
               // Results outside the range 0 to 1 are clamped to its ends.
               float fraction = MathUtils.clamp((x - ((Number)this.secondState.getValue()).floatValue() / 2.0F)
                     / ((Number)this.firstState.getValue()).floatValue(), 0.0F, 1.0F);
               ((Function1)this.thirdState.getValue()).invoke(fraction);
            }
            break;
         case 1:
            String text = (String)p1;
            String title = MainActivity.lastOpenedTitle;
            this.valueState.setValue(text);
            MainActivity.popBackStackEntry(this.firstState, this.secondState, this.thirdState);
            break;
         default:
            LibraryFilter filter = (LibraryFilter)p1;
            String lastTitle = MainActivity.lastOpenedTitle;
            this.valueState.setValue(filter);
            MainActivity.popBackStackEntry(this.firstState, this.secondState, this.thirdState);
      }

      return Unit.INSTANCE;
   }
}
