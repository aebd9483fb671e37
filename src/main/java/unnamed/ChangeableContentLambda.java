/*
 * Function object invoked as a composable body with a Composer and an Integer. It forwards its
 * captured layout scope, float value, packed long and callback to a ChangeableContent drawing
 * method. Kind 0 picks drawContent, every other kind picks drawAltContent, and both branches
 * return Unit.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ChangeableContentLambda implements Function2 {
    public final byte kind;
    public final androidx.compose.foundation.layout.c layoutScope;
    public final float value;
    public final Function1 onValueChange;
    public final int changedFlags;
    public final long packedValue;

    public ChangeableContentLambda(androidx.compose.foundation.layout.c cVar, float f, long j, Function1 function1, int i, byte b) {
        this.kind = b;
        this.layoutScope = cVar;
        this.value = f;
        this.packedValue = j;
        this.onValueChange = function1;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 1 is ORed into changedFlags before updateChangedFlags in both branches, so
                // that bit is always set on its input.
                int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ChangeableContent.drawContent(this.layoutScope, this.value, this.packedValue, this.onValueChange, composer, changed);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ChangeableContent.drawAltContent(this.layoutScope, this.value, this.packedValue, this.onValueChange, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
