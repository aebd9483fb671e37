/*
 * Static helpers for the platform back-gesture API: they get an activity's
 * OnBackInvokedDispatcher, register a BackAction wrapped in an adapter, and later unregister that
 * registration using the object it returned.
 */
package unnamed;

import android.app.Activity;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import java.util.Objects;

public abstract class BackNavigation {

    public static OnBackInvokedDispatcher getDispatcher(Activity activity) {
        return activity.getOnBackInvokedDispatcher();
    }

    /**
     * The returned adapter is the cookie that unregisterCallback expects. The dispatcher must
     * really be an OnBackInvokedDispatcher, or the cast throws ClassCastException.
     */
    public static OnBackInvokedCallback registerCallback(Object dispatcher, BackAction callback) {
        Objects.requireNonNull(callback);
        BackCallbackAdapter adapter = new BackCallbackAdapter(callback, (byte) 0);
        PlatformCalls.registerBackCallback((OnBackInvokedDispatcher) dispatcher, adapter);
        return adapter;
    }

    public static void unregisterCallback(Object dispatcher, Object cookie) {
        OnBackInvokedCallback callback = PlatformCalls.asBackCallback(cookie);
        ((OnBackInvokedDispatcher) dispatcher).unregisterOnBackInvokedCallback(callback);
    }
}
