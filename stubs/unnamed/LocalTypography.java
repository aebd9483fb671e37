/*
 * Both names give material3's typography local.
 */
package unnamed;

import androidx.compose.material3.Typography;
import androidx.compose.runtime.ProvidableCompositionLocal;

/** Adapter: LocalTypography -> material3's LocalTypography. */
public final class LocalTypography {
    public static final ProvidableCompositionLocal<Typography> KEY = MaterialLocals.typography();
    public static final ProvidableCompositionLocal<Typography> LOCAL = KEY;

    private LocalTypography() {
    }
}
