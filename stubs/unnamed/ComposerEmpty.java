package unnamed;

import androidx.compose.runtime.Composer;

/** Adapter: ComposerEmpty -> {@code Composer.Empty}, the slot value of a first composition. */
public final class ComposerEmpty {
    private ComposerEmpty() {
    }

    public static final Object EMPTY = Composer.Companion.getEmpty();
}
