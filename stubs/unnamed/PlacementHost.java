package unnamed;

import androidx.compose.ui.layout.Placeable;

/**
 * Adapter: {@code PlacementHost}, the shrunk build's statics on compose-ui's
 * {@code Placeable.PlacementScope} (the receiver of a layout's placement block): {@code placeAt} is
 * {@code place(placeable, x, y)}, {@code placeWithLayoutDirection} is {@code placeRelative} (mirrored in RTL).
 */
public final class PlacementHost {
    private PlacementHost() {
    }

    public static void placeAt(Placeable.PlacementScope scope, Placeable placeable, int x, int y) {
        scope.place(placeable, x, y, 0f);
    }

    public static void placeWithLayoutDirection(Placeable.PlacementScope scope, Placeable placeable, int x, int y) {
        scope.placeRelative(placeable, x, y, 0f);
    }
}
