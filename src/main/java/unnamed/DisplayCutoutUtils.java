/*
 * Static setters for a text layout builder and a window's display cutout mode.
 */
package unnamed;

import android.text.StaticLayout;
import android.view.WindowManager;

public abstract class DisplayCutoutUtils {
    /**
     * Only sets whether the builder uses line spacing from fallback fonts.
     */
    public static void clampScrollBy(StaticLayout.Builder builder, boolean z) {
        builder.setUseLineSpacingFromFallbacks(z);
    }

    public static void extendTouchAreaToScreenEdge(WindowManager.LayoutParams layoutParams) {
        // Mode 1 lets the window extend into cutouts on the short edges.
        layoutParams.layoutInDisplayCutoutMode = 1;
    }

    public static void extendTouchAreaToWholeScreen(WindowManager.LayoutParams layoutParams) {
        // Mode 3 lets it extend into cutouts on every edge.
        layoutParams.layoutInDisplayCutoutMode = 3;
    }
}
