/*
 * Unchecked exception that carries only a message string.
 */
package unnamed;

public final class FailureException extends RuntimeException {
    public FailureException(String message) {
        super(message);
    }
}
