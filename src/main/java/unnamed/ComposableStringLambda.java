/*
 * Wraps a call to MangaInfoEditor.MangaInfoPanel as a two-argument function that can be run again.
 * The constructor captures the panel's connection type, input callback, modifier, title text and
 * flags, and each invoke forwards them with the Composer it is given.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ComposableStringLambda implements Function2 {
    public final byte $$changed;
    /**
     * The full-width copy of the change flags, and the one invoke forwards.
     */
    private final int changedFlags;
    public final byte $$default;
    public final Function1 $onInputChange;
    public final ConnectionType $proxyType;
    public final Modifier $textStyle2;
    public final String $titleText;

    public ComposableStringLambda(ConnectionType connectionType, Function1 function1, Modifier combinable, String str, int i, int i2) {
        this.$proxyType = connectionType;
        this.$onInputChange = function1;
        this.$textStyle2 = combinable;
        this.$titleText = str;
        // The default flags are cut to their low 8 bits; the change flags are kept whole.
        this.$$changed = (byte) i;
        this.changedFlags = i;
        this.$$default = (byte) i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer $noName_0 = (Composer) obj;
        ((Integer) obj2).intValue();
        // Sets the lowest change bit and passes the result through updateChangedFlags. The Integer
        // second argument is unboxed but its value is discarded.
        MangaInfoEditor.MangaInfoPanel(this.$proxyType, this.$onInputChange, this.$textStyle2, this.$titleText, $noName_0, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.$$default);
        return Unit.INSTANCE;
    }
}
