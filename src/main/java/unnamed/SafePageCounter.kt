package unnamed

import kotlin.coroutines.cancellation.CancellationException

class SafePageCounter(
    private val pageSource: PageSource,
    private val mode: Byte,
) {
    /**
     * Any Throwable from the page source, other than cancellation, gives 0 instead of propagating.
     */
    suspend fun pageCount(): Int =
        try {
            pageSource.pageCount()
        } catch (e: CancellationException) {
            throw e
        } catch (_: Throwable) {
            0
        }
}
