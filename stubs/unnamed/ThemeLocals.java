package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** Adapter: ThemeLocals -> the theme's color scheme view ({@code yf0.a}, material3's LocalColorScheme read as {@link ColorPalette}). */
public final class ThemeLocals {
    public static final ProvidableCompositionLocal<ContentColor> localColors = yf0.a;
    public static final ProvidableCompositionLocal<ContentColor> LocalColors = yf0.a;
    public static final ProvidableCompositionLocal<ContentColor> colors = yf0.a;

    private ThemeLocals() {
    }
}
