package unnamed;

import androidx.compose.runtime.Composer;

/** Adapter: qj0 (shrunk Composer companion) -> {@code qj0.a} is {@code Composer.Empty}, the slot value of a first composition. */
public final class qj0 {
    private qj0() {
    }

    public static final Object a = Composer.Companion.getEmpty();
}
