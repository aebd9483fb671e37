package unnamed

/** Remote traffic as ElapsedStateHolder publishes it: requests in flight, and the time a throttle back-off ends (0 none). */
data class ElapsedState(val activeRequests: Int, val backoffUntil: Long)
