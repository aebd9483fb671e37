package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

/** Adapter: PaletteLocals -> the theme's color scheme view ({@code yf0.a}, material3's LocalColorScheme read as {@link ColorPalette}). */
public final class PaletteLocals {
    public static final ProvidableCompositionLocal<ContentColor> LocalPalette = yf0.a;
    public static final ProvidableCompositionLocal<ContentColor> current = yf0.a;

    private PaletteLocals() {
    }
}
