/*
 * Keeps the composition local returned by MaterialLocals.typography() in one static field.
 */
package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Adapter: TypographyKeys -> material3's LocalTypography. */
public final class TypographyKeys {
    public static final ProvidableCompositionLocal<Typography> key = MaterialLocals.typography();

    private TypographyKeys() {
    }
}
