package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of UiHelpers' activation sheet: when the sheet's scope is invalidated, the composer
 * calls this to compose it again with the same arguments (kind 15, showMachineCode). Kind 16, the
 * restart of showContentPage, joins here when UiHelpersSheets (out of the build) compiles.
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
        UiHelpers.showMachineCode((Function0) this.onDismiss, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
