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
}
