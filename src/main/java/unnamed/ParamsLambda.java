/*
 * A composer callback that re-runs PageTurnUtils.intervalSlider with the captured value and change
 * callback. It sets the lowest bit of the captured changed flags before calling
 * updateChangedFlags.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ParamsLambda implements Function2 {
    public final float value;
    public final Function1 onValueChange;
    public final int changed;

    public ParamsLambda(float value, Function1 function1, int changed) {
        this.value = value;
        this.onValueChange = function1;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Integer) changedArg).intValue();
        PageTurnUtils.intervalSlider(this.value, this.onValueChange, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
        return Unit.INSTANCE;
    }
}
