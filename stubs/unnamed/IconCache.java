package unnamed;

import androidx.compose.ui.graphics.vector.ImageVector;

/**
 * Adapter: {@code IconCache}, the shrunk build's holder of a material icon's cache field (the
 * icon's own lazily built {@code ImageVector}, moved out of material-icons); the caller builds the
 * icon in place once and keeps it here.
 */
public final class IconCache {
    private IconCache() {
    }

    /** Filled.SkipNext, built by PageTurnUtils. */
    public static ImageVector skipNextIcon;
}
