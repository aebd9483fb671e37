/*
 * Edge-to-edge styling for a window. It turns off fitting to system windows, colours the status
 * and navigation bars, and sets contrast enforcement. It then picks an insets controller by SDK
 * level to choose light or dark bar icons.
 */
package unnamed;

import android.os.Build;
import android.view.View;
import android.view.Window;

public class SystemBarStyler extends EdgeToEdgeBase {
    @Override
    public void applySystemBars(BarStyle statusStyle, BarStyle navStyle, Window window, View view, boolean statusDark, boolean navigationDark) {
        CursorColumns controller;
        byte b = navStyle.mode;
        WindowInsetsHelper.setFitsSystemWindows(window, false);
        // Transparent (0) when the style's mode is 0 or the bar is not dark; otherwise the style's
        // colour.
        window.setStatusBarColor(statusStyle.mode == 0 || !statusDark ? 0 : statusStyle.color);
        window.setNavigationBarColor(b == 0 || !navigationDark ? 0 : navStyle.color);
        RenderNodeCompat.disableStatusBarContrastEnforcement(window);
        // Navigation bar contrast enforcement is on only when the navigation style's mode is 0.
        window.setNavigationBarContrastEnforced(b == 0);
        ImeControllerBase imeControllerBase = new ImeControllerBase(view);
        int sdk = Build.VERSION.SDK_INT;
        // API 35 and up gets InsetsControllerApi35, API 30 to 34 gets CursorColumns variant 1, and
        // older versions get variant 0.
        if (sdk >= 35) {
            controller = new InsetsControllerApi35(window, imeControllerBase, (byte) 1);
        } else if (sdk >= 30) {
            controller = new CursorColumns(window, imeControllerBase, (byte) 1);
        } else {
            controller = new CursorColumns(window, imeControllerBase, (byte) 0);
        }
        // Light icons are requested exactly when the matching bar is not dark.
        controller.setLightStatusBar(!statusDark);
        controller.setLightNavigationBar(!navigationDark);
    }
}
