/*
 * Re-invokes `AlignedLabel` with captured text, modifier and flags, in the form the composer uses
 * to restart a composable.
 */
package unnamed;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ElementLambda implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final int changedFlags;
    public final byte defaultFlags;

    public ElementLambda(String str, Modifier combinable, int i, int i2) {
        this.text = str;
        this.modifier = combinable;
        this.changedFlags = i;
        this.defaultFlags = (byte) i2;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Sets the lowest bit of the stored flags and passes them through `updateChangedFlags`,
        // the flag conversion a composable restart uses.
        int interleaveBits = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ComposeHelpersKt.AlignedLabel(this.text, this.modifier, composer, interleaveBits, this.defaultFlags);
        return Unit.INSTANCE;
    }
}
