package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/**
 * Adapter: foundation-layout's BoxKt under a shrunk name: the empty {@code Box(modifier)} and the
 * box measure policy (as a {@link LayoutPolicy}, for the type names the shrunk build gives it).
 */
public final class BoxLayout extends LayoutCalls {
    private BoxLayout() {
    }

    /** {@code rememberBoxMeasurePolicy(alignment, propagateMinConstraints)} run in the caller's composer. */
    public static LayoutPolicy rememberBoxMeasurePolicy(Alignment alignment, boolean propagateMinConstraints,
            Composer composer, int changed) {
        return new LayoutPolicy(BoxKt.rememberBoxMeasurePolicy(alignment, propagateMinConstraints, composer, changed));
    }
}
