package unnamed

import kotlinx.coroutines.Dispatchers
import android.util.Log
import kotlinx.coroutines.withContext
import unnamed.CurlView as SimpleCurlView

/*
 * CurlView.bind's load job (the first commit's bind launches an empty block: the body of that
 * merged suspend lambda is PageRenderJob2's kind for the curl view). rebuildCurlPage is moved here
 * from PageRenderJob2.kt (out of the build) unchanged but for the lines naming the load state:
 * AnnotationController's source and previewPage (the load's restorePage), and its onLoaded for
 * onComplete (PageRenderer's refresh of the viewer once it is loaded). rebuildPageCurl, the same
 * for PageCurlView.open (the fold engine), and rebuildFlipPage, PageFlipView2.open's (the slide
 * engine; its receiver named CurlView there), are moved likewise.
 */

internal suspend fun SimpleCurlView.rebuildCurlPage(
    loadMangaResult: AnnotationController,
    loadStart: Int
) {
    val newPageCount = withContext(Dispatchers.IO) {
        loadMangaResult.source.pageCount()
    }
    if (loadStart != loadToken) {
        return
    }

    pageCount = newPageCount
    currentPage = when {
        pendingPage >= 0 -> pendingPage.coerceIn(0, (newPageCount - 1).coerceAtLeast(0)).also {
            pendingPage = -1
        }

        loadMangaResult.previewPage > 0 -> {
            loadMangaResult.previewPage.coerceIn(0, (newPageCount - 1).coerceAtLeast(0))
        }

        else -> currentPage
    }
    updatePreviews()
    loadMangaResult.onLoaded(currentPage, pageCount, null)
}

internal suspend fun PageCurlView.rebuildPageCurl(
    loadMangaResult: AnnotationController,
    loadId: Int
) {
    val newPageCount = withContext(Dispatchers.IO) {
        loadMangaResult.source.pageCount()
    }
    if (loadId != generation) {
        return
    }

    pageCount = newPageCount
    if (debugLog) {
        Log.i(
            "ReaderPerf",
            "FLIP count=$newPageCount pos=$currentIndex gen=$loadId"
        )
    }
    currentIndex = when {
        pendingPage >= 0 -> pendingPage.coerceIn(0, (newPageCount - 1).coerceAtLeast(0)).also {
            pendingPage = -1
        }

        loadMangaResult.previewPage > 0 -> {
            loadMangaResult.previewPage.coerceIn(0, (newPageCount - 1).coerceAtLeast(0))
        }

        else -> currentIndex
    }
    loadPages()
    loadMangaResult.onLoaded(currentIndex, pageCount, null)
}

internal suspend fun PageFlipView2.rebuildFlipPage(
    loadMangaResult: AnnotationController,
    loadStart: Int
) {
    val newPageCount = withContext(Dispatchers.IO) {
        loadMangaResult.source.pageCount()
    }
    // A newer load started during the IO count, so this stale result is dropped.
    if (loadStart != renderGeneration) {
        return
    }

    pageCount = newPageCount
    Log.i(
        "ReaderPerf",
        "FLIP count=$newPageCount pos=$currentPage gen=$loadStart"
    )
    currentPage = when {
        pendingPageIndex >= 0 -> {
            // Clamped to 0..max(count-1, 0): pending 12 with 10 pages gives 9, and zero pages
            // gives 0. Reset to -1 so it applies once.
            pendingPageIndex.coerceIn(0, (newPageCount - 1).coerceAtLeast(0)).also {
                pendingPageIndex = -1
            }
        }

        // A restorePage of 0 counts as no restore and keeps the current page.
        loadMangaResult.previewPage > 0 -> {
            loadMangaResult.previewPage.coerceIn(0, (newPageCount - 1).coerceAtLeast(0))
        }

        else -> currentPage
    }
    schedulePages()
    loadMangaResult.onLoaded(currentPage, pageCount, null)
}
