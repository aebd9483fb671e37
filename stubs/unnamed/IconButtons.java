package unnamed;

import androidx.compose.material3.IconButtonColors;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Adapter: {@code IconButtons.iconButton(onClick, modifier, enabled, colors, content, composer,
 * changed, mask)} -> material3 {@code IconButton} (via {@link MaterialIconButton}); mask bit 2 leaves
 * {@code enabled} at its default (true). The ten-argument form (three more parameters the callers
 * always leave null) is the same button.
 */
public final class IconButtons {
    private IconButtons() {
    }

    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, IconButtonColors colors,
            Function2 content, Composer composer, int changed, int mask) {
        MaterialIconButton.iconButton(onClick, modifier, (mask & 4) != 0 || enabled,
                (mask & 8) != 0 ? null : colors, content, composer, 0);
    }

    public static void iconButton(Function0 onClick, Modifier modifier, boolean enabled, Object colors,
            Object interactionSource, Object shape, Function2 content, Composer composer, int changed, int mask) {
        MaterialIconButton.iconButton(onClick, modifier, (mask & 4) != 0 || enabled,
                colors instanceof IconButtonColors ? (IconButtonColors) colors : null, content, composer, 0);
    }
}
