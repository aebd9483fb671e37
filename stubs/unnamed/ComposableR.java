package unnamed;

import androidx.compose.runtime.Composer;

/** Adapter: ComposableR -> {@code Composer.Empty}, the slot value of a first composition. */
public final class ComposableR {
    private ComposableR() {
    }

    public static final Object EMPTY = Composer.Companion.getEmpty();
}
