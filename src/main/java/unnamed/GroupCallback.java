package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart blocks of UiHelpers' sheets: when a sheet's scope is invalidated, the composer calls
 * this to compose the sheet again with the same arguments (kind 15: the activation sheet,
 * showMachineCode; kind 16: showContentPage).
 */
public final class GroupCallback implements Function2 {
    public final Object onDismiss;
    public final int changed;
    public final byte kind;

    public GroupCallback(Object onDismiss, int changed, byte kind) {
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        if (this.kind == 16) {
            UiHelpers.showContentPage((NoArgAction) this.onDismiss, composer, changedFlags);
        } else {
            UiHelpers.showMachineCode((Function0) this.onDismiss, composer, changedFlags);
        }
        return Unit.INSTANCE;
    }
}
