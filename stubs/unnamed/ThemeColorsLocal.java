package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** Adapter: ThemeColorsLocal -> the theme's color scheme view ({@code yf0.a}, material3's LocalColorScheme read as {@link ColorPalette}). */
public final class ThemeColorsLocal {
    public static final ProvidableCompositionLocal<ContentColor> LOCAL_COLORS = yf0.a;

    private ThemeColorsLocal() {
    }
}
