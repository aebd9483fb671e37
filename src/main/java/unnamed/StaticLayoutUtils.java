/*
 * Forwards a StaticLayout.Builder and a boolean to
 * DisplayCutoutUtils.setUseLineSpacingFromFallbacks.
 */
package unnamed;

import android.text.StaticLayout;

public abstract class StaticLayoutUtils {
    public static final void applyBuilderFlag(StaticLayout.Builder builder, boolean z) {
        DisplayCutoutUtils.setUseLineSpacingFromFallbacks(builder, z);
    }
}
