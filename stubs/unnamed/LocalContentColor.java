package unnamed;

import androidx.compose.material3.ColorScheme;
import androidx.compose.material3.ColorSchemeKt;
import androidx.compose.material3.tokens.ColorSchemeKeyTokens;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Adapter: the theme's color local ({@code yf0.a}, material3's LocalColorScheme read as
 * {@link ContentColor}) under the other names the renamed files give it, and ColorSchemeKt's
 * token lookups.
 */
public final class LocalContentColor {
    public static final ProvidableCompositionLocal<ContentColor> key = yf0.a;
    public static final ProvidableCompositionLocal<ContentColor> KEY = yf0.a;
    public static final ProvidableCompositionLocal<ContentColor> INSTANCE = yf0.a;
    public static final ProvidableCompositionLocal<ContentColor> LOCAL = yf0.a;
    public static final ProvidableCompositionLocal<ContentColor> local = yf0.a;
    public static final ProvidableCompositionLocal<ContentColor> a = yf0.a;
    public static final ProvidableCompositionLocal<ContentColor> contextKey = yf0.a;
    public static final ProvidableCompositionLocal<ContentColor> colorsKey = yf0.a;

    private LocalContentColor() {
    }

    /** {@code fromToken(scheme, token)} (token = ordinal + 1). */
    public static long colorAt(Object scheme, int token) {
        ColorScheme colors = scheme instanceof xf0 ? ((xf0) scheme).scheme : (ColorScheme) scheme;
        return ColorSchemeKt.fromToken(colors, ColorSchemeKeyTokens.values()[token - 1]);
    }

    public static long colorOf(Object scheme, int token) {
        return colorAt(scheme, token);
    }

    /** The current scheme's color of a token. */
    public static long currentColorAt(int token, Composer composer) {
        return colorAt(composer.consume(MaterialLocals.colorScheme()), token);
    }

    /** material3 {@code lightColorScheme$default} (ThemeDefaults' light and high-contrast schemes): see ThemeSchemes.kt. */
    public static ContentColor createScheme(long c0, long c1, long c2, long c3, long c4, long c5, long c6, long c7, long c8, long c9, long c10, long c11, long c12, long c13, long c14, long c15, long c16, long c17, long c18, long c19, long c20, long c21, long c22, long c23, long c24, long c25, long c26, long c27, int mask0, int mask1) {
        return ThemeSchemesKt.lightSchemeOf(new long[] {c0, c1, c2, c3, c4, c5, c6, c7, c8, c9, c10, c11, c12, c13, c14, c15, c16, c17, c18, c19, c20, c21, c22, c23, c24, c25, c26, c27}, mask0, mask1);
    }
}
