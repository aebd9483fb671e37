package unnamed;

import androidx.compose.material3.ButtonColors;
import androidx.compose.runtime.Composer;

/**
 * Adapter: {@code ComposeContentPadding.textButtonColors(contentColor, composer)} (ColorizeSettingsPanels'
 * delete buttons) -> material3 {@code ButtonDefaults.textButtonColors(contentColor = contentColor)}.
 */
public final class ComposeContentPadding {
    private ComposeContentPadding() {
    }

    public static ButtonColors textButtonColors(long contentColor, Composer composer) {
        return MaterialTextButtonColors.textButtonColors(contentColor, composer, 0);
    }
}
