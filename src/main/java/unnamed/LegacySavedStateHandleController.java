/*
 * Attaches a saved-state controller, kept as a tag in the disposable's store, to a lifecycle
 * registry at most once. It then runs the callback's pending work either now or later through an
 * added observer, depending on the registry's current state.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;

/**
 * Copy of lifecycle-viewmodel-savedstate's attachHandleIfNeeded (androidx.lifecycle.LegacySavedStateHandleController), moved unchanged out of UiHelpers; out of the build, the real library is used.
 */
public abstract class LegacySavedStateHandleController {
    public static final void attachObserver(Disposable disposable, LifecycleCallback lifecycleCallback,
            LifecycleObserverRegistry lifecycleObserverRegistry) {
        lifecycleCallback.getClass();
        lifecycleObserverRegistry.getClass();
        TagStore store = disposable.store;
        AutoCloseable closeable;
        // The tag map is read under the store's lock. A missing tag leaves null, and the method
        // then does nothing.
        synchronized (store.lock) {
            closeable = (AutoCloseable) store.tags.get("androidx.lifecycle.savedstate.vm.tag");
        }
        ControllerHolder controllerHolder = (ControllerHolder) closeable;
        // The attached flag stops a second call from attaching again.
        if (controllerHolder != null && !controllerHolder.attached) {
            controllerHolder.attach(lifecycleCallback, lifecycleObserverRegistry);
            LifecycleState state = lifecycleObserverRegistry.getCurrentState();
            // A registry in INITIALIZED, or at STARTED or beyond, runs the pending work now. Any
            // other state below STARTED defers it to an added observer.
            if (state != LifecycleState.INITIALIZED && state.compareTo(LifecycleState.STARTED) < 0) {
                lifecycleObserverRegistry.addObserver(new LifecycleEventAdapter(lifecycleObserverRegistry, lifecycleCallback, (byte) 1));
                return;
            }
            lifecycleCallback.runPending();
        }
    }
}
