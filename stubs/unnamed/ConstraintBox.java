package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function3;

/**
 * Adapter: {@code ConstraintBox.layout(modifier, contentAlignment, content, composer, changed, mask)}
 * (ImageComposables.ImageContent) is foundation-layout's {@code BoxWithConstraints(modifier,
 * contentAlignment, content)}, as the shrunk holder {@code wz.b} hands it on.
 */
public final class ConstraintBox {
    private ConstraintBox() {
    }

    public static void layout(Modifier modifier, Alignment contentAlignment, Function3 content, Composer composer, int changed,
            int mask) {
        wz.b(modifier, contentAlignment, content, composer, changed, mask);
    }
}
