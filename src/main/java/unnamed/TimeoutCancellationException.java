/*
 * Cancellation raised when a wait runs past the given number of milliseconds; fillInStackTrace
 * installs a static empty stack trace instead of capturing one, which keeps construction cheap.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public final class TimeoutCancellationException extends CancellationException {
    public TimeoutCancellationException(long time) {
        super(MiscUtils.concatLongStrings(time,"Timed out waiting for "," ms"));
    }

    @Override // java.lang.Throwable
    public final Throwable fillInStackTrace() {
        setStackTrace(ComparisonUtil.EMPTY_STACK_TRACE);
        return this;
    }
}
