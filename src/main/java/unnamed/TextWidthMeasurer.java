/*
 * Measures laid-out text and returns its width and height packed into one long. measureProbeWidth
 * applies this to a fixed probe string on a single line.
 */
package unnamed;

import androidx.compose.ui.text.font.FontFamily;
import androidx.compose.ui.Modifier;

public abstract class TextWidthMeasurer {
    /**
     * Built once by RegexUtils.repeat from 10 and "H", and shared by every probe measurement.
     */
    public static final String probeText = RegexUtils.repeat(10, "H");

    public static long measureProbeWidth(Modifier modifier, androidx.compose.ui.unit.Density resolver, FontFamily.Resolver density) {
        return measureTextWidth(modifier, resolver, density, probeText, 1);
    }

    // Lays out the text and packs its rounded-up width and height into one long.
    public static final long measureTextWidth(Modifier modifier, androidx.compose.ui.unit.Density resolver, FontFamily.Resolver density, String text, int lines) {
        // Layout runs with constraints from createConstraints(0, 0, 15), the given line limit, and
        // 64 as the final argument.
        TextLayout laid = Columns.window(text, modifier, CollectionUtils.createConstraints(0, 0, 15), resolver, density, lines, 64);
        int width = AppUtils.ceilToInt(laid.paragraph.width());
        int height = AppUtils.ceilToInt(laid.height());
        return FlagFactory.pack(width, height);
    }
}
