// adapter: ScrollHelpers.rememberState / ScrollHelpers.scrollable (AuthSettingsContent) -> foundation ScrollKt.rememberScrollState / Modifier.verticalScroll
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

/**
 * The scroll helpers of the settings forms: rememberScrollState() and Modifier.verticalScroll(state)
 * (guess: vertical, the form under it is a Column).
 */
public final class ScrollHelpers {
    private ScrollHelpers() {
    }

    public static ScrollState rememberState(Composer composer) {
        return ScrollModifiers.rememberScrollState(composer);
    }

    public static Modifier scrollable(Modifier modifier, ScrollState state) {
        return ScrollModifiers.verticalScroll(modifier, state);
    }
}
