/*
 * Holds a changed value and two booleans so Constants.FlagContent can be run again later with a
 * given composer, as a two-argument Kotlin function returning Unit.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class RecompositionAction implements Function2 {
    public final boolean visible;
    public final boolean enabled;
    public final int changed;

    public RecompositionAction(int changed, boolean visible, boolean enabled) {
        this.visible = visible;
        this.enabled = enabled;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The second argument is only cast and checked, so null or a non-Integer throws; its value
        // is not used.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 1 is forced on in the stored value, e.g. 6 becomes 7.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Constants.FlagContent(this.visible, this.enabled, composer, flags);
        return Unit.INSTANCE;
    }
}
