package unnamed;

import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.AlphaKt;

/**
 * Adapter: {@code DrawModifiers.alpha(modifier, alpha)} -> compose-ui {@code Modifier.alpha(alpha)}.
 */
public final class DrawModifiers {
    private DrawModifiers() {
    }

    public static Modifier alpha(Modifier modifier, float alpha) {
        return AlphaKt.alpha(modifier, alpha);
    }
}
