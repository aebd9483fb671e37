/*
 * The first run calls source.prefetchPages(attempt + 1, 4); every later run on the same instance
 * returns immediately.
 */
package unnamed

internal class DelayedCallContinuation(
    private val mode: Byte,
    private val source: SpreadRenderer,
    private val attempt: Int
) {

    private var started = false

    suspend fun run() {
        if (started) {
            return
        }
        started = true
        source.prefetchPages(attempt + 1, 4)
    }
}
