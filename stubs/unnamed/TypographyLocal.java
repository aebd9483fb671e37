/*
 * Keeps the composition local returned by MaterialLocals.typography() in one static field.
 */
package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Adapter: TypographyLocal -> material3's LocalTypography. */
public final class TypographyLocal {
    public static final ProvidableCompositionLocal<Typography> LOCAL = MaterialLocals.typography();

    private TypographyLocal() {
    }
}
