/*
 * Loads one page bitmap into a view holder, reports a failure or success state, then refines the
 * displayed size from page info and can animate multi-frame pages. load() uses the supplied bitmap
 * or suspends until the loader calls back, and after each suspension compares the holder's tracker
 * with the token so results for a replaced binding are dropped. args.release() is called once on
 * every path that reaches it: on a stale result, on a null bitmap, or after the success state is
 * set. Animation runs in its own coroutine stored in holder.prefetchJob, which adds the page to
 * ChapterCache and releases it in finally.
 */
package unnamed

import android.graphics.Bitmap
import android.util.Log
import android.view.View
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import unnamed.PagePreviewLoaded as PageLoadSuccess
import unnamed.PageLoaded as PageRenderFinished
import unnamed.AnimatedPages as ChapterCache
import kotlinx.coroutines.Dispatchers

class PageLoadTask(
    private val args: BindArgs,
    private val page: Int,
    private val holder: PageViewHolder,
    private val token: LoadToken,
    private val bitmap: Bitmap?,
    private val pageRef: PageRef,
) {

    suspend fun load() {
        val tracker = holder.pageLoadTracker
        val pageView = holder.pageView
        val sizes = args.pageSize()
        // With no supplied bitmap, the coroutine suspends until requestPage invokes the callback,
        // which may deliver null.
        val loaded = bitmap ?: suspendCancellableCoroutine<Bitmap?> { cont ->
            args.loader.requestPage(
                page,
                sizes[0],
                sizes[1],
                LoadPriority.CurrentPreview,
                onLoaded = ContinuationCallback(cont, 3),
            )
        }

        // The holder may have been rebound while suspended, so a mismatched token discards the
        // result.
        if (!tracker.matches(token)) {
            args.release()
            return
        }

        if (loaded == null) {
            val id = args.pageSource.id
            // A failure is shown only when a recorded error matches both this source id and page;
            // otherwise a null bitmap ends without any state change.
            val pageError = ErrorMessages.pageErrors.firstOrNull { it.sourceId == id && it.page == page }
            if (pageError != null) {
                val error = IllegalStateException(pageError.detail)
                if (tracker.matches(token)) {
                    // The count grows with each reported failure and is passed into the failed
                    // state.
                    holder.retryCount++
                    val message = error.message
                    val loadError = LoadError(LoadErrorKind, message)
                    Log.w("ReaderPerf", "PAGE load failed id=${pageRef.id} kind=$LoadErrorKind: $message")
                    pageView.setPageLoadState(PageLoadFailed(loadError, holder.retryCount))
                }
            }
            args.release()
            return
        }

        // Only a freshly loaded bitmap is set here, and a cached size wins: a cached 800x1200
        // shows a 400x600 bitmap at 800x1200.
        if (bitmap == null) {
            args.pageSizes()
                ?.get(page)
                ?.let { pageView.setPageImage(loaded, it[0], it[1]) }
                ?: pageView.setPageImage(loaded, loaded.width, loaded.height)
        }

        pageView.setPageLoadState(PageLoadSuccess(loaded.width, loaded.height))
        args.release()

        val info = suspendCancellableCoroutine<PageInfo?> { cont ->
            args.loader.requestInfo(page, ContinuationCallback(cont, 4))
        }

        // Info arriving after the token changed is ignored, leaving the earlier image and success
        // state.
        if (tracker.matches(token)) {
            val pageWidth = info?.width
            val pageHeight = info?.height
            // Cache the page's natural dimensions when both are known.
            if (pageWidth != null && pageHeight != null) {
                args.pageSizes()?.put(page, intArrayOf(pageWidth, pageHeight))
            }
            // Each missing dimension falls back to the bitmap's own size independently.
            pageView.setPageImage(
                loaded,
                pageWidth ?: loaded.width,
                pageHeight ?: loaded.height,
            )
            pageView.setPageLoadState(PageRenderFinished)
            PerformanceTracer.mark(
                args.pageSource.id,
                MetricKind.FirstPreview,
                "page=$page cacheHit=false",
            )

            if (args.config.uiConfig.gifPlayback) {
                holder.prefetchJob = args.scope.launch {
                    animateFrames()
                }
            }
        }
    }

    private suspend fun animateFrames() {
        val tracker = holder.pageLoadTracker
        val pageView = holder.pageView
        val frames: FrameSource? = runCatching { args.pageSource.pageAnimation(page) }.getOrNull()
        // Missing or single-frame animations stop here without registering in ChapterCache.
        if (frames == null || frames.frameCount < 2) return

        ChapterCache.pages
            .getOrPut(args.pageSource.id) { LinkedHashSet() }
            .add(page)

        // Cycles the frames while the page stays current; a hidden view only waits.
        try {
            // The modulo below wraps the index, so with 3 frames it runs 1, 2, 0, 1.
            var frameIndex = 1
            while (true) {
                delay(frames.delayMs(frameIndex).toLong())
                if (!tracker.matches(token) || !args.config.uiConfig.gifPlayback) break

                if (!pageView.isShown || pageView.windowVisibility != View.VISIBLE) {
                    // A hidden view polls every 500 ms without advancing frameIndex.
                    delay(500)
                    continue
                }

                val frame =
                    runCatching {
                        // Decoding runs on the IO dispatcher; a thrown error becomes null and ends
                        // the loop.
                        withContext(Dispatchers.IO) {
                            frames.decodeFrame(frameIndex, args)
                        }
                    }.getOrNull()
                if (frame == null) break
                // Rechecked because the token can change during the decode.
                if (!tracker.matches(token)) break
                pageView.replaceBitmap(frame)
                frameIndex = (frameIndex + 1) % frames.frameCount
            }
        } finally {
            // Runs on break, cancellation or exception, so the registration is always undone.
            ChapterCache.release(page, args.pageSource.id)
        }
    }
}
