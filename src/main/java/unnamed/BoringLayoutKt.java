/*
 * Static pass-throughs for BoringLayout work. Creating a layout and measuring text both forward
 * every argument unchanged to PageShaders, and the fallback-line-spacing query reads the flag
 * straight from the layout.
 */
package unnamed;

import android.text.BoringLayout;
import android.text.Layout;
import android.text.TextDirectionHeuristic;
import android.text.TextPaint;
import android.text.TextUtils;

public abstract class BoringLayoutKt {
    /**
     * Arguments reach PageShaders.newBoringLayout in exactly this order, so reordering parameters
     * here changes which value lands where.
     */
    public static final BoringLayout create(CharSequence text, TextPaint paint, int width, Layout.Alignment alignment, float spacingMultiplier, float spacingAddition, BoringLayout.Metrics metrics, boolean includePadding, boolean useFallbackLineSpacing, TextUtils.TruncateAt ellipsize, int ellipsizedWidth) {
        return PageShaders.newBoringLayout(text, paint, width, alignment, spacingMultiplier, spacingAddition, metrics, includePadding, useFallbackLineSpacing, ellipsize, ellipsizedWidth);
    }

    public static final BoringLayout.Metrics measure(CharSequence text, TextPaint paint, TextDirectionHeuristic heuristic) {
        return PageShaders.measureBoring(text, paint, heuristic);
    }

    public static final boolean isFallbackLineSpacingEnabled(BoringLayout layout) {
        return layout.isFallbackLineSpacingEnabled();
    }
}
