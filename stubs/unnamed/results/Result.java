package unnamed.results;

/**
 * Adapter: Result.exceptionOrNull(value) on a raw kotlin.Result value (the value itself, or a
 * kotlin.Result.Failure holding the exception), which Java can't call on kotlin.Result (its static
 * is exceptionOrNull-impl). Java callers import it; it can't sit in package unnamed, where it would
 * hide kotlin.Result from the Kotlin files.
 */
public final class Result {
    private Result() {
    }

    public static Throwable exceptionOrNull(Object value) {
        return value instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) value).exception : null;
    }
}
