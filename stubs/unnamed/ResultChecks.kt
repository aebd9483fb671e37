@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

/**
 * Adapter: ResultChecks.throwOnFailure is kotlin.ResultKt.throwOnFailure, which Kotlin code can't
 * call (it is internal to kotlin-stdlib). A suspend state machine passes the result it was resumed
 * with, and a failure is rethrown: Java callers hand in the raw result, Kotlin subclasses of
 * SuspendLambda the kotlin.Result of their invokeSuspend.
 */
object ResultChecks {
    @JvmStatic
    fun throwOnFailure(result: Any?) {
        if (result is Result.Failure) throw result.exception
    }

    @JvmName("throwOnFailureResult")
    fun throwOnFailure(result: Result<Any?>) {
        result.getOrThrow()
    }
}
