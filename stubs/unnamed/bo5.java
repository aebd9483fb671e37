package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

/** Adapter: {@code bo5.q(composer, m)} is the shrunk build's compose-ui {@code Composer.materializeModifier(m)}. */
public final class bo5 {
    private bo5() {
    }

    public static Modifier q(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
