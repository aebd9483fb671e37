package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.ui.Modifier;

/**
 * Adapter: the shrunk {@code vg0.a} as ComposeHelpersKt passes it to a column's content:
 * foundation-layout's {@code ColumnScopeInstance} (the receiver of a ColumnScope lambda).
 */
@SuppressWarnings("checkstyle:TypeName")
public final class vg0 {
    public static final ColumnScope a = ColumnScopeInstance.INSTANCE;

    private vg0() {
    }

    /**
     * {@code vg0.a(modifier)} (a segmented button's label box in its column cell):
     * {@code ColumnScope.weight(1f, fill = true)} (guess: the label takes the cell's remaining height).
     */
    public static Modifier a(Modifier modifier) {
        return ColumnScopeInstance.INSTANCE.weight(modifier, 1.0F, true);
    }
}
