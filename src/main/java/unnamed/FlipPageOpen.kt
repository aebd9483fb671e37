/*
 * Counts the book's pages on the IO dispatcher, then, if no newer open started meanwhile, clamps
 * the start page, preloads nearby pages and calls the completion; a failure is logged and
 * completes only the current open.
 */
package unnamed

import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.AnnotationController as BookSource2

// Moved unchanged out of PageRenderJob2.kt (out of the build), where FoldOpenTask's kind 7 runs it.
suspend fun FlipPageView.openFlipWindow(
    loadMangaResult: BookSource2,
    sessionId: Int
) {
    val finishOpen = loadMangaResult.onComplete
    try {
        val newPageCount = withContext(Dispatchers.IO) {
            loadMangaResult.book.pageCount()
        }
        // A stale open leaves the view untouched and skips finishOpen.
        if (generation != sessionId) {
            return
        }

        pageCount = newPageCount
        // A pending page of 12 with 10 pages gives 9; zero pages gives 0.
        currentPage = (pendingPage ?: currentPage)
            .coerceIn(0, (newPageCount - 1).coerceAtLeast(0))
        pendingPage = null
        preloadPages()
        finishOpen()
    } catch (cancelled: CancellationException) {
        // Rethrown so cancellation isn't logged as a failure.
        throw cancelled
    } catch (error: Exception) {
        Log.e("NextFlip", "Unable to open page window", error)
        if (generation == sessionId) {
            finishOpen()
        }
    }
}
