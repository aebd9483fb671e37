package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;

/**
 * Adapter: {@code tg0}, a shrunk holder of foundation-layout's {@code ColumnKt.columnMeasurePolicy}:
 * {@code a(arrangement, alignment, composer, changed)}; the argument types choose a row or a column as
 * in {@link LayoutCalls}.
 */
public final class tg0 extends LayoutCalls {
    private tg0() {
    }

    public static LayoutPolicy a(Arrangement.Vertical arrangement, Alignment.Horizontal alignment, Composer composer, int changed) {
        return columnMeasurePolicy(arrangement, alignment, composer, changed);
    }

    public static LayoutPolicy a(Arrangement.Horizontal arrangement, Alignment.Vertical alignment, Composer composer, int changed) {
        return rowMeasurePolicy(arrangement, alignment, composer, changed);
    }
}
