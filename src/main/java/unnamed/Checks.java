/*
 * Holds a composition local built from ConfigPreset.DEFAULT, plus a helper that asks a holder's
 * checker whether position n is enabled.
 */
package unnamed;

import androidx.compose.runtime.ProvidableCompositionLocal;

public abstract class Checks {
    public static final ProvidableCompositionLocal instance;

    static {
        final ConfigPreset preset = ConfigPreset.DEFAULT;
        instance = ProvidedLocals.of(preset, (byte)0);
    }

    /**
     * A holder without a checker counts as disabled and yields false.
     */
    public static final boolean isEnabledAt(final Holder holder, final long n) {
        final Enabled checker = holder.getChecker();
        boolean enabledAt = false;
        if (checker != null) {
            enabledAt = checker.isEnabled(n);
        }
        return enabledAt;
    }
}
