package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/**
 * Adapter: {@code bo5.q(composer, m)} is the shrunk build's compose-ui {@code Composer.materializeModifier(m)};
 * {@code bo5.b(path, width, height, corner, fillWidth, composer, changed, default)} the app's cover image
 * ({@code FutureFactory.coverImage}).
 */
public final class bo5 {
    private bo5() {
    }

    public static Modifier q(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }

    public static void b(String path, float width, float height, float corner, boolean fillWidth, Composer composer, int changed, int defaults) {
        FutureFactory.coverImage(path, width, height, corner, fillWidth, composer, changed, defaults);
    }
}
