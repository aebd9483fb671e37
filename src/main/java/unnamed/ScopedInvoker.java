/*
 * Defers a composable call until it is invoked with a Composer. The first constructor captures a
 * FilterChoice for FilterChipWithMenu, and the second captures a Function1 for PagerControls; each
 * also captures two ints and a Modifier. invoke casts its first argument to Composer, does not
 * read its second argument, and always returns Unit.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ScopedInvoker implements Function2
{
   public final byte variant;
   public final int first;
   public final int second;
   public final Object subject;
   public final Modifier combinable;

   public ScopedInvoker(FilterChoice bookFilter, int i, int i2, Modifier combinable, int i3) {
      this.variant = 0;
      this.subject = bookFilter;
      this.first = i;
      this.second = i2;
      this.combinable = combinable;
   }

   public ScopedInvoker(int i, int i2, Function1 function1, Modifier combinable, int i3) {
      this.variant = 1;
      this.first = i;
      this.second = i2;
      this.subject = function1;
      this.combinable = combinable;
   }

   @Override // unnamed.Function2
   public final Object invoke(Object obj, Object obj2) {
      Unit unit = Unit.INSTANCE;
      // subject holds either type, so each branch casts it back to the type that the matching
      // constructor stored.
      Object obj3 = this.subject;
      switch (this.variant) {
         case 0:
            Composer composer = (Composer)obj;
            // The changed-flags argument is always computed as updateChangedFlags(1).
            FilterChipsKt.FilterChipWithMenu((FilterChoice)obj3, this.first, this.second, this.combinable, composer, AppDimensions.updateChangedFlags(1));
            return unit;
         default:
            Composer composer2 = (Composer)obj;
            ScrollViewKt.PagerControls(this.first, this.second, (Function1)obj3, this.combinable, composer2, AppDimensions.updateChangedFlags(1));
            return unit;
      }
   }
}
