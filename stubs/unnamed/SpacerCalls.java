package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Adapter: foundation-layout {@code Spacer(modifier)} run in the caller's composer, under the member
 * name the shrunk build's spacer holders use ({@link Spacers}, {@link LayoutHelpers} and the
 * {@code unnamed.SpacerKt} holder extend this class).
 */
public class SpacerCalls {
    protected SpacerCalls() {
    }

    public static void spacer(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }

    public static void add(Composer composer, Modifier modifier) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
