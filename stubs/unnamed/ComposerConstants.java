package unnamed;

import androidx.compose.runtime.Composer;

/** Adapter: {@code Composer.Empty}, the slot value of a first composition, under the shrunk build's name. */
public final class ComposerConstants {
    private ComposerConstants() {
    }

    public static final Object EMPTY = Composer.Companion.getEmpty();
    public static final Object empty = EMPTY;
}
