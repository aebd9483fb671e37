package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * kind 0 holds a Function2 target for showDialog, and kind 1 a String for StatusBanner. The flags
 * constructor argument is never stored.
 */
public final class DispatchingLambda implements Function2 {

    public final byte kind;
    public final long key;
    public final NoArgAction onAction;
    public final Object target;
    public final Function1 onStart;
    public final Function1 onStop;

    public DispatchingLambda(long content, NoArgAction on_action, Function2 content_fn, Function1 on_start, Function1 on_stop, int flags) {
        this.kind = 0;
        this.key = content;
        this.onAction = on_action;
        this.target = content_fn;
        this.onStart = on_start;
        this.onStop = on_stop;
    }

    public DispatchingLambda(long content, String content_string, NoArgAction on_action, Function1 on_start, Function1 on_stop, int flags) {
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
            case 0: {
                Function2 function2 = (Function2) target;
                Composer composer2 = (Composer) composer;
                ((Integer) current_composer).intValue();
                // The value passed on comes from a fixed constant, never from the incoming
                // argument.
                interleaved = RecomposeScopeImplKt.updateChangedFlags(28081);
                Dialogs.showDialog(key, onAction, function2, onStart, onStop, composer2, interleaved);
                return unit;
            }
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
