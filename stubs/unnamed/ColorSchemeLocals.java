package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Adapter: {@code ColorSchemeLocals} holds the theme's color local under the shrunk build's names: {@code yf0.a}
 * (material3's LocalColorScheme read as the {@link ColorPalette} scheme view, as LocalContentColor).
 */
public final class ColorSchemeLocals {
    private ColorSchemeLocals() {
    }

    public static final ProvidableCompositionLocal<ContentColor> LOCAL = yf0.a;
    public static final ProvidableCompositionLocal<ContentColor> local = yf0.a;
}
