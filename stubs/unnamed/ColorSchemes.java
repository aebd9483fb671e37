package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Adapter: {@code ColorSchemes} holds the theme's color local under the shrunk build's names: {@code yf0.a}
 * (material3's LocalColorScheme read as the {@link ColorPalette} scheme view, as LocalContentColor).
 */
public final class ColorSchemes {
    private ColorSchemes() {
    }

    public static final ProvidableCompositionLocal<ContentColor> LOCAL = yf0.a;
}
