/*
 * Holds one composition local, created by ProvidedLocals.of with ConfigPreset.defaultPreset and a
 * byte 0.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class DefaultsHolder2 {
    public static final ProvidableCompositionLocal defaults = ProvidedLocals.of(ConfigPreset.defaultPreset, (byte) 0);
}
