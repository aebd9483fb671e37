/*
 * Draws a shadow strip along a straight edge from (anchorX, anchorY) to anchor, filled with a
 * three-color linear gradient across its thickness. draw rotates the canvas so that the edge lies
 * on the x axis. It then paints a rectangle as long as the edge and i pixels high.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public final class GradientShadowEdge extends ShadowEdge
{
   public final Point anchor;
   public final float anchorX;
   public final float anchorY;

   public GradientShadowEdge(Point anchor, float f, float f2) {
      this.anchor = anchor;
      this.anchorX = f;
      this.anchorY = f2;
   }

   public final float getAngleDegrees() {
      // A vertical edge gives a zero denominator, which float division turns into ±Infinity, so
      // atan returns ±90 degrees.
      return (float)Math.toDegrees(Math.atan((this.anchor.y - this.anchorY) / (this.anchor.x - this.anchorX)));
   }

   @Override
   public final void draw(Matrix matrix, ShadowStyle shadowStyle, int i, Canvas canvas) {
      RectF rectF = new RectF(0.0f, 0.0f, (float)Math.hypot(this.anchor.x - this.anchorX, this.anchor.y - this.anchorY), 0.0f);
      Matrix matrix2 = this.matrix;
      matrix2.set(matrix);
      matrix2.preTranslate(this.anchorX, this.anchorY);
      matrix2.preRotate(getAngleDegrees());
      rectF.bottom += (float)i;
      // The strip now spans y from -i to 0, on one side of the edge in the rotated frame; for i =
      // 8 it has top -8 and bottom 0.
      rectF.offset(0.0f, (float)(-i));
      // COLORS is a shared static array, and every draw call overwrites its three colors before it
      // builds the gradient.
      int[] iArr = ShadowStyle.COLORS;
      iArr[0] = shadowStyle.startColor;
      iArr[1] = shadowStyle.midColor;
      iArr[2] = shadowStyle.endColor;
      Paint paint = shadowStyle.paint;
      float f = rectF.left;
      float f2 = rectF.top;
      float f3 = rectF.bottom;
      float[] fArr = ShadowStyle.POSITIONS;
      Shader.TileMode tileMode = Shader.TileMode.CLAMP;
      paint.setShader(new LinearGradient(f, f2, f, f3, iArr, fArr, tileMode));
      // save and restore keep the concatenated matrix from affecting anything the canvas draws
      // later.
      canvas.save();
      canvas.concat(matrix2);
      canvas.drawRect(rectF, paint);
      canvas.restore();
   }
}
