/*
 * Captures a list and eight actions so that a composable call to UiHelpersSheets.showOverlays can
 * be replayed with the same arguments. Its (composer, flags) shape matches the lambda Compose uses
 * to restart a composable.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Each invoke passes the item list and all eight actions to UiHelpersSheets.showOverlays.
 */
public final class Pipeline implements Function2
{
    /**
     * The actions are forwarded in declaration order, so swapping two constructor arguments would
     * silently swap their roles in showOverlays.
     */
    public final NoArgAction onStart;
    public final NoArgAction onStop;
    public final NoArgAction onPause;
    public final NoArgAction onResume;
    public final NoArgAction onCreate;
    public final NoArgAction onDestroy;
    public final NoArgAction onError;
    public final NoArgAction onFinish;
    public final List items;

    public Pipeline(final List items, final NoArgAction onStart, final NoArgAction onStop, final NoArgAction onPause, final NoArgAction onResume, final NoArgAction onCreate, final NoArgAction onDestroy, final NoArgAction onError, final NoArgAction onFinish, final int n) {
        this.items = items;
        this.onStart = onStart;
        this.onStop = onStop;
        this.onPause = onPause;
        this.onResume = onResume;
        this.onCreate = onCreate;
        this.onDestroy = onDestroy;
        this.onError = onError;
        this.onFinish = onFinish;
    }

    @Override
    public final Object invoke(final Object composer, final Object flags) {
        final Object obj = composer;
        ((Integer)flags).intValue();
        // The composer arrives as Object and must be a Composer. The changed-flags value passed on
        // comes from the constant 115043761 run through updateChangedFlags.
        UiHelpersSheets.showOverlays(this.items, this.onStart, this.onStop, this.onPause, this.onResume, this.onCreate, this.onDestroy, this.onError, this.onFinish, (Composer)obj, RecomposeScopeImplKt.updateChangedFlags(115043761));
        return Unit.INSTANCE;
    }
}
