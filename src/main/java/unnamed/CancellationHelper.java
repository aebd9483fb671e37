/*
 * Builds a CancellationException that carries both a message and a cause, because that exception
 * type has no constructor that takes a cause.
 */
package unnamed;

import java.util.concurrent.CancellationException;

public abstract class CancellationHelper {

    public static final CancellationException CancellationException(String str, Throwable th) {
        CancellationException cancellationException = new CancellationException(str);
        cancellationException.initCause(th);
        return cancellationException;
    }
}
