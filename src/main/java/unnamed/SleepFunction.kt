package unnamed

/** `Thread::sleep` as a function value: WebDavClient waits through it between throttled retries. */
object SleepFunction : Function1<Long, Unit> {
    override fun invoke(millis: Long) = Thread.sleep(millis)
}
