package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.ui.Modifier;

/**
 * Adapter: foundation-layout {@code RowScope.weight(modifier, weight, fill = true)} under the holder
 * names the shrunk build's callers use ({@link RowWeights}, {@link RowScopeExtensions} extend this class).
 */
public class WeightCalls {
    protected WeightCalls() {
    }

    public static Modifier weight(RowScope scope, Modifier modifier, float weight) {
        return scope.weight(modifier, weight, true);
    }
}
