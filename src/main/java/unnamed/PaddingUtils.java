/*
 * Resolves a padding token to a value from the PaddingTheme supplied by the paddingProvider
 * composition local, which defaults to ConfigPreset.DEFAULT. Some tokens return a theme value
 * unchanged, some a copy with edges set to zero, and two return fixed shared values that ignore
 * the theme.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class PaddingUtils {
    public static final ProvidableCompositionLocal paddingProvider;

    static {
        ConfigPreset v = ConfigPreset.DEFAULT;
        paddingProvider = ProvidedLocals.of(v, (byte) 1);
    }

    /**
     * Lerp.ordinal turns the token into a case from 0 to 10; any other result reaches
     * Preconditions.unreachable, and null follows only after that call.
     */
    public static final LayoutFactory2 resolvePadding(int paddingToken, Composer composer) {
        PaddingTheme theme = (PaddingTheme) composer.consume(paddingProvider);
        switch (Lerp.ordinal(paddingToken)) {
            case 0: return theme.extraLarge;
            case 1: return withZeroEdges(theme.extraLarge);
            case 2: return theme.extraSmall;
            case 3: return withZeroEdges(theme.extraSmall);
            case 4: return Dimens.fullShape;
            case 5: return theme.large;
            // Copies the large value with zero in the first and third positions, which is a
            // different pair of edges from the one withZeroEdges sets.
            case 6: return PaddingValues.copy(theme.large, new Dp(0.0f), null, new Dp(0.0f), 6);
            case 7: return withZeroEdges(theme.large);
            case 8: return theme.medium;
            case 9: return ComposeHelpersKt.cornerShape;
            case 10: return theme.small;
            default: Preconditions.unreachable();
        }
        return null;
    }

    /**
     * Passing null keeps the first value of the original, while the second and third are set to
     * zero.
     */
    public static final PaddingValues withZeroEdges(PaddingValues padding) {
        Dp e = new Dp(0);
        return PaddingValues.copy(padding, null, new Dp(0), e, 3);
    }
}
