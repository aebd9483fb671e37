/*
 * Wraps a call to ReaderComposables.DescriptionBlock as a two-argument function that can be run
 * again. The constructor captures the block's arguments and flags, and each invoke replays them
 * with the Composer it receives.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableLambda3 implements Function2 {
    public final int $$changed;
    public final byte $$default;
    public final String $title;
    public final Modifier $titleTextStyle;
    public final NoArgAction $trailing;

    public ComposableLambda3(String str, Modifier combinable, NoArgAction noArgAction, int i, int i2) {
        this.$title = str;
        this.$titleTextStyle = combinable;
        this.$trailing = noArgAction;
        this.$$changed = i;
        // Only the low 8 bits of the default flags survive this cast.
        this.$$default = (byte) i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $noName_0 = (Composer) obj;
        ((Integer) obj2).intValue();
        // The stored change flags get their lowest bit set and pass through updateChangedFlags
        // before the call; the Integer argument is unboxed but never read.
        ReaderComposables.DescriptionBlock(this.$title, this.$titleTextStyle, this.$trailing, $noName_0, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
