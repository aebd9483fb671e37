/*
 * All eight static fields hold the single local that MaterialLocals.typography() returns, read
 * once at class load.
 */
package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Adapter: TypographyLocals -> material3's LocalTypography (the current {@code MaterialTheme.typography}). */
public final class TypographyLocals {
    public static final ProvidableCompositionLocal<Typography> LOCAL = MaterialLocals.typography();
    public static final ProvidableCompositionLocal<Typography> LOCAL_TYPOGRAPHY = LOCAL;
    public static final ProvidableCompositionLocal<Typography> LocalTypeScale = LOCAL;
    public static final ProvidableCompositionLocal<Typography> LocalTypography = LOCAL;
    public static final ProvidableCompositionLocal<Typography> local = LOCAL;
    public static final ProvidableCompositionLocal<Typography> localTypography = LOCAL;
    public static final ProvidableCompositionLocal<Typography> current = LOCAL;
    public static final ProvidableCompositionLocal<Typography> typography = LOCAL;

    private TypographyLocals() {
    }
}
