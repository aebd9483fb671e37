/*
 * Forwards two settings, epicenter bounds and clipping to the screen, to a PopupWindow through
 * static calls.
 */
package unnamed;

import android.graphics.Rect;
import android.widget.PopupWindow;

public abstract class PopupWindowHelper {
    public static void setEpicenterBounds(PopupWindow window, Rect epicenterBounds) {
        // PopupWindow gained setEpicenterBounds at API level 29, so callers must check the level
        // before calling.
        window.setEpicenterBounds(epicenterBounds);
    }

    public static void setClippedToScreen(PopupWindow window, boolean isClippedToScreen) {
        // setIsClippedToScreen also arrived at API level 29 and needs the same level check.
        window.setIsClippedToScreen(isClippedToScreen);
    }
}
