/*
 * Compose DisposableEffectResult whose dispose() runs one of fifteen cleanup actions chosen by
 * kind. Each case casts target to the type that its kind expects. Kinds 0 to 13 each have their
 * own case, and every other kind treats target as a RunnableHolder. Any throwable, checked or not,
 * leaves dispose() unchanged through rethrow.
 */
package unnamed;

import androidx.compose.runtime.DisposableEffectResult;
import kotlin.Pair;

import androidx.compose.runtime.MutableState;

import android.graphics.Bitmap;
import android.view.View;

import com.brabenia.reader.trial.R;

import java.io.Closeable;
import java.util.concurrent.CopyOnWriteArrayList;
import kotlin.Unit;
import androidx.compose.runtime.State;

public final class DisposeHandle implements DisposableEffectResult {
    public final byte kind;
    public final Object target;

    /**
     * The constructor takes target before kind, which is the reverse of the field order.
     */
    public DisposeHandle(Object target, byte kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void dispose() {
        try {
            byte kind = this.kind;
            switch (kind) {
                case 0: {
                    Launcher launcher = ((LauncherHolder) this.target).launcher;
                    // result stays null only when no launcher was set; in that case h.B receives a
                    // not-initialized message and release is not called.
                    Unit result = null;
                    if (launcher != null) {
                        launcher.release();
                        result = Unit.INSTANCE;
                    }
                    if (result == null) {
                        h.B("Launcher has not been initialized");
                    }
                    return;
                }

                case 1:
                    ((CallbackHolder) this.target).callback.invoke();
                    return;

                case 2: {
                    DialogHolder dialog = (DialogHolder) this.target;
                    dialog.dismiss();
                    dialog.content.dispose();
                    return;
                }

                case 3: {
                    ComposeViewHolder target = (ComposeViewHolder) this.target;
                    target.release();
                    // The lifecycle-owner tag is cleared before removeViewImmediate detaches the
                    // view synchronously from the window manager.
                    target.setTag(R.id.view_tree_lifecycle_owner, null);
                    target.windowManager.removeViewImmediate(target);
                    return;
                }

                case 4:
                    // Iterating a CopyOnWriteArrayList walks a snapshot, so a cancel() that
                    // changes the list does not throw ConcurrentModificationException.
                    for (Cancelable cancelable : (CopyOnWriteArrayList<Cancelable>) ((CancelableHolder) this.target).cancelables) {
                        cancelable.cancel();
                    }
                    return;

                case 5:
                    ((ChapterListener) this.target).unregister();
                    return;

                case 6:
                    ((ViewHolder2) this.target).callback = null;
                    return;

                case 7:
                    ((RequestSubmitter) this.target).inflightState = null;
                    return;

                case 8: {
                    Repeater r = (Repeater) this.target;
                    // count is read once before the loop, so step() runs exactly that many times
                    // even if the counter changes meanwhile; zero or a negative count runs
                    // nothing.
                    int count = r.counter.count();
                    for (int i = 0; i < count; i++) {
                        r.step();
                    }
                    return;
                }

                case 9: {
                    OverlayDialog dialog = (OverlayDialog) this.target;
                    dialog.dismiss();
                    dialog.content.dispose();
                    return;
                }

                case 10: {
                    ReadingSettings readingSettings = (ReadingSettings) this.target;
                    // The lock on readingSettings makes closing and clearing both slots one step
                    // for any code that synchronizes on the same object.
                    synchronized (readingSettings) {
                        // Each slot holds a Pair whose second element is a PageSource; a null pair
                        // or a null source skips the close, and the slot is nulled either way.
                        Pair cachedSource = readingSettings.primary.value;
                        if (cachedSource != null) {
                            Closeable source = (PageSource) cachedSource.getSecond();
                            if (source != null) {
                                // close() can throw IOException, which leaves dispose() through
                                // rethrow before the remaining steps run.
                                source.close();
                            }
                        }
                        readingSettings.primary.value = null;
                        Pair secondarySource = readingSettings.secondary.value;
                        if (secondarySource != null) {
                            Closeable source = (PageSource) secondarySource.getSecond();
                            if (source != null) {
                                source.close();
                            }
                        }
                        readingSettings.secondary.value = null;
                    }
                    return;
                }

                case 11:
                    ((View) this.target).setKeepScreenOn(false);
                    return;

                case 12: {
                    State state = (MutableState) this.target;
                    // The state is read once for each loop flag; a null value skips that call.
                    ReaderContainerView readerContainerView = (ReaderContainerView) state.getValue();
                    if (readerContainerView != null) {
                        readerContainerView.setCurlPreviewLoop(false);
                    }
                    ReaderContainerView flipPreviewContainer = (ReaderContainerView) state.getValue();
                    if (flipPreviewContainer != null) {
                        flipPreviewContainer.setFlipPreviewLoop(false);
                    }
                    return;
                }

                case 13: {
                    Bitmap bitmap = AnimationTiming.cachedBitmap;
                    // The shared activeController is cleared only if it is still this target, so
                    // disposing an old effect keeps a controller that was set later.
                    if (AnimationTiming.activeController == ((PhSpinOverlayController) this.target)) {
                        AnimationTiming.activeController = null;
                    }
                    return;
                }

                default: {
                    RunnableHolder runnableHolder = (RunnableHolder) this.target;
                    runnableHolder.stop();
                    // The runnable is stopped first, and only then is false published to
                    // isRunning.
                    runnableHolder.isRunning.setValue(Boolean.FALSE);
                    return;
                }
            }
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without wrapping them
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable is thrown as is while the
        // compiler treats it as unchecked; the RuntimeException return type lets callers write
        // throw rethrow(...).
        throw (T) thrown;
    }
}
