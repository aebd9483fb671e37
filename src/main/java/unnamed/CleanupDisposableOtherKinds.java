/*
 * Undoes a registration when its owner is disposed, with kind choosing both the registration and
 * the types of owner and argument. It unregisters component callbacks, removes lifecycle observers
 * and list entries, cancels a running background task before shutting down its executor, and
 * releases the shared media player. It can also emit a dismiss event for a pending spec. The
 * default kind reference-counts an insets holder and detaches its view listeners only on the last
 * release. A kind paired with objects of other types throws ClassCastException.
 */
package unnamed;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.runtime.MutableState;
import android.content.Context;
import android.media.MediaPlayer;
import android.view.View;
import java.util.WeakHashMap;
import java.util.concurrent.ExecutorService;
import kotlinx.coroutines.DisposableHandle;
import kotlin.jvm.functions.Function1;
import androidx.lifecycle.LifecycleOwner;

/*
 * The kinds of CleanupDisposable.dispose other than 1, 2, 4 (the lazy shelf's lifecycle observer) and 5, moved
 * unchanged out of CleanupDisposable.java while the names they need are missing; they go back into
 * its switch when they compile.
 */
final class CleanupDisposableOtherKinds {
    public final void dispose(byte kind, Object owner, Object argument) {
        switch (kind) {
            case 0:
                ((Context) owner).getApplicationContext().unregisterComponentCallbacks((ConfigurationCallbacks) argument);
                return;
            case 3:
                ((CallbackHolder) owner).callbacks.remove(argument);
                return;
            case 6:
                ((LifecycleOwner) owner).getLifecycle().removeObserver((LibraryResumeObserver) argument);
                return;
            case 7:
                // ExecutorService.shutdown stops new submissions but does not interrupt running
                // work, so the task held in the state is cancelled first.
                MutableState mutableState = (MutableState) argument;
                BackgroundTask task = (BackgroundTask) mutableState.getValue();
                if (task != null) {
                    task.cancel();
                }
                ((ExecutorService) owner).shutdown();
                return;
            case 8:
                ((LifecycleOwner) owner).getLifecycle().removeObserver((SoundLifecycleObserver) argument);
                // Errors from release are swallowed so the shared player and playing item below
                // are still cleared.
                try {
                    MediaPlayer mediaPlayer = CollectionUtils.getMediaPlayer();
                    if (mediaPlayer != null) {
                        mediaPlayer.release();
                    }
                } catch (Throwable ignored) {
                }
                // Both shared fields are cleared even when there was no player or its release
                // failed.
                CollectionUtils.setMediaPlayer(null);
                CollectionUtils.setPlayingItem(null);
                return;
            case 9:
                MutableState state = (MutableState) owner;
                InstantSpec instantSpec = (InstantSpec) state.getValue();
                // Acts only when a spec is pending. It emits a DismissEvent when a bus is given,
                // then clears the state either way; a null state value does nothing.
                if (instantSpec != null) {
                    DismissEvent event = new DismissEvent(instantSpec);
                    MutableInteractionSource bus = (MutableInteractionSource) argument;
                    if (bus != null) {
                        bus.tryEmit(event);
                    }
                    state.setValue(null);
                    return;
                }
                return;
            case 10:
                ((ListenerRegistry) owner).listeners.remove((Function1) argument);
                return;
            case 11:
                ((LinkedNode) owner).children.remove((LinkedNode) argument);
                return;
            case 12:
                LinkedNode node = (LinkedNode) owner;
                // Removes the entry of the holder's current state; when that state is null nothing
                // is removed. break leaves the switch, which ends the method just like return.
                EntryState entryState = (EntryState) ((EntryHolder) argument).state.getValue();
                if (entryState != null) {
                    node.entries.remove(entryState.entry);
                    break;
                }
                break;
            case 13:
                ((LinkedNode) owner).entries.remove((NodeEntry) argument);
                return;
            default:
                InsetsHolder holder = (InsetsHolder) owner;
                View view = (View) argument;
                // attachCount counts the holder's users. With two, the first dispose drops it to 1
                // and removes nothing; the second drops it to 0 and detaches the insets listener,
                // the animation callback and the attach listener.
                int remaining = holder.attachCount - 1;
                holder.attachCount = remaining;
                if (remaining == 0) {
                    WeakHashMap weakHashMap = ViewUtils.viewMap;
                    InsetsListenerCompat.setListener(view, null);
                    InsetsAnimationCompat.setCallback(view, null);
                    view.removeOnAttachStateChangeListener(holder.attachListener);
                    return;
                }
                return;
        }
    }
}
