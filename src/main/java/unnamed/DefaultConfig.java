/*
 * Declares one static composition local, built by ProvidedLocals.of from Applier.DEFAULT.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class DefaultConfig {

    public static final ProvidableCompositionLocal factory = ProvidedLocals.of(Applier.DEFAULT, (byte) 1);
}
