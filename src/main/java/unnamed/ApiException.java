/*
 * Checked exception with a message and an optional cause; the second constructor ignores its int
 * argument.
 */
package unnamed;

public final class ApiException extends Exception {
    public ApiException(String message) {
        super(message);
    }

    public ApiException(String message, int unused) {
        super(message);
    }

    public ApiException(String message, Throwable throwable) {
        super(message, throwable);
    }
}
