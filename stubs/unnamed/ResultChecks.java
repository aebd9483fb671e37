package unnamed;

/**
 * Adapter: ResultChecks.throwOnFailure is kotlin.ResultKt.throwOnFailure, which Kotlin code can't
 * call (it is internal to kotlin-stdlib); a suspend state machine passes the raw result it was
 * resumed with, and a failure is rethrown.
 */
public final class ResultChecks {
    private ResultChecks() {
    }

    public static void throwOnFailure(Object result) {
        kotlin.ResultKt.throwOnFailure(result);
    }
}
