/*
 * Re-runs ReaderUtils.actionButton during recomposition with the arguments it was first called
 * with. Compose invokes it with a composer and an int, which is ignored. The stored changed flags
 * get bit 1 and are normalised by updateChangedFlags before the call, and the default mask is
 * passed on unchanged.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

public final class PileScreenDialog extends Lambda implements Function2 {
    public final int $$changed;
    public final byte $$default;
    public final Modifier $modifier;
    public final NoArgAction $onConfirm;
    public final Function2 $secureScreen;
    public final PanelState $state;
    public final boolean $stateless;

    public PileScreenDialog(NoArgAction onConfirm, Modifier modifier, boolean stateless, PanelState state, Function2 secureScreen, int changed, int defaults) {
        super(2);
        this.$onConfirm = onConfirm;
        this.$modifier = modifier;
        this.$stateless = stateless;
        this.$state = state;
        this.$secureScreen = secureScreen;
        this.$$changed = changed;
        // Only the low eight bits survive the narrowing, so a mask of 0x1FF is stored as the byte
        // value -1 (0xFF).
        this.$$default = (byte) defaults;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ReaderUtils.actionButton(this.$onConfirm, this.$modifier, this.$stateless, this.$state, this.$secureScreen, composer, changedFlags, this.$$default);
        return Unit.INSTANCE;
    }
}
