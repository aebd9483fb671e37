/*
 * Draws an animated particle backdrop on a canvas, made of dots, glows, six-armed stars, streaks
 * and teardrop shapes. LoadingIndicator picks a DensityPreset from the size string and remembers a
 * clock state that it hands to a launched effect. It also remembers seeded particle lists and a
 * teardrop path, so they survive recomposition, and passes all of these to a WeatherParticleDrawer
 * used as the canvas draw callback. newFlake builds one particle from a seeded Random, and
 * drawParticle and drawShape draw a single particle, undoing every canvas transform they apply.
 */
package unnamed;

import kotlin.Pair;
import androidx.compose.ui.graphics.Color;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.runtime.MutableLongState;
import androidx.compose.runtime.SnapshotLongStateKt;
import androidx.compose.ui.graphics.drawscope.DrawContext;

import java.util.ArrayList;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.random.Random;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.Path;

public abstract class LoadingIndicatorKt {
   /**
    * Two fixed five-color palettes, built once when the class loads.
    */
   public static final List primaryColors;
   public static final List secondaryColors;
   public static final DensityPreset smallSize;
   public static final DensityPreset mediumSize;
   public static final DensityPreset largeSize;

   static {
      List primary = CollectionUtils.listOf(new Color[]{Color2.box(foldIcuAsciiToFoldedOffset.colorOf(4294948805L)), Color2.box(foldIcuAsciiToFoldedOffset.colorOf(4294955484L)), Color2.box(foldIcuAsciiToFoldedOffset.colorOf(4294963445L)), Color2.box(foldIcuAsciiToFoldedOffset.colorOf(4294486718L)), Color2.box(foldIcuAsciiToFoldedOffset.colorOf(4294953170L))});
      primaryColors = primary;
      List secondary = CollectionUtils.listOf(new Color[]{Color2.box(foldIcuAsciiToFoldedOffset.colorOf(4293632433L)), Color2.box(foldIcuAsciiToFoldedOffset.colorOf(4293638342L)), Color2.box(foldIcuAsciiToFoldedOffset.colorOf(4293645532L)), Color2.box(foldIcuAsciiToFoldedOffset.colorOf(4293170859L)), Color2.box(foldIcuAsciiToFoldedOffset.colorOf(4293636285L))});
      secondaryColors = secondary;
      // The large preset's numbers equal the list sizes built below: 118, 50 and 18 flakes, 216
      // streaks and 126 swaying shapes.
      smallSize = new DensityPreset(new int[]{66, 28, 10}, 120, 70, 1.0F);
      mediumSize = new DensityPreset(new int[]{90, 38, 14}, 168, 96, 1.35F);
      largeSize = new DensityPreset(new int[]{118, 50, 18}, 216, 126, 1.75F);
   }

   public static final void LoadingIndicator(String style, String size, long color, androidx.compose.ui.Modifier modifier, Composer composer, int changed) {
      // A null style or size throws NullPointerException here, before the restart group starts.
      style.getClass();
      size.getClass();
      composer = composer.startRestartGroup(1351733849);
      // Each of style, size and color gets a changed or same bit in its own slot, merged with the
      // caller's flags.
      int dirty = changed | (composer.changed(style) ? 4 : 2) | (composer.changed(size) ? 32 : 16) | (composer.changed(color) ? 256 : 128);
      ScopeUpdateScope scope;
      // The body is skipped only when the masked flags report the parameters unchanged and the
      // composer allows skipping.
      if ((dirty & 0x493) == 1170 && composer.getSkipping()) {
         composer.skipToGroupEnd();
      } else {
         // The none or empty style draws nothing. It still ends the restart group and re-registers
         // itself, so a later style change can recompose.
         if (style.equals("none") || style.length() == 0) {
            scope = composer.endRestartGroup();
            if (scope != null) {
               scope.updateScope(new ScreenContentLambda(style, size, color, modifier, changed, (byte) 0));
            }
            return;
         }

         DensityPreset preset;
         if (size.equals("medium")) {
            preset = mediumSize;
         } else if (size.equals("large")) {
            preset = largeSize;
         } else {
            // Any other size string, including unknown ones, falls back to the small preset.
            preset = smallSize;
         }

         // Remembered values are read back by position, so these rememberedValue and
         // updateRememberedValue pairs must keep their order.
         Object remembered = composer.rememberedValue();
         Object empty = ComposerDefaults.EMPTY;
         if (remembered == empty) {
            remembered = SnapshotLongStateKt.mutableLongStateOf(0L);
            composer.updateRememberedValue(remembered);
         }

         MutableLongState clock = (MutableLongState) remembered;
         Object ticker = composer.rememberedValue();
         if (ticker == empty) {
            ticker = new PageLoadContinuation3(clock, null, (byte) 1);
            composer.updateRememberedValue(ticker);
         }

         // The effect is keyed on the constant Unit, so recomposition never changes its key.
         Effects.launchedEffect(composer, (Function2) ticker, Unit.INSTANCE);
         Object flakeValue = composer.rememberedValue();
         if (flakeValue == empty) {
            ArrayList dots = new ArrayList<>(118);
            for (int index = 0; index < 118; ++index) {
               // Each particle gets its own Random seeded from its index, here index * 31 + 7,
               // giving 7, 38, 69 and so on. The layout is the same every time, and the other
               // layers use other multipliers so their sequences differ.
               dots.add(newFlake(kotlin.random.RandomKt.Random(index * 31 + 7), 0));
            }

            ArrayList glows = new ArrayList<>(50);
            for (int index = 0; index < 50; ++index) {
               glows.add(newFlake(kotlin.random.RandomKt.Random(index * 53 + 13), 1));
            }

            ArrayList stars = new ArrayList<>(18);
            for (int index = 0; index < 18; ++index) {
               stars.add(newFlake(kotlin.random.RandomKt.Random(index * 71 + 29), 2));
            }

            flakeValue = CollectionUtils.listOf(new List[]{dots, glows, stars});
            composer.updateRememberedValue(flakeValue);
         }

         List flakeLayers = (List) flakeValue;
         Object streakValue = composer.rememberedValue();
         if (streakValue == empty) {
            ArrayList streaks = new ArrayList<>(216);
            streakValue = streaks;

            for (int index = 0; index < 216; ++index) {
               Random random = kotlin.random.RandomKt.Random(index * 17 + 3);
               // The first two values fall in 0..1, then 520..860, 11..26 and 0.16..0.42.
               streaks.add(new StreakParticle(random.nextFloat(), random.nextFloat(), random.nextFloat() * 340.0F + 520.0F, random.nextFloat() * 15.0F + 11.0F, random.nextFloat() * 0.26F + 0.16F));
            }

            composer.updateRememberedValue(streakValue);
         }

         List streakParticles = (List) streakValue;
         Object swayValue = composer.rememberedValue();
         if (swayValue == empty) {
            ArrayList swaying = new ArrayList<>(126);
            swayValue = swaying;

            for (int index = 0; index < 126; ++index) {
               Random random = kotlin.random.RandomKt.Random(index * 41 + 11);
               // One depth value in 0..1 feeds four fields, ranging 3..7.5, 14..40, (14..26) /
               // period and 0.5..0.9, so those fields rise together.
               float depth = random.nextFloat();
               // Period falls in 1.5..3.5. Dividing 2π by it gives a rate, so period 2 gives about
               // 3.14.
               float period = random.nextFloat() * 2.0F + 1.5F;
               // 57.29578 turns radians into degrees: (r - 0.5) * 1.2 spans -0.6..0.6, about
               // -34..34 degrees. nextInt(5) picks 0..4.
               swaying.add(new SwayParticle(random.nextFloat(), random.nextFloat(), 4.5F * depth + 3.0F, 26.0F * depth + 14.0F, (random.nextFloat() - 0.3F) * 25.0F, (12.0F * depth + 14.0F) / period, 6.2831855F / period, random.nextFloat() * 6.2831855F, random.nextFloat() * 6.2831855F, 360.0F * random.nextFloat(), 57.29578F * ((random.nextFloat() - 0.5F) * 1.2F), depth * 0.4F + 0.5F, random.nextInt(5)));
            }

            composer.updateRememberedValue(swayValue);
         }

         List swayParticles = (List) swayValue;
         Object shapeValue = composer.rememberedValue();
         if (shapeValue == empty) {
            Path shapePath = ContentHost.createPath();
            shapeValue = shapePath;
            Path path = shapePath;
            // teardrop outline in unit coordinates
            shapePath.moveTo(0.0F, -0.5F);
            // Two mirrored cubic curves run from the tip at y -0.5 to y 0.4 and back, so the
            // outline spans x -0.3..0.3 before any scaling.
            path.cubicTo(-0.4F, -0.3F, -0.4F, 0.3F, 0.0F, 0.4F);
            path.cubicTo(0.4F, 0.3F, 0.4F, -0.3F, 0.0F, -0.5F);
            shapePath.close();
            composer.updateRememberedValue(shapeValue);
         }

         Path shape = (Path) shapeValue;
         androidx.compose.ui.unit.Density density = composer.consume(CompositionLocals.density);
         // Above 0.5 counts as bright and below 0.05 as dark. A luminance of 0.3 sets neither
         // flag.
         float luminance = foldIcuAsciiToFoldedOffset.luminance(color);
         boolean brightColor;
         if (luminance > 0.5F) {
            brightColor = true;
         } else {
            brightColor = false;
         }

         boolean darkColor;
         if (luminance < 0.05F) {
            darkColor = true;
         } else {
            darkColor = false;
         }

         androidx.compose.ui.Modifier filled = modifier.then(androidx.compose.foundation.layout.d.c);
         // The drawer is rebuilt when the density, the style, either luminance flag or any
         // remembered object changes. Size and color reach it only through the preset and the two
         // flags.
         boolean invalid = composer.changed(density) | ((dirty & 0xe) == 4) | composer.changed(brightColor) | composer.changed(darkColor) | composer.changedInstance(flakeLayers) | composer.changedInstance(preset) | composer.changedInstance(streakParticles) | composer.changedInstance(swayParticles) | composer.changedInstance(shape);
         Object drawer = composer.rememberedValue();
         if (invalid || drawer == empty) {
            WeatherParticleDrawer particleDrawer = new WeatherParticleDrawer(style, brightColor, darkColor, flakeLayers, preset, streakParticles, swayParticles, clock, density, shape);
            composer.updateRememberedValue(particleDrawer);
            drawer = particleDrawer;
         }

         Controls.canvas(filled, (kotlin.jvm.functions.Function1) drawer, composer, 0);
      }

      scope = composer.endRestartGroup();
      if (scope == null) {
         return;
      }
      // The normal path re-registers with variant 1, while the early return uses variant 0.
      scope.updateScope(new ScreenContentLambda(style, size, color, modifier, changed, (byte) 1));
   }

   /**
    * Builds one particle whose ranges depend on kind. Kind 0 gets radius 0.8..2.1 and alpha
    * 0.25..0.55, kind 1 gets 2.0..3.1 and 0.5..0.8, and any other kind gets 3.0..4.6 and
    * 0.75..0.95. Only kind 2 gets twinkle 1.6..3.6 and a spin of ±18..48. Values are drawn in a
    * fixed order, so the same seed always gives the same particle.
    */
   public static final FlakeParticle newFlake(Random random, int kind) {
      float radius;
      if (kind == 0) {
         radius = random.nextFloat() * 1.3F + 0.8F;
      } else if (kind == 1) {
         radius = random.nextFloat() * 1.1F + 2.0F;
      } else {
         radius = random.nextFloat() * 1.6F + 3.0F;
      }

      float x = random.nextFloat();
      float y = random.nextFloat();
      float speed = random.nextFloat() * 14.0F + 8.0F;
      float drift = random.nextFloat() * 4.5F + 3.5F;
      float twinkle;
      if (kind == 2) {
         twinkle = random.nextFloat() * 2.0F + 1.6F;
      } else {
         twinkle = random.nextFloat() * 1.4F + 0.6F;
      }

      float swaySpeed = random.nextFloat() * 0.9F + 0.7F;
      float phase = random.nextFloat() * 6.2831855F;
      float spin;
      if (kind == 2) {
         // The direction is drawn before the magnitude. Swapping these calls would change every
         // star for a given seed.
         float direction = random.nextBoolean() ? 1 : -1;
         spin = (random.nextFloat() * 30.0F + 18.0F) * direction;
      } else {
         spin = 0.0F;
      }

      float alpha;
      if (kind == 0) {
         alpha = random.nextFloat() * 0.3F + 0.25F;
      } else if (kind == 1) {
         alpha = random.nextFloat() * 0.3F + 0.5F;
      } else {
         alpha = random.nextFloat() * 0.2F + 0.75F;
      }

      return new FlakeParticle(x, y, radius, speed, drift, twinkle, swaySpeed, phase, spin, alpha, kind);
   }

   /**
    * Draws a particle at (x, y) plus the offset, with alpha clamped to 0..1. Kind 0 is a solid
    * circle, kind 1 is a radial glow, and any other kind is a rotated six-armed star with a soft
    * center.
    */
   public static final void drawParticle(float x, float y, FlakeParticle particle, DrawScope scope, float radius, double time, long color, float alpha, float offsetX, float offsetY) {
      float clampedAlpha = MathUtils.coerceIn(alpha, 0.0F, 1.0F);
      long center = OffsetMath.pack(x + offsetX, y + offsetY);
      byte kind = particle.kind;
      if (kind == 0) {
         Canvas2.drawCircleDefault(scope, Color2.withAlpha(clampedAlpha, color), radius, center, null, 120);
         return;
      }

      if (kind == 1) {
         Pair[] stops = new Pair[3];
         stops[0] = new Pair(0.0F, Color2.box(Color2.withAlpha(clampedAlpha, color)));
         stops[1] = new Pair(0.325F, Color2.box(Color2.withAlpha(clampedAlpha * 0.85F, color)));
         stops[2] = new Pair(1.0F, Color2.box(Color2.TRANSPARENT));
         // The glow reaches 1.6 times the radius and fades to transparent beyond the 0.325 stop.
         // Radius 2.5 gives a glow radius of 4.0.
         float glowRadius = 1.6F * radius;
         Canvas2.drawCircle(scope, Brushes.radialGradient(stops, center, glowRadius), glowRadius, center);
         return;
      }

      // 57.3 turns the phase from radians into degrees, matching the degree angles used for the
      // arms.
      double phaseDegrees = particle.phase * 57.3F;
      float rotation = (float) (particle.spin * time + phaseDegrees);
      // The stroke is 16% of the radius but never under 1. Radius 4 gives 1.0 and radius 10 gives
      // 1.6.
      float strokeWidth = 0.16F * radius;
      if (strokeWidth < 1.0F) {
         strokeWidth = 1.0F;
      }

      DrawContext drawContext = scope.getDrawContext();
      // The canvas and size saved here are restored in the finally block, even if drawing throws.
      long savedSize = DrawContexts.size(drawContext);
      drawContext.getCanvas().save();

      try {
         DrawContexts.rotate(drawContext, rotation, center);

         // six arms, each with two side branches
         for (int arm = 0; arm < 6; ++arm) {
            // Each arm has its own save and restore. Without them the turns would add up to 0, 60,
            // 180, 360 degrees and so on.
            float armAngle = arm * 60.0F;
            DrawContext armContext = scope.getDrawContext();
            long armSize = DrawContexts.size(armContext);
            armContext.getCanvas().save();

            try {
               DrawContexts.rotate(armContext, armAngle, center);
               long tip = OffsetMath.pack(DimensionValue.getX(center) + radius, DimensionValue.getY(center));
               Canvas2.drawLineDefault(scope, Color2.withAlpha(clampedAlpha, color), center, tip, strokeWidth, 1, 480);
               // Branches start 60% along the arm and are 34% of the radius long. Radius 10 starts
               // them 6 from center with length 3.4.
               float branchX = DimensionValue.getX(center) + 0.6F * radius;
               float branchLength = radius * 0.34F;

               for (Number degrees : (List<Number>) (List) CollectionUtils.listOf(new Float[]{-32.0F, 32.0F})) {
                  float radians = degrees.floatValue() * 3.1415927F / 180.0F;
                  long branchColor = Color2.withAlpha(clampedAlpha * 0.9F, color);
                  long branchStart = OffsetMath.pack(branchX, DimensionValue.getY(center));
                  double angle = radians;
                  Canvas2.drawLineDefault(scope, branchColor, branchStart, OffsetMath.pack(branchX - (float) Math.sin(angle) * branchLength, DimensionValue.getY(center) - (float) Math.cos(angle) * branchLength), 0.8F * strokeWidth, 1, 480);
               }
            } finally {
               armContext.getCanvas().restore();
               DrawContexts.setSize(armContext, armSize);
            }
         }

         List glowColors = CollectionUtils.listOf(new Color[]{Color2.box(Color2.withAlpha(clampedAlpha * 0.9F, color)), Color2.box(Color2.TRANSPARENT)});
         float glowRadius = radius * 0.9F;
         Canvas2.drawCircle(scope, Brushes.radialGradient(glowColors, null, center, glowRadius), glowRadius, center);
      } finally {
         Strings.restoreTransform(drawContext, savedSize);
      }
   }

   /**
    * Draws a path translated to (x, y) plus the offset, rotated by rotation around that point,
    * then scaled by aspect * scale horizontally and scale vertically. It adds a faint darker line
    * along the middle, and each transform is undone in reverse order.
    */
   public static final void drawShape(DrawScope scope, float x, float y, float rotation, float aspect, float scale, Path shape, long color, float alpha, float offsetX, float offsetY) {
      float clampedAlpha = MathUtils.coerceIn(alpha, 0.0F, 1.0F);
      float translateX = x + offsetX;
      float translateY = y + offsetY;
      DrawContexts.translate(scope.getDrawContext(), translateX, translateY);

      try {
         DrawContext rotateContext = scope.getDrawContext();
         long rotateSize = DrawContexts.size(rotateContext);
         rotateContext.getCanvas().save();

         try {
            // Pivot 0L is the origin, which after the translation is the particle's position.
            DrawContexts.rotate(rotateContext, rotation, 0L);
            float scaleX = aspect * scale;
            DrawContext scaleContext = scope.getDrawContext();
            long scaleSize = DrawContexts.size(scaleContext);
            scaleContext.getCanvas().save();

            try {
               // With aspect 0.5 and scale 20, the teardrop above becomes about 6 wide and 18
               // tall.
               DrawContexts.scale(scaleContext, scaleX, scale, 0L);
               Canvas2.drawPathDefault(scope, shape, Color2.withAlpha(clampedAlpha, color), 0.0F, null, 60);
               // slightly darker center line over the shape
               float red = Color2.red(color) - 0.12F;
               // Each channel drops by 0.12 and is floored at 0, so red 0.5 becomes 0.38 and 0.1
               // becomes 0.0. The line then uses 35% of the clamped alpha.
               float clampedRed = red < 0.0F ? 0.0F : red;
               float green = Color2.green(color) - 0.12F;
               float clampedGreen = green < 0.0F ? 0.0F : green;
               float blue = Color2.blue(color) - 0.12F;
               // The endpoints and the 0.05 width are in scaled unit space, so they grow with the
               // shape.
               Canvas2.drawLineDefault(scope, Color2.withAlpha(clampedAlpha * 0.35F, foldIcuAsciiToFoldedOffset.rgba(clampedRed, clampedGreen, blue < 0.0F ? 0.0F : blue, Color2.alpha(color), 16)), OffsetMath.pack(0.0F, -0.4F), OffsetMath.pack(0.0F, 0.3F), 0.05F, 0, 496);
            } finally {
               scaleContext.getCanvas().restore();
               DrawContexts.setSize(scaleContext, scaleSize);
            }
         } finally {
            rotateContext.getCanvas().restore();
            DrawContexts.setSize(rotateContext, rotateSize);
         }
      } finally {
         // The translation is reversed by translating back by the same amounts, not by restoring a
         // saved canvas state.
         DrawContexts.translate(scope.getDrawContext(), -translateX, -translateY);
      }
   }
}
