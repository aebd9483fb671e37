/*
 * Holds stateless forwarders, reached through the shared INSTANCE, for Canvas calls added in
 * Android API level 29. Each method passes its arguments unchanged to the matching Canvas method,
 * so callers must check the SDK level before reaching them.
 */
package unnamed;

import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.RenderNode;
import android.graphics.text.MeasuredText;

public final class CanvasDrawer {
   public static final CanvasDrawer INSTANCE = new CanvasDrawer();

   /**
    * disableCanvasZ closes the section opened by enableCanvasZ, inside which render nodes drawn
    * with drawRenderNode are reordered and shadowed by their Z values.
    */
   public final void disableCanvasZ(Canvas canvas) {
      canvas.disableZ();
   }

   public final void drawDoubleRoundRect(Canvas canvas, RectF outer, float outerRx, float outerRy, RectF inner, float innerRx, float innerRy, Paint paint) {
      canvas.drawDoubleRoundRect(outer, outerRx, outerRy, inner, innerRx, innerRy, paint);
   }

   /**
    * Each radii array holds eight values, an x and a y radius for each of the four corners.
    */
   public final void drawDoubleRoundRectArrays(Canvas canvas, RectF outer, float[] outerRadii, RectF inner, float[] innerRadii, Paint paint) {
      canvas.drawDoubleRoundRect(outer, outerRadii, inner, innerRadii, paint);
   }

   public final void drawRenderNode(Canvas canvas, RenderNode renderNode) {
      canvas.drawRenderNode(renderNode);
   }

   public final void drawTextRun(Canvas canvas, MeasuredText text, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, Paint paint) {
      canvas.drawTextRun(text, start, end, contextStart, contextEnd, x, y, isRtl, paint);
   }

   public final void enableCanvasZ(Canvas canvas) {
      canvas.enableZ();
   }

   public final void drawColorLong(Canvas canvas, long color) {
      canvas.drawColor(color);
   }

   public final void drawColorLongWithMode(Canvas canvas, long color, BlendMode mode) {
      canvas.drawColor(color, mode);
   }

   public final void drawColorWithMode(Canvas canvas, int color, BlendMode mode) {
      canvas.drawColor(color, mode);
   }
}
