package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/**
 * Adapter: {@code TextHelper} (RouteConstants), another shrunk name of foundation-layout's BoxKt (as
 * {@link f00}): {@code boxPolicy(alignment, propagate)} is {@code maybeCachedBoxMeasurePolicy},
 * {@code text(modifier, composer, changed)} the content-less {@code Box(modifier)} (a placeholder or
 * badge background).
 */
public final class TextHelper extends LayoutCalls {
    private TextHelper() {
    }

    public static LayoutPolicy boxPolicy(Alignment alignment, boolean propagateMinConstraints) {
        return boxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static void text(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }
}
