/*
 * Per-frame draw callback for a weather overlay. Each invoke reads the clock, converts it to
 * seconds and draws particles whose positions depend only on that time and on each particle's
 * stored parameters. weatherType chooses the effect: "petal" draws swaying, flipping petals,
 * "snow" draws three layers of flakes, "rain" and "blackrain" share one loop of slanted streaks,
 * and any other string draws nothing. isDark and isLight choose the colors, and in dark mode
 * petals and flakes get an extra pass drawn underneath. settings sets how many particles are drawn
 * and scales their size.
 */
package unnamed;
import androidx.compose.runtime.MutableLongState;

import androidx.compose.ui.graphics.Color;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import androidx.compose.ui.graphics.drawscope.DrawScope;

public final class WeatherParticleDrawer implements Function1 {
    public final String weatherType;
    public final boolean isDark;
    public final boolean isLight;
    public final List snowLayers;
    public final DensityPreset settings;
    public final List rainParticles;
    public final List petals;
    public final MutableLongState clock;
    public final androidx.compose.ui.unit.Density density;
    public final androidx.compose.ui.graphics.Path petalPath;

    public WeatherParticleDrawer(String weatherType, boolean isDark, boolean isLight, List snowLayers, DensityPreset settings, List rainParticles, List petals, MutableLongState clock, androidx.compose.ui.unit.Density density, androidx.compose.ui.graphics.Path petalPath) {
        this.weatherType = weatherType;
        this.isDark = isDark;
        this.isLight = isLight;
        this.snowLayers = snowLayers;
        this.settings = settings;
        this.rainParticles = rainParticles;
        this.petals = petals;
        this.clock = clock;
        this.density = density;
        this.petalPath = petalPath;
    }

    @Override
    public final Object invoke(Object obj) {
        DrawScope canvas = (DrawScope) obj;
        canvas.getClass();
		// Elapsed animation time in seconds, drives all periodic motion
		double badTimeDouble = this.clock.getLongValue() / 1.0E9;
        float w = Sizes.width(Canvas2.size(canvas));
        float height = Sizes.height(Canvas2.size(canvas));
        String str = this.weatherType;
        int hashCode = str.hashCode();
        boolean isLight = this.isLight;
		boolean isDark = this.isDark;
        DensityPreset settings = this.settings;
        androidx.compose.ui.unit.Density density = this.density;
        // Each hash case is confirmed with equals, so another string with the same hash still
        // draws nothing.
        switch (hashCode) {
            case 106557834: {
                if (!str.equals("petal")) {
                    return Unit.INSTANCE;
                }
                List colors = isDark ? LoadingIndicatorKt.secondaryColors : LoadingIndicatorKt.primaryColors;
                long ARGB = SharedUtils.moveToHighBits(4290088864L);
                byte size = settings.petalCount;
                // settings.petalCount petals are drawn, so the petals list must hold at least that
                // many entries.
                for (int i = 0; i < size; i++) {
                    SwayParticle particle = (SwayParticle) this.petals.get(i);
                    float dpToPx = Densities.toPx(density, particle.size * settings.scale);
                    float startY = particle.y * height;
                    // The fall wraps over height plus twice the petal size, then the size is
                    // subtracted, so a petal starts above the top edge and wraps only after
                    // leaving past the bottom; e.g. height 1000, size 20 px, startY 100, 50 px/s
                    // at t = 30 s: (1500 + 100) % 1040 − 20 = 540.
                    float percent = (float) ((Densities.toPx(density, particle.fallSpeed) * badTimeDouble + startY) % (dpToPx * 2.0f + height) - dpToPx);
                    double wrappedTime = badTimeDouble * 6.283185307179586 / particle.swayPeriod;
                    double wobble = Math.sin(wrappedTime + particle.swayPhase);
                    float wobblePixels = Densities.toPx(density, particle.swayAmplitude);
                    double width = w;
                    double horizontalMotion = Densities.toPx(density, particle.driftSpeed) * badTimeDouble + (double) particle.x * width + (float) (wobble * wobblePixels);
                    // Wrap the horizontal position into [0, width)
                    float floorMod = (float) (horizontalMotion - Math.floor(horizontalMotion / width) * width);
                    // The cosine is mapped into 0..1, and the 0.1 floor keeps the factor passed to
                    // drawShape from dropping lower.
                    float collapse = (float) Math.cos(wrappedTime + particle.flipPhase) * 0.5f + 0.5f;
                    if (collapse < 0.1f) {
                        collapse = 0.1f;
                    }
                    float rotation = (float) (particle.rotationSpeed * badTimeDouble + (double) particle.rotation);
                    long color = Color2.unbox(colors.get(particle.colorIndex));
                    androidx.compose.ui.graphics.Path path = this.petalPath;
                    // The dark-mode pass uses a fixed color at 45% of the petal's alpha plus sizes
                    // of 0.6 and 1.3 dp, and is drawn first so that it sits under the colored
                    // petal.
                    if (isDark) {
                        LoadingIndicatorKt.drawShape(canvas, floorMod, percent, rotation, collapse, dpToPx, path, ARGB, particle.alpha * 0.45f, Densities.toPx(density, 0.6f), Densities.toPx(density, 1.3f));
                    }
                    LoadingIndicatorKt.drawShape(canvas, floorMod, percent, rotation, collapse, dpToPx, path, color, particle.alpha, 0.0f, 0.0f);
                }
                return Unit.INSTANCE;
            }
            case 1333183507:
                if (!str.equals("blackrain")) {
                    return Unit.INSTANCE;
                }
                break;
            case 3492756:
                if (!str.equals("rain")) {
                    return Unit.INSTANCE;
                }
                break;
            case 3535235:
                if (!str.equals("snow")) {
                    return Unit.INSTANCE;
                }
                long snowPrimaryColor = isDark ? SharedUtils.moveToHighBits(4294967295L) : isLight ? SharedUtils.moveToHighBits(4294967295L) : SharedUtils.moveToHighBits(4293981434L);
                long snowHighlightColor = SharedUtils.moveToHighBits(4286354351L);
                // Exactly three layers are read, so snowLayers needs at least three lists.
                for (int layerIndex = 0; layerIndex < 3; layerIndex++) {
                    List flakes = (List) this.snowLayers.get(layerIndex);
                    int visibleCount = settings.snowCounts[layerIndex];
                    int flakeCount = flakes.size();
                    // The clamp keeps a settings count larger than the layer's list from indexing
                    // past its end.
                    if (visibleCount > flakeCount) visibleCount = flakeCount;
                    for (int flakeIndex = 0; flakeIndex < visibleCount; flakeIndex++) {
                        FlakeParticle flake = (FlakeParticle) flakes.get(flakeIndex);
                        float flakeSize = flake.size;
                        float phase = flake.phase;
                        float dpToPx3 = Densities.toPx(density, flakeSize * settings.scale);
                        float startY2 = flake.y * height;
                        // Fall speed grows with raw flake size, (size − 0.8) × 13 + 12 dp/s, so
                        // size 2.0 falls at 27.6 dp/s; the wrap works the same way as for petals.
                        float percent2b = (float) ((Densities.toPx(density, (flake.size - 0.8f) * 13.0f + 12.0f) * badTimeDouble + startY2) % (dpToPx3 * 2.0f + height) - dpToPx3);
                        double wrappedTime2 = badTimeDouble * 6.283185307179586;
                        double angle = Math.sin(wrappedTime2 / flake.swayPeriod + phase);
                        float swayPixels2 = (float) (Densities.toPx(density, flake.swayAmplitude) * angle);
                        // The drift uses phase × 2.3, so it is offset from the sway even when the
                        // periods are equal.
                        float driftPixels = (float) (Math.sin(wrappedTime2 / flake.driftPeriod + phase * 2.3f) * Densities.toPx(density, flake.driftAmplitude));
                        // Java's % keeps the sign of the dividend, so adding w and taking % w
                        // again maps negatives into [0, w); e.g. −30 with w = 400 becomes 370.
                        float sway = ((flake.x * w + swayPixels2 + driftPixels) % w + w) % w;
                        if (isDark) {
                            LoadingIndicatorKt.drawParticle(sway, percent2b, flake, canvas, dpToPx3, badTimeDouble, snowHighlightColor, flake.alpha * 0.6f, Densities.toPx(density, 0.6f), Densities.toPx(density, 1.3f));
                        }
                        LoadingIndicatorKt.drawParticle(sway, percent2b, flake, canvas, dpToPx3, badTimeDouble, snowPrimaryColor, flake.alpha, 0.0f, 0.0f);
                    }
                }
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
        long rainbow;
        // Six colors: blackrain and plain rain each choose one for dark, light and the remaining
        // case, with isDark checked before isLight.
        if (this.weatherType.equals("blackrain") && this.isDark) {
            rainbow = SharedUtils.moveToHighBits(4279572252L);
        } else if (this.weatherType.equals("blackrain") && isLight) {
            rainbow = SharedUtils.moveToHighBits(4283323486L);
        } else if (this.weatherType.equals("blackrain")) {
            rainbow = SharedUtils.moveToHighBits(4280493870L);
        } else if (this.isDark) {
            rainbow = SharedUtils.moveToHighBits(4284185246L);
        } else if (isLight) {
            rainbow = SharedUtils.moveToHighBits(4293456378L);
        } else {
            rainbow = SharedUtils.moveToHighBits(4292732914L);
        }

        short visibleCount2 = settings.rainCount;
        float fallSpeed = settings.scale;
        // settings.rainCount drops are drawn, so rainParticles must hold at least that many.
        for (int i2 = 0; i2 < visibleCount2; i2++) {
            StreakParticle drop = (StreakParticle) this.rainParticles.get(i2);
            float dropLength = Densities.toPx(density, drop.length * fallSpeed);
            double startOffset = drop.y * height;
            // Wrapping over height plus the drop length lets a streak's tail leave the screen
            // before the streak reappears at the top.
            float traveled = (float) ((Densities.toPx(density, drop.speed) * badTimeDouble + startOffset) % (height + dropLength));
            // The streak moves 0.16 px right for each px it falls, and its tail is drawn back
            // along the same 0.16 slope, so each streak points along its own path.
            float xPos = (traveled * 0.16f + drop.x * w) % w;
            Canvas2.drawLineDefaults(canvas, Color2.copyWithAlpha(drop.alpha, rainbow), OffsetMath.pack(xPos, traveled), OffsetMath.pack(xPos - 0.16f * dropLength, traveled - dropLength), Densities.toPx(density, 1.1f * fallSpeed), 0, 496);
        }

        return Unit.INSTANCE;
    }
}
