/*
 * Restart callback for Dialogs.showDialog. The constructor captures the dialog's key, its action,
 * its content function and the start and stop callbacks. invoke calls showDialog again with the
 * composer it receives.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

// StatusBannerUpdater's kind 0 with its constructor (the restart of Dialogs.showDialog, which has no
// file and no caller), moved here unchanged; kind 1 (StatusBanner's restart) is in StatusBannerUpdater.
// It goes back when Dialogs.showDialog exists.
final class StatusBannerUpdaterOtherKinds {
    public final byte kind;
    public final long key;
    public final NoArgAction onAction;
    public final Object target;
    public final Function1 onStart;
    public final Function1 onStop;

    public StatusBannerUpdaterOtherKinds(long content, NoArgAction on_action, Function2 content_fn, Function1 on_start, Function1 on_stop, int flags) {
        // Set to 0 by the only constructor, so invoke always takes the showDialog branch.
        this.kind = 0;
        // Holds the long passed as content, which is given to showDialog as its first argument.
        this.key = content;
        this.onAction = on_action;
        this.target = content_fn;
        this.onStart = on_start;
        this.onStop = on_stop;
    }

    public final Object invoke(Object composer, Object current_composer) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        int interleaved;
        switch(kind) {
            case 0: {
                Function2 function2 = (Function2) target;
                Composer composer2 = (Composer) composer;
                ((Integer) current_composer).intValue();
                interleaved = RecomposeScopeImplKt.updateChangedFlags(28081);
                // The changed mask comes from a fixed constant, so each restart passes the same
                // mask whatever the constructor received.
                Dialogs.showDialog(key, onAction, function2, onStart, onStop, composer2, interleaved);
                return unit;
            }
            default:
                // A kind other than 0 throws, with the kind in the message.
                throw new IllegalStateException("StatusBannerUpdaterOtherKinds kind " + kind);
        }
    }
}
