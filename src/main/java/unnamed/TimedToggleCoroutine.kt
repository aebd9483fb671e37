/*
 * Runs one dispatch on the host's dispatcher with 0 then duration, or the two swapped when reverse
 * is set.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope

class TimedToggleCoroutine(
    val reverse: Boolean,
    val host: NestedScrollHelper,
    val duration: Long,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val dispatcher = host.dispatcher
        if (!reverse) {
            dispatcher.dispatch(0L, duration)
        } else {
            dispatcher.dispatch(duration, 0L)
        }
    }
}
