/*
 * Draws a darkening overlay with a lit area around a lamp position, as a draw callback invoked
 * with a DrawScope. The lamp sits at the tracked centre plus a fixed drift vector, rotated by the
 * angle between the centre and the offset. Frame time drives a pulse and a flicker that scale the
 * lit area. On API 33 and later it uses a runtime shader that is compiled once and cached in
 * EvidenceShaders. Without that shader or its holder, it falls back to a dim fill plus a radial
 * gradient.
 */
package unnamed;
import androidx.compose.runtime.MutableLongState;
import kotlin.Pair;

import androidx.compose.ui.graphics.Color;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import android.graphics.RuntimeShader;
import android.os.Build;
import android.util.Log;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class EvidenceCameraBrush implements Function1 {
   public final float amount;
   public final float radius;
   public final MutableState center;
   public final MutableState offset;
   public final MutableLongState time;
   public final State intensity;

   public EvidenceCameraBrush(float amount, float radius, MutableState center, MutableState offset, MutableLongState time, State intensity) {
      this.amount = amount;
      this.radius = radius;
      this.center = center;
      this.offset = offset;
      this.time = time;
      this.intensity = intensity;
   }

   @Override
   public final Object invoke(Object o) {
      DrawScope canvas = (DrawScope)o;
      MutableState center = this.center;
      // Skips drawing while the centre offset is infinite or the canvas has no positive width or
      // height.
      if (!PackedFloats.isInfinite(ComposeHelpersKt.readOffset(center))
            && !(ComposeBitmap2.getWidth(Canvas2.size(canvas)) <= 0.0F)
            && !(ComposeBitmap2.getHeight(Canvas2.size(canvas)) <= 0.0F)) {
         float angle = ComposeHelpersKt.angleToCenter(center, this.offset);
         float amount = this.amount;
         long drift = PackedFloats.packFloats(-0.0009999871F * amount, this.radius * -0.37F);
         long lampPos = PackedOffset.plus(DimensionValue.unbox(center.getValue()), ComposeHelpersKt.rotateOffset(angle, drift));
         float diagonal = (float)Math.hypot(ComposeBitmap2.getWidth(Canvas2.size(canvas)), ComposeBitmap2.getHeight(Canvas2.size(canvas)));
         // Converts the long time value to seconds and wraps it at one hour, so the float keeps
         // its precision for the sine terms.
         float seconds = this.time.getLongValue() / 1.0E9F % 3600.0F;
         // pulse swings between 0.972 and 1.028, and flicker adds a further ±0.016, so the lit
         // size varies between about 0.956 and 1.044 times its base.
         float pulse = (float)Math.sin(1.9F * seconds) * 0.028F + 1.0F;
         float flicker = (float)Math.sin(seconds * 3.7F + 1.7F) * 0.016F + pulse;
         // Darkness is 86 percent of the intensity state; for example, an intensity of 1.0 gives
         // an alpha of 0.86.
         float darkness = 0.86F * ((Number)this.intensity.getValue()).floatValue();
         if (Build.VERSION.SDK_INT >= 33) {
            float coneLength = 1.05F * diagonal * flicker;
            float softness = amount * 0.105F;
            // The shader is compiled only once; on failure the cached shader stays null.
            if (!EvidenceShaders.shaderReady) {
               EvidenceShaders.shaderReady = true;
               RuntimeShader compiled;
               try {
                  PageShaders.doNothing();
                  compiled = EvidenceShaders.createShader();
                  EvidenceShaders.cachedHolder = new CurlShaderHolder(compiled);
               } catch (Exception e) {
                  Log.e("READDBG", "evidence camera shader compile failed: " + e.getMessage());
                  compiled = null;
               }
               EvidenceShaders.setCachedShader(compiled);
            }

            RuntimeShader shader = EvidenceShaders.getCachedShader();
            if (shader != null) {
               CurlShaderHolder painter = EvidenceShaders.cachedHolder;
               if (painter != null) {
                  float dx = ComposeBitmap2.getWidth(Canvas2.size(canvas)) / 2.0F - PackedOffset.getX(lampPos);
                  float dy = ComposeBitmap2.getHeight(Canvas2.size(canvas)) / 2.0F - PackedOffset.getY(lampPos);
                  double dxWide = dx;
                  double dyWide = dy;
                  // When the lamp is within one pixel of the canvas centre, the direction is
                  // undefined, so the cone points up at -π/2. Otherwise it points from the lamp
                  // toward the canvas centre.
                  float heading = (float)Math.hypot(dxWide, dyWide) < 1.0F ? -1.5707964F : (float)Math.atan2(dyWide, dxWide);
                  PageShaders.setLampPos(shader, PackedOffset.getX(lampPos), PackedOffset.getY(lampPos));
                  PageShaders.setHeading(shader, heading);
                  PageShaders.setHalfAngle(shader);
                  PageShaders.setConeLength(shader, coneLength);
                  PageShaders.setDarkness(shader, darkness);
                  EvidenceShaders.setSoftness(shader, softness);
                  Canvas2.drawPainter(canvas, painter, 0L, 0L, 0.0F, null, null, 0, 126);
                  // Returning here skips the gradient fallback; if the shader or the painter is
                  // null, control drops through to that fallback.
                  return Unit.INSTANCE;
               }
            }
         }

         // The gradient radius is 60 percent of the diagonal times flicker; for example, a 1000 by
         // 1000 canvas gives about 849 px at a flicker of 1.
         float gradientRadius = diagonal * 0.6F * flicker;
         Pair[] stops = new Pair[5];
         long base = Color2.BASE_COLOR;
         // Darkens the whole canvas first, so the gradient drawn afterwards sits on top of the
         // dimmed fill.
         Canvas2.drawColor(canvas, Color2.withAlpha(darkness, base), 0L, 0L, 0.0F, null, 0, 126);
         // The stops fade the base colour from full strength at the lamp through alphas of 0.94,
         // 0.6 and 0.24, reaching the highlight colour at the rim.
         stops[0] = new Pair(0.0F, Color2.box(base));
         stops[1] = new Pair(0.14F, Color2.box(Color2.withAlpha(0.94F, base)));
         stops[2] = new Pair(0.4F, Color2.box(Color2.withAlpha(0.6F, base)));
         stops[3] = new Pair(0.7F, Color2.box(Color2.withAlpha(0.24F, base)));
         stops[4] = new Pair(1.0F, Color2.box(Color2.HIGHLIGHT));
         Canvas2.drawPainter(canvas, ComposeBitmap.radialGradient(stops, lampPos, gradientRadius), 0L, 0L, 0.0F, null, null, 8, 62);
      }

      return Unit.INSTANCE;
   }
}
