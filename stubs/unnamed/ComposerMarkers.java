package unnamed;

import androidx.compose.runtime.Composer;

/** Adapter: ComposerMarkers -> {@code Composer.Empty}, the slot value of a first composition. */
public final class ComposerMarkers {
    private ComposerMarkers() {
    }

    public static final Object Empty = Composer.Companion.getEmpty();

    public static final Object empty = Composer.Companion.getEmpty();

    public static final Object EMPTY = Composer.Companion.getEmpty();
}
