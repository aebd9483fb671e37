/*
 * Restartable composable lambda that shows a list dialog with captured items, a selection callback
 * and spacing.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.ArrayList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class ListLambda implements Function2 {
    public final byte kind;
    public final ArrayList items;
    public final Function1 onSelect;
    public final float spacing;

    public ListLambda(ArrayList arrayList, Function1 function1, float f, int i, byte b) {
        this.kind = b;
        this.items = arrayList;
        this.onSelect = function1;
        this.spacing = f;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        byte b = this.kind;
        Unit unit = Unit.INSTANCE;
        float f = this.spacing;
        Function1 function1 = this.onSelect;
        ArrayList arrayList = this.items;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Both cases make the same `showList` call with flags 49 passed through
        // `updateChangedFlags`, so `kind` does not change the result.
        switch (b) {
            case 0:
                Dialogs.showList(arrayList, function1, f, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                break;
            default:
                Dialogs.showList(arrayList, function1, f, composer, RecomposeScopeImplKt.updateChangedFlags(49));
                break;
        }
        return unit;
    }
}
