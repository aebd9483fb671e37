package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.foundation.layout.ColumnScopeInstance;

/**
 * Adapter: the shrunk {@code vg0.a} as ComposeHelpersKt passes it to a column's content:
 * foundation-layout's {@code ColumnScopeInstance} (the receiver of a ColumnScope lambda).
 */
@SuppressWarnings("checkstyle:TypeName")
public final class vg0 {
    public static final ColumnScope a = ColumnScopeInstance.INSTANCE;

    private vg0() {
    }
}
