/*
 * Restarts the interval label composable with the stored label, color, size and defaults, so
 * Compose can recompose it on its own.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class LabelRenderer implements Function2 {
   public final float size;
   public final String label;
   public final String color;
   public final int changed;
   public final byte defaults;

   public LabelRenderer(String label, String color, float size, int changed, int defaults) {
      this.label = label;
      this.color = color;
      this.size = size;
      this.changed = changed;
      this.defaults = (byte)defaults;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      Composer composer = (Composer)p1;
      ((Integer)p2).intValue();
      // Bit 1 is set on the stored changed flags before updateChangedFlags adjusts them; the
      // incoming int is unboxed but its value is not used.
      int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
      PageTurnUtils.intervalLabel(this.label, this.color, this.size, composer, flags, this.defaults);
      return Unit.INSTANCE;
   }
}
