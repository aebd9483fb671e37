package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * kind 0 holds a Function2 target for showDialog, and kind 1 a String for StatusBanner. The flags
 * constructor argument is never stored.
 */
// ReaderComposeUtils.StatusBanner's restart (kind 1); kind 0 (Dialogs.showDialog's restart) with its
// constructor is in StatusBannerUpdaterOtherKinds (out of the build).
public final class StatusBannerUpdater implements Function2 {

    public final byte kind;
    public final long key;
    public final Function0 onAction;
    public final Object target;
    public final Function1 onStart;
    public final Function1 onStop;

    public StatusBannerUpdater(long content, String content_string, Function0 on_action, Function1 on_start, Function1 on_stop, int flags) {
        this.kind = 1;
        this.key = content;
        this.target = content_string;
        this.onAction = on_action;
        this.onStart = on_start;
        this.onStop = on_stop;
    }

    @Override
    public final Object invoke(Object composer, Object current_composer) {
        byte kind = this.kind;
        Unit unit = Unit.INSTANCE;
        Object target = this.target;
        int interleaved;
        switch(kind) {
            // Reached for kind 1. The constructors set only 0 or 1.
            default: {
                String content_string = (String) target;
                Composer composer2 = (Composer) composer;
                ((Integer) current_composer).intValue();
                interleaved = RecomposeScopeImplKt.updateChangedFlags(24961);
                ReaderComposeUtils.StatusBanner(key, content_string, onAction, onStart, onStop, composer2, interleaved);
                return unit;
            }
        }
    }
}
