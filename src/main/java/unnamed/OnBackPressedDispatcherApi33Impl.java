package unnamed;

import android.window.OnBackInvokedDispatcher;

/**
 * Copy of androidx-activity internals (OnBackPressedDispatcher.Api33Impl's callback registration),
 * moved unchanged out of PageShaders.java; the real library is used.
 */
public final class OnBackPressedDispatcherApi33Impl {
    public static void registerBackCallback(OnBackInvokedDispatcher registerBackCallback, BackCallbackAdapter cb) {
        // Priority 1000000 equals PRIORITY_OVERLAY, above the default of 0, so this callback is
        // asked before default-priority ones.
        registerBackCallback.registerOnBackInvokedCallback(1000000, cb);
    }
}
