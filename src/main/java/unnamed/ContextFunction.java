/*
 * Function2 for Compose that replays Dialogs.ValueDialog with the stored context, callback and
 * value. Compose supplies a Composer as the first argument.
 */
package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import android.content.Context;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ContextFunction implements Function2 {
    public final byte type;
    public final Context context;
    public final Function1 callback;
    public final float value;

    /**
     * The changed argument is not stored; invoke always passes updateChangedFlags(1) instead.
     */
    public ContextFunction(Context context, Function1 callback, float value, int changed, byte type) {
        this.type = type;
        this.context = context;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.type;
        Unit unit = Unit.INSTANCE;
        // Both branches make the same call, so the type byte does not change what invoke does.
        switch (b) {
            case 0:
                Composer composer = (Composer) obj;
                Dialogs.ValueDialog(this.context, this.callback, this.value, composer, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
            default:
                Composer composer2 = (Composer) obj;
                Dialogs.ValueDialog(this.context, this.callback, this.value, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
                return unit;
        }
    }
}
