package unnamed;

import androidx.core.graphics.ColorUtils;

/**
 * Adapter: {@code ColorOps} (android int colors) -> androidx.core {@code ColorUtils}:
 * {@code withAlphaByte(color, alpha)} = {@code setAlphaComponent}, {@code composite(foreground,
 * background)} = {@code compositeColors}.
 */
public final class ColorOps {
    private ColorOps() {
    }

    public static int withAlphaByte(int color, int alpha) {
        return ColorUtils.setAlphaComponent(color, alpha);
    }

    public static int composite(int foreground, int background) {
        return ColorUtils.compositeColors(foreground, background);
    }
}
