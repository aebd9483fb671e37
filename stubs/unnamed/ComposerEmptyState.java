package unnamed;

import androidx.compose.runtime.Composer;

/** Adapter: {@code Composer.Empty}, the slot value of a first composition, under the shrunk build's name (as {@link EmptyComposerState}). */
public final class ComposerEmptyState {
    private ComposerEmptyState() {
    }

    public static final Object EMPTY = Composer.Companion.getEmpty();
}
