/*
 * Wraps a source so that onSourceFinished runs when the wrapped read first reports end of stream,
 * or on the first close if the end was never reached.
 */
package unnamed;
import okio.ForwardingSource;

public final class EndDetectingSource extends ForwardingSource {
    public boolean exhausted;

    public EndDetectingSource(RawSource realSource) {
        super(realSource);
    }

    @Override
    public final void close() {
        // A repeated close returns at once.
        if (closed) return;
        if (!exhausted) onSourceFinished();
        closed = true;
    }

    @Override
    public final long read(long byteCount, Buffer2 sink) {
        sink.getClass();

        // A negative byteCount is rejected before the closed check.
        if (byteCount < 0) {
            Preconditions.failArgument(LongText.prefixed(byteCount, "byteCount < 0: "));
            return 0;
        } else if (closed) {
            Preconditions.failState("closed");
            return 0;
        } else if (exhausted) {
            // Once the end has been seen, later reads return -1 without calling the wrapped
            // source.
            return -1;
        }

        long bytesRead = super.read(byteCount, sink);
        if (bytesRead == -1) {
            exhausted = true;
            onSourceFinished();
            return -1;
        }
        return bytesRead;
    }
}
