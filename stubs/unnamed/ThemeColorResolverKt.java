package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.ProvidableCompositionLocal;

/**
 * Adapter: {@code ThemeColorResolverKt.localTypography} is material3's {@code LocalTypography}
 * (as {@code ThemeColorResolver.contextKey}: {@link MaterialLocals#typography()}).
 */
public final class ThemeColorResolverKt {
    private ThemeColorResolverKt() {
    }

    public static final ProvidableCompositionLocal<Typography> localTypography = MaterialLocals.typography();
}
