package unnamed

import kotlinx.coroutines.CoroutineScope

/**
 * The page count of a load request's book, counted off the main thread (PageLoadCoroutine kind 0
 * runs it in `withContext(Dispatchers.IO, ...)`). Written from its caller; the kind of the shrunk
 * merged lambda is not used.
 */
class PageCountTask(
    private val request: BookSource2,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int = request.book.pageCount()
}
