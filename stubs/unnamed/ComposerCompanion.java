package unnamed;

import androidx.compose.runtime.Composer;

/** Adapter: ComposerCompanion -> {@code Composer.Empty}, the slot value of a first composition. */
public final class ComposerCompanion {
    private ComposerCompanion() {
    }

    public static final Object Empty = Composer.Companion.getEmpty();

    public static final Object empty = Composer.Companion.getEmpty();

    public static final Object EMPTY = Composer.Companion.getEmpty();
}
