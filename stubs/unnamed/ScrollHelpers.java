// adapter: ScrollHelpers.rememberState / ScrollHelpers.scrollable (AuthSettingsContent) -> foundation ScrollKt.rememberScrollState / Modifier.verticalScroll
package unnamed;

import androidx.compose.foundation.ScrollKt;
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
        return ScrollKt.rememberScrollState(0, composer, 0, 1);
    }

    public static Modifier scrollable(Modifier modifier, ScrollState state) {
        return ScrollKt.verticalScroll(modifier, state, true, null, false);
    }
}
