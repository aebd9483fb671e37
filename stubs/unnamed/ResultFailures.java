package unnamed;

/**
 * Adapter: kotlin-stdlib's ResultKt.throwOnFailure, which Kotlin source can't call (it is
 * PublishedApi-internal) but Java can. Used by d72.T.
 */
public final class ResultFailures {
    private ResultFailures() {
    }

    /** Throws the exception that a failed kotlin.Result holds; a success value passes. */
    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
