/*
 * Maps a screen coordinate into page texture coordinates by subtracting the page's left or bottom
 * edge and dividing by scale, as a one-argument Kotlin function reference.
 */
package unnamed;

import android.graphics.RectF;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TexCoordFunction extends FunctionReferenceImpl implements Function1
{
    public final byte kind;
    public final Float2 pageRect;
    public final float scale;

   public TexCoordFunction(Float2 pageRect, float scale, byte kind)
   {
      // Kind 2 reports the reference as texY and every other kind as texX, matching the axis that
      // invoke maps.
      super(1, CollectionUtils.class, (kind == 2 ? "texY" : "texX"), (kind == 2 ? "compute$texY(Lcom/brabenia/reader/ui/FlipGeometry$PageRect;FF)F" : "compute$texX(Lcom/brabenia/reader/ui/FlipGeometry$PageRect;FF)F"), 0);
      this.kind = kind;
      this.pageRect = pageRect;
      this.scale = scale;
   }

   @Override
   public final Object invoke(Object value)
   {
       byte kind = this.kind;
       float scale = this.scale;
       Float2 pageRect = this.pageRect;
       // Kinds 0 and 1 map an x position, any other kind maps a y position.
       switch (kind)
       {
           case 0:
               // The argument must be a Number, otherwise a ClassCastException is thrown.
               float x = ((Number) value).floatValue();
               // Left 100, value 300 and scale 2 give 100; a scale of zero yields infinity or NaN
               // rather than an exception.
               return Float.valueOf((x - pageRect.left) / scale);
           case 1:
               float x1 = ((Number) value).floatValue();
               return Float.valueOf((x1 - pageRect.left) / scale);
           case 2:
           default:
               // Mirrored: measured up from the bottom edge. Bottom 500, value 300, scale 2 gives 100.
               return Float.valueOf((pageRect.bottom - ((Number) value).floatValue()) / scale);
       }
   }
}
