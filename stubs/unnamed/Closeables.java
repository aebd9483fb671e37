package unnamed;

import java.io.Closeable;

/**
 * Adapter: Closeables.closeFinally is kotlin.io.CloseableKt.closeFinally (what `use {}` calls),
 * which Kotlin code can't call (it is internal to kotlin-stdlib): closes the stream, and when the
 * block failed with cause, a failure to close is added to it as suppressed.
 */
public final class Closeables {
    private Closeables() {
    }

    public static void closeFinally(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }
}
