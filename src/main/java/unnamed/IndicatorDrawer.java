/*
 * Draws a small marker at the right edge of a Compose draw scope in the stored color: a dot when
 * size is 1 and a square otherwise, centered vertically in both cases.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class IndicatorDrawer extends Lambda implements Function1 {
   public final int size;
   public final long color;

   public IndicatorDrawer(long color, int size) {
      super(1);
      this.color = color;
      this.size = size;
   }

   @Override
   public final Object invoke(Object p1) {
      DrawScope scope = (DrawScope)p1;
      // The marker side is 4 dp in pixels, capped at the area height. For example, a height of 20
      // px at 2x density gives extent 8 and inset 6; with width 100 the dot is centered at x 90, y
      // 10, and the square's top left is at x 86, y 6.
      float extent = Math.min(Densities.toPx(scope, 4.0F), BlockCoordinate.getHeight(Canvas2.size(scope)));
      float inset = (BlockCoordinate.getHeight(Canvas2.size(scope)) - extent) / 2.0F;
      long color = this.color;
      // 1 draws a dot at the right edge, anything else a square
      if (this.size == 1) {
         float radius = extent / 2.0F;
         Canvas2.drawCircle(scope, color, radius, ComposeUtils2.offset(BlockCoordinate.getWidth(Canvas2.size(scope)) - radius - inset, BlockCoordinate.getHeight(Canvas2.size(scope)) / 2.0F), null, 120);
      } else {
         Canvas2.drawRect(scope, color, ComposeUtils2.offset(BlockCoordinate.getWidth(Canvas2.size(scope)) - extent - inset, (BlockCoordinate.getHeight(Canvas2.size(scope)) - extent) / 2.0F), ComposeUtils3.packFloats(extent, extent), 0.0F, null, 0,
               120);
      }

      return Unit.INSTANCE;
   }
}
