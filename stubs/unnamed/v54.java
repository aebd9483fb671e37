package unnamed;

/**
 * Adapter: v54 (shrunk) -> kotlin-stdlib {@code Result.exceptionOrNull()} on a boxed result value
 * (a {@code Result.Failure} holds the exception; any other value is a success).
 */
public final class v54 {
    private v54() {
    }

    public static Throwable a(Object result) {
        return result instanceof kotlin.Result.Failure ? ((kotlin.Result.Failure) result).exception : null;
    }
}
