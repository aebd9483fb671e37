package unnamed;

import androidx.compose.material3.SwitchColors;
import androidx.compose.runtime.Composer;

/**
 * Adapter: {@code SwitchStyles.switchColors/colors(thumb, track, composer)} -> material3
 * {@code SwitchDefaults.colors(checkedThumbColor = thumb, checkedTrackColor = track)} (packed colors;
 * the callers pass onPrimary and primary).
 */
public final class SwitchStyles {
    private SwitchStyles() {
    }

    public static SwitchColors switchColors(long checkedThumbColor, long checkedTrackColor, Composer composer) {
        return MaterialSwitchColors.colors(checkedThumbColor, checkedTrackColor, composer, 0);
    }

    public static SwitchColors colors(long checkedThumbColor, long checkedTrackColor, Composer composer) {
        return switchColors(checkedThumbColor, checkedTrackColor, composer);
    }
}
