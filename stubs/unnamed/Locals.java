package unnamed;

import androidx.compose.material3.ContentColorKt;
import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.platform.ClipboardManager;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.unit.Density;

/**
 * Adapter: {@code Locals} holds composition locals under the shrunk build's names: {@code density}
 * = compose-ui {@code LocalDensity}, {@code clipboard} = {@code LocalClipboardManager},
 * {@code contentColor} = material3 {@code LocalContentColor}.
 */
public final class Locals {
    private Locals() {
    }

    public static final ProvidableCompositionLocal<Density> density = CompositionLocalsKt.getLocalDensity();
    public static final ProvidableCompositionLocal<ClipboardManager> clipboard = CompositionLocalsKt.getLocalClipboardManager();
    public static final ProvidableCompositionLocal<Color> contentColor = ContentColorKt.getLocalContentColor();
}
