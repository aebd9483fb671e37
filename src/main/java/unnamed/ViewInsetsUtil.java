/*
 * Helpers for View insets and scroll indicators. getRootWindowInsetsCompat returns null when the
 * platform reports no root insets; otherwise it wraps them and stores both the compat object and
 * the root view's bounds in the wrapper's implementation.
 */
package unnamed;

import android.view.View;
import android.view.WindowInsets;

public abstract class ViewInsetsUtil {
    public static WindowInsetsCompat getRootWindowInsetsCompat(View v) {
        WindowInsets insets = v.getRootWindowInsets();
        if (insets == null) {
            return null;
        }
        WindowInsetsCompat insetsCompat = WindowInsetsCompat.toWindowInsetsCompat(insets, null);
        WindowInsetsImpl impl = insetsCompat.impl;
        impl.setRootWindowInsets(insetsCompat);
        impl.copyRootViewBounds(v.getRootView());
        return insetsCompat;
    }

    public static void setScrollIndicatorsCompat(View v, int indicators, int mask) {
        v.setScrollIndicators(indicators, mask);
    }
}
