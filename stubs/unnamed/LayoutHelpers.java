package unnamed;

/** Adapter: a shrunk build's holder of {@code Spacer}; its member is {@link SpacerCalls}'s. */
public final class LayoutHelpers extends SpacerCalls {
    private LayoutHelpers() {
    }

    /** material-icons {@code Icons.Filled.Remove} (a stepper's minus button, PageTurnUtils). */
    public static androidx.compose.ui.graphics.vector.ImageVector getMinusIcon() {
        return androidx.compose.material.icons.filled.RemoveKt.getRemove(androidx.compose.material.icons.Icons.Filled.INSTANCE);
    }

    /** kotlin {@code coerceIn(value, min, max)} (a markdown heading's level, UiHelpers3). */
    public static int coerceIn(int value, int min, int max) {
        return kotlin.ranges.RangesKt.coerceIn(value, min, max);
    }
}
