/*
 * Closes two ReadableResource objects as one Closeable, so a single try-with-resources can own
 * both.
 */
package unnamed;

import java.io.Closeable;
import java.io.IOException;

public final class ClosablePair implements Closeable {
    public final ReadableResource first;
    public final ReadableResource second;

    public ClosablePair(ReadableResource firstCloseable, ReadableResource secondCloseable) {
        this.first = firstCloseable;
        this.second = secondCloseable;
    }

    @Override // java.io.Closeable
    public final void close() throws IOException {
        // Closes in order. If first.close() throws, second is still closed.
        try {
            this.first.close();
        } finally {
            // If both closes throw, the exception from second replaces the one from first.
            this.second.close();
        }
    }
}
