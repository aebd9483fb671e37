/*
 * Private suspend helpers for the page reader: rendering a preview into a loader's thumbnail
 * cache, opening a book and clamping its start page, loading a cropped cover region through a
 * callback-based loader, and scrolling a chapter list. Session ids keep results from a superseded
 * open from being applied.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import android.graphics.Bitmap
import android.graphics.Rect
import android.util.Log
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

private suspend fun CoroutineScope.renderBubblePreview(
    page: Int,
    bubbleLoader: BubbleLoader,
) {
    val rotate = runCatching {
        bubbleLoader.renderer.renderPreview(page, 2_560, 2_560)
    }.getOrNull()


    // The lock on the scope pairs removal from scheduledPages with the cache write; a failed
    // render gives null and is only unscheduled, and nothing is cached once the loader is closed.
    synchronized(this) {
        bubbleLoader.scheduledPages.remove(page)
        if (rotate != null && !bubbleLoader.closed) {
            bubbleLoader.thumbnailCache.put(page, rotate)
        }
    }
}

private suspend fun PageFlipView.openPageWindow(
    loadMangaResult: BookSource2,
    sessionId: Int
) {
    val finishOpen = loadMangaResult.onComplete
    try {
        val newPageCount = withContext(Dispatchers.IO) {
            loadMangaResult.book.pageCount()
        }
        // A newer open may have replaced the session during the IO call, so its stale page count
        // must not overwrite state.
        if (this.sessionId != sessionId) {
            return
        }

        pageCount = newPageCount
        // Example: pendingStartPage 12 with 10 pages gives 9; with 0 pages the range collapses to
        // 0..0, giving 0.
        currentPage = (pendingStartPage ?: currentPage)
            .coerceIn(0, (newPageCount - 1).coerceAtLeast(0))
        pendingStartPage = null
        loadNeighbors()
        finishOpen()
    } catch (cancelled: CancellationException) {
        throw cancelled
    } catch (error: Exception) {
        Log.e("Ripple", "Unable to open page window", error)
        if (this.sessionId == sessionId) {
            finishOpen()
        }
    }
}


private suspend fun BitmapLoader.loadPageRegion(
    resourceIndex: Int,
    pageRect: IntArray?,
): Bitmap? = suspendCancellableCoroutine { continuation ->
    loadRegion(
        position = resourceIndex,
        region = Rect(
            pageRect!![0],
            pageRect[1],
            pageRect[0] + pageRect[2],
            pageRect[1] + pageRect[3],
        ),
        targetWidth = 360,
        targetHeight = 512,
        loadPriority = LoadPriority.Cover,
        page = PageCallback(continuation, 1.toByte()),
    )
}

private suspend fun scrollToChapter(
    chapters: List<ChapterDescriptor>,
    listState: LazyListState,
    currentChapterIndex: Int,
) {
    val chapterPosition = chapters.indexOfFirst { it.index == currentChapterIndex }

    // Scrolls only when the chapter is at position 4 or later; a missing chapter gives -1 and no
    // scroll.
    if (chapterPosition > 3) {
        listState.scrollToItem(chapterPosition)
    }
}
