package unnamed;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;

/**
 * Adapter: {@code f00}, the shrunk name of foundation-layout's BoxKt: {@code d(alignment, propagate)} is
 * {@code maybeCachedBoxMeasurePolicy}, {@code a(modifier, composer, changed)} the content-less
 * {@code Box(modifier)}; the other policy members are {@link LayoutCalls}'s.
 */
public final class f00 extends LayoutCalls {
    private f00() {
    }

    public static LayoutPolicy d(Alignment alignment, boolean propagateMinConstraints) {
        return boxMeasurePolicy(alignment, propagateMinConstraints);
    }

    public static void a(Modifier modifier, Composer composer, int changed) {
        BoxKt.Box(modifier, composer, changed);
    }
}
