/*
 * Undoes a registration when its disposable effect leaves composition, choosing the undo step by
 * the kind byte. Kind 1 unregisters component callbacks through the application context. Kinds 4
 * and 5 remove a lifecycle observer from the owner's lifecycle. Every other kind, 2 included,
 * throws IllegalStateException when disposed.
 */
package unnamed;
import androidx.compose.foundation.interaction.MutableInteractionSource;

import androidx.compose.runtime.MutableState;

import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;

import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import androidx.compose.runtime.DisposableEffectResult;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LifecycleOwner;

public final class CleanupDisposable implements DisposableEffectResult {
    public final byte kind;
    public final Object owner;
    public final Object argument;

    /**
     * owner and argument are cast according to kind inside dispose, so the caller must pair each
     * kind with matching types or dispose fails with ClassCastException.
     */
    public CleanupDisposable(Object owner, Object argument, byte kind) {
        this.kind = kind;
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public final void dispose() {
        byte kind = this.kind;
        Object argument = this.argument;
        Object owner = this.owner;
        switch (kind) {
            // Unregisters from the application context, not from owner itself, so the callbacks
            // must have been registered on that same application context.
            case 1:
                ((Context) owner).getApplicationContext().unregisterComponentCallbacks((MemoryTrimCallbacks) argument);
                return;
            case 2:
                throw new IllegalStateException("CleanupDisposable kind 2 (InfiniteTransition's removeAnimation) is a library copy: InfiniteTransitionCopy.java");
            case 4:
                ((LifecycleOwner) owner).getLifecycle().removeObserver((LocalLifecycleObserver) argument);
                return;
            case 5:
                ((LifecycleOwner) owner).getLifecycle().removeObserver((StoragePermissionObserver) argument);
                return;
            // The other kinds stand unchanged in CleanupDisposableOtherKinds.java (out of the build).
            default:
                // The message carries the kind value, for example "CleanupDisposable kind 3 ...".
                throw new IllegalStateException("CleanupDisposable kind " + kind + " is in CleanupDisposableOtherKinds.java");
        }
    }
}
