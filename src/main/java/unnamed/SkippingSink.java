/*
 * Sink that discards writes by skipping byteCount bytes from the source buffer. flush and close do
 * nothing, and timeout is Timeout.NONE.
 */
package unnamed;

public final class SkippingSink implements Sink {
    @Override
    public final void write(long byteCount, Buffer2 source) {
        source.skip(byteCount);
    }

    @Override
    public final void flush() {
    }

    @Override
    public final Timeout timeout() {
        return Timeout.NONE;
    }

    @Override
    public final void close() {
    }
}
