package unnamed;

import androidx.compose.runtime.Composer;

/** Adapter: the shrunk build's holder of compose-runtime's {@code Composer.Empty} (the "nothing remembered yet" marker). */
public final class ComposerEmptyState {
    private ComposerEmptyState() {
    }

    public static final Object EMPTY = Composer.Companion.getEmpty();
}
