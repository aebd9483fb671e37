/*
 * ForwardingSource that records the last exception thrown by a read and then rethrows it, so
 * callers can inspect it after the failure.
 */
package unnamed;

public final class ExceptionCapturingSource
extends ForwardingSource {
    public Exception lastException;

    @Override
    public final long read(long l, Buffer2 buffer2) {
        try {
            l = super.read(l, buffer2);
            return l;
        }
        catch (Exception exception) {
            this.lastException = exception;
            throw exception;
        }
    }

    public ExceptionCapturingSource(Source source) {
        super(source);
    }
}
