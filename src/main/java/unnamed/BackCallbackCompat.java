package unnamed;

import android.view.View;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

/**
 * Helpers for registering back callbacks with the {@link OnBackInvokedDispatcher} of a view's
 * window.
 */
public abstract class BackCallbackCompat {
    /**
     * Registers the callback, when it is an {@link OnBackInvokedCallback}, with the dispatcher of
     * the view's window at default priority.
     */
    public static final void registerBackCallback(View view, Object callback) {
        // Any callback that is not an OnBackInvokedCallback is ignored without error. So is a view
        // with no dispatcher, in which case nothing is registered.
        if (callback instanceof OnBackInvokedCallback) {
            OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                dispatcher.registerOnBackInvokedCallback(
                        OnBackInvokedDispatcher.PRIORITY_DEFAULT,
                        (OnBackInvokedCallback) callback);
            }
        }
    }

    /**
     * Companion to {@link #registerBackCallback}.
     */
    public static final void unregisterBackCallback(View view, Object callback) {
        // Pass the same instance that was registered. The same type and dispatcher checks apply,
        // so a view without a dispatcher unregisters nothing.
        if (callback instanceof OnBackInvokedCallback) {
            OnBackInvokedDispatcher dispatcher = view.findOnBackInvokedDispatcher();
            if (dispatcher != null) {
                dispatcher.unregisterOnBackInvokedCallback((OnBackInvokedCallback) callback);
            }
        }
    }

    /**
     * Builds an {@link OnBackInvokedCallback} wrapping a 0-arg action.
     */
    public static final OnBackInvokedCallback createBackCallback(NoArgAction onBack) {
        // Each call builds a new adapter, so keep the returned instance to unregister it later.
        return new BackInvokedAdapter(onBack, (byte) 1);
    }
}
