package unnamed;

import androidx.compose.runtime.Composer;

/** Adapter: ComposeSentinels -> {@code Composer.Empty}, the slot value of a first composition. */
public final class ComposeSentinels {
    private ComposeSentinels() {
    }

    public static final Object empty = Composer.Companion.getEmpty();
}
