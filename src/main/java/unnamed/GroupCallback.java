package unnamed;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of UiHelpers' activation sheet: when the sheet's scope is invalidated, the composer
 * calls this to compose it again with the same arguments (kind 15, showMachineCode; kind 16,
 * UiHelpersSheets.showContentPage). Kind 17 is the settings root's top bar (UiHelpersSheets.showOverlays'
 * scaffold): the title bar "设置" (the screen's name, as "设置 → 漫画库" reads) with its back arrow.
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

    public GroupCallback(Object onBack, byte kind) {
        this(onBack, 0, kind);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changedArg = ((Integer) obj2).intValue();
        if (this.kind == 17) {
            if ((changedArg & 3) == 2 && composer.getSkipping()) {
                composer.skipToGroupEnd();
            } else {
                ComposeHelpersKt.TitleBar("设置", null, (Function0) this.onDismiss, false, null, composer, 6, 26);
            }
            return Unit.INSTANCE;
        }
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        if (this.kind == 16) {
            UiHelpersSheets.showContentPage((NoArgAction) this.onDismiss, composer, changedFlags);
            return Unit.INSTANCE;
        }
        UiHelpers.showMachineCode((Function0) this.onDismiss, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
