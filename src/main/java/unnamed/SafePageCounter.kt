package unnamed

class SafePageCounter(
    private val pageSource: PageSource,
    private val mode: Byte,
) {
    /**
     * Any Throwable from the page source gives 0 instead of propagating.
     */
    suspend fun pageCount(): Int =
        try {
            pageSource.pageCount()
        } catch (_: Throwable) {
            0
        }
}
