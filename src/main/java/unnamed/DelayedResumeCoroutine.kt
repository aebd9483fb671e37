package unnamed

suspend fun DelayedResumeCoroutine(totalMs: Long, holder: TimeoutDensity) {
    // The wait is split into two delays that sum to totalMs, e.g. 500 becomes 499 then 1.
    DelayKt2.delay(totalMs - 1)
    DelayKt2.delay(1)
    // Fail the pending continuation once the time is up.
    val continuation = holder.pendingContinuation
    if (continuation != null) {
        val exception = AwaitTimeoutException(totalMs)
        continuation.resumeWith(Result.failure(exception))
    }
}
