package unnamed;

import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * Adapter helper: calls of real composables by their JVM signatures, with the caller's composer,
 * for the Kotlin facade parts (Kotlin itself can't call a composable outside a composable).
 */
public final class ComposeCalls {
    private ComposeCalls() {
    }

    /** foundation-layout {@code Spacer(modifier)}. */
    public static void spacer(Modifier modifier, Composer composer) {
        SpacerKt.Spacer(modifier, composer, 0);
    }
}
