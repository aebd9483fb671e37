package unnamed;
import androidx.compose.ui.graphics.drawscope.DrawContext;

import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

public final class OffsetLambda implements Function1 {
   public final byte kind;
   public final DrawContext offset;
   public final long size;

   public OffsetLambda(DrawContext offset, long size, byte kind) {
      this.kind = kind;
      this.offset = offset;
      this.size = size;
   }

   /**
    * Adds the offset to each component of the packed size, converts each sum to rounded pixels,
    * and packs the pair. For example, x 10 and dx 4 convert 14.
    */
   @Override
   public final Object invoke(Object o) {
      Density density = (Density)o;
      switch (this.kind) {
         case 0: {
            float dx = this.offset.dx;
            int x = Densities.roundToPx(density, PackedOffset.getX(this.size) + dx);
            float dy = this.offset.dy;
            long packed = GlobalLock.packIntPair(x, Densities.roundToPx(density, PackedOffset.getY(this.size) + dy));
            return LongBox.box(packed);
         }
         default: {
            float dx = this.offset.dx;
            int x = Densities.roundToPx(density, PackedOffset.getX(this.size) + dx);
            float dy = this.offset.dy;
            long packed = GlobalLock.packIntPair(x, Densities.roundToPx(density, PackedOffset.getY(this.size) + dy));
            return LongBox.box(packed);
         }
      }
   }
}
