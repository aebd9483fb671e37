/*
 * Function1 that takes a Density, rounds the stored Rect's left and top to ints, and returns the
 * two packed into one boxed long; both classId branches compute the same thing.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import androidx.compose.ui.geometry.Rect;

public final class SizeCalculator implements Function1 {
   public final byte $r8$classId;
   public final Rect sizeSpec;

   public SizeCalculator(Rect sizeSpec, byte classId) {
      this.$r8$classId = classId;
      this.sizeSpec = sizeSpec;
   }

   @Override
   public final Object invoke(Object arg) {
      byte classId = this.$r8$classId;
      Rect spec = this.sizeSpec;
      androidx.compose.ui.unit.Density scope = (androidx.compose.ui.unit.Density)arg;
      switch(classId) {
      case 0: {
         // The Density is only null-checked, so the result depends on the Rect alone; for example,
         // left 10.6 and top 3.2 pack as 11 and 3.
         scope.getClass();
         long packed = GlobalLock.packIntPair(FlagFactory.roundToInt(spec.getLeft()), FlagFactory.roundToInt(spec.getTop()));
         return LongBox.box(packed);
      }
      default: {
         scope.getClass();
         long packed = GlobalLock.packIntPair(FlagFactory.roundToInt(spec.getLeft()), FlagFactory.roundToInt(spec.getTop()));
         return LongBox.box(packed);
      }
      }
   }
}
