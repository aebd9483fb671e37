/*
 * Derives a tinted color from a packed ARGB value. It keeps the hue and refits brightness and
 * saturation into bands chosen for light or dark mode. hueOf computes the hue in degrees, and
 * tintColor rebuilds RGB from hue, chroma and offset before packing it.
 */
package unnamed;

import kotlin.Triple;

public abstract class HslColorConverter {
    public static final int ZERO_HUE = 0;
    public static final long DefaultColor = ObjectUtils.moveToHighBits(4285360742L);

    public static long tintColor(long baseArgb, boolean isDark) {
        float r = NoteDefaults.red(baseArgb);
        float g = NoteDefaults.green(baseArgb);
        float b = NoteDefaults.blue(baseArgb);
        float hue = hueOf(r, g, b);
        float maxC = Math.max(r, Math.max(g, b));
        float minC = Math.min(r, Math.min(g, b));
        float sat = maxC <= 0.0f ? 0.0f : (maxC - minC) / maxC;
        float maxRgb = Math.max(r, Math.max(g, b));
        // Brightness is clamped into 0.55..0.8 in dark mode and into 0.28..0.55 otherwise;
        // saturation is then capped at 0.62 or 0.75 respectively.
        float valueC = isDark ? MathUtils.clamp(maxRgb, 0.55f, 0.8f) : MathUtils.clamp(maxRgb, 0.28f, 0.55f);
        float autoSat = isDark ? 0.62f : 0.75f;
        float saturationFactor = sat > autoSat ? autoSat : sat;
        float chroma = valueC * saturationFactor;
        float x = chroma * (1.0f - Math.abs((hue / 60.0f) % 2.0f - 1.0f));
        float m = valueC - chroma;
        // Picks the 60-degree hue sector. For example, channels 1, 0, 0 in dark mode give hue 0,
        // value 0.8, chroma 0.8*0.62 = 0.496, x 0 and m 0.304, so the result is RGB 0.8, 0.304,
        // 0.304.
        Triple rgb = hue < 60.0f ? new Triple(Float.valueOf(chroma), Float.valueOf(x), Float.valueOf(0.0f)) : hue < 120.0f ? new Triple(Float.valueOf(x), Float.valueOf(chroma), Float.valueOf(0.0f)) : hue < 180.0f ? new Triple(Float.valueOf(0.0f), Float.valueOf(chroma), Float.valueOf(x)) : hue < 240.0f ? new Triple(Float.valueOf(0.0f), Float.valueOf(x), Float.valueOf(chroma)) : hue < 300.0f ? new Triple(Float.valueOf(x), Float.valueOf(0.0f), Float.valueOf(chroma)) : new Triple(Float.valueOf(chroma), Float.valueOf(0.0f), Float.valueOf(x));
        return ObjectUtils.packColorSrgb(((Number) rgb.getFirst()).floatValue() + m, ((Number) rgb.getSecond()).floatValue() + m, ((Number) rgb.getThird()).floatValue() + m, 0.0f, 24);
    }

    public static final float hueOf(float r, float g, float b) {
        float max = Math.max(r, Math.max(g, b));
        float delta = max - Math.min(r, Math.min(g, b));
        // Grey inputs, with no spread between channels, have no hue and return 0.
        if (delta <= 0.0f) {
            return 0.0f;
        }
        float h = max == r ? ((g - b) / delta) % 6.0f : max == g ? IntAppender.segmentHue(b, r, delta, 2.0f) : IntAppender.segmentHue(r, g, delta, 4.0f);
        // Folds negative results into 0..360. For example, r 1, g 0, b 0.5 give h -0.5, then -30,
        // then 330 degrees.
        return (((h * 60.0f) % 360.0f) + 360.0f) % 360.0f;
    }
}
