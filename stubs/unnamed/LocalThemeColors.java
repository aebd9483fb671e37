package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** Adapter: LocalThemeColors -> the theme's color scheme view ({@code yf0.a}, material3's LocalColorScheme read as {@link ColorPalette}). */
public final class LocalThemeColors {
    public static final ProvidableCompositionLocal<ContentColor> key = yf0.a;

    private LocalThemeColors() {
    }
}
