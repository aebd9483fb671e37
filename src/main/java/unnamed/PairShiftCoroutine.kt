/*
 * Reapplies the reader layout whenever the inputs bundled into PairShiftParams change, and
 * otherwise only performs a pending anchor jump. The new params are compared with those stored in
 * paramsState. On the first call, the source is opened on the IO dispatcher and the pairing is
 * stored. On later changes, the source is rebuilt and re-paired, the current page or the anchor is
 * remapped into it, and that page is rendered and handed to the view. The neighbouring pages are
 * then prefetched, previews are scheduled and the replaced source is closed.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

suspend fun CoroutineScope.pairShiftCoroutine(
    interactive: Boolean,
    config: EffectiveReaderSettings,
    preload: Boolean,
    showBorders: Boolean,
    keepAspect: Boolean,
    clipEnabled: Boolean,
    cornerRadius: Float,
    maxWidth: Int,
    maxHeight: Int,
    path: String,
    pairState: ChapterProvider,
    hostView: View,
    pageCache: MutableMap<Any?, Any?>,
    pageAnchorState: MutableState<Int?>,
    pagerState: MutableIntState,
    documentState: MutableState<PageSource?>,
    paramsState: MutableState<PairShiftParams?>,
    previewState: MutableState<Boolean>,
    anchorState: MutableState<Int?>,
    bitmapState: MutableState<PageSource?>,
    pageIndexHolder: MutableIntState,
    busyState: MutableState<Any?>,
    jumpState: MutableState<PageRenderer?>,
    pageHolder: MutableIntState,
    loadingState: MutableState<Boolean>,
    context: Context,
    rtl: Boolean,
    dispatchState: MutableState<ViewerOptions?>,
    listState: MutableState<ViewerStyle?>,
    zoomState: MutableState<Any?>,
    scrollState: MutableState<Any?>,
    renderState: MutableState<Any?>,
    sizeState: MutableState<Any?>,
    offsetState: MutableState<Any?>,
    frameClock: MutableLongState,
    visibleState: MutableState<Any?>,
    touchState: MutableState<Any?>,
    gestureState: MutableState<Any?>,
    lastBitmapState: MutableState<PageSource?>,
    nextDocument: CoroutineScope,
    resultState: MutableState<Any?>,
    dispatcherHolder: ReadingSettings
) {
    val io: CoroutineDispatcher = Dispatchers.IO
    val shouldPrefetch = preload
    val sideBlank = config.direction == "rtl"
    // Every layout input goes into one value so that a single equality check decides the path. The
    // shift-first-page setting is forced to false while pageAnchorState holds a value.
    val params = PairShiftParams(
        interactive, config.pairPages, shouldPrefetch,
        if (pageAnchorState.value != null) false else config.shiftFirstPage,
        sideBlank, showBorders, keepAspect, clipEnabled,
        cornerRadius > 0f, cornerRadius, maxWidth, maxHeight,
        pagerState.intValue, path,
    )
    // With no document, nothing is stored, so a later call still counts as a first load.
    val source = documentState.value ?: return

    val firstLoad = paramsState.value == null
    if (!firstLoad && paramsState.value == params) {
        // Layout unchanged: only a pending anchor jump is handled.
        if (previewState.value) {
            previewState.value = false
        }
        // With no pending anchor this path ends here and leaves loadingState unchanged.
        val target = anchorState.value ?: return
        anchorState.value = null
        val current = bitmapState.value
        val spread = current as? SpreadRenderer
        // A SpreadRenderer translates the anchor through mapPageIndex; any other source uses it
        // directly as a page index.
        val mapped = if (spread != null) spread.mapPageIndex(target) else target
        val last = pageIndexHolder.intValue - 1
        // With 10 pages, a mapped index of 12 clamps to 9. With 0 pages, last is -1, so the range
        // becomes 0..0 and the page is 0.
        val clamped = mapped.coerceIn(0, if (last < 0) 0 else last)
        Log.i("PairShift", "skip-jump anchor=$target target=$clamped")
        // The auto-scroll flag stays set for the scroll and the 280 ms wait that follows.
        ChapterNavigator.setAutoScroll(busyState, true)
        jumpState.value?.scrollToPage(clamped)
        pageHolder.intValue = clamped
        delay(280L)
        ChapterNavigator.setAutoScroll(busyState, false)
        val view = jumpState.value
        if (view != null) {
            // The view can settle on a different page than requested, so pageHolder follows the
            // page it reports.
            val shownPage = view.currentPage()
            if (shownPage != pageHolder.intValue) {
                pageHolder.intValue = shownPage
            }
        }
        loadingState.value = false
        return
    }

    // The params are stored before any suspension, so a repeat call with equal params takes the
    // jump-only path.
    paramsState.value = params
    if (firstLoad) {
        val result = withContext(io) {
            openInitialSource(
                source, preload, context, rtl, dispatchState, listState, zoomState,
                scrollState, renderState, pageAnchorState, sizeState, offsetState,
            )
        }
        val resolved = result.first
        pairState.paired = result.second
        bitmapState.value = resolved
        // A first load stops after publishing the source. No render, jump or prefetch happens on
        // this path.
        return
    }

    val rebuilt = withContext(io) {
        rebuildSource(
            source, context, rtl, dispatchState, listState, zoomState,
            scrollState, renderState, pageAnchorState, sizeState, offsetState,
        )
    }
    // A failing page count falls back to zero pages.
    val pageCount = runCatching { rebuilt.pageCount() }.getOrDefault(0)
    // The count is stored before restorePairing, which receives pageIndexHolder.
    pageIndexHolder.intValue = pageCount
    ChapterNavigator.setAutoScroll(busyState, true)
    // The old source is captured before it is replaced. It is used for remapping and for the close
    // check at the end.
    val previous = bitmapState.value
    val paired = withContext(io) {
        restorePairing(rebuilt, pairState, preload, pageHolder, pageIndexHolder)
    }
    pairState.rewrapCount++
    pairState.paired = paired
    // The preview flag stays true until the scroll has settled further down.
    previewState.value = true
    ChapterNavigator.applyLayout(
        context, pairState, frameClock, zoomState, visibleState, touchState, gestureState,
        rtl, jumpState, dispatchState.value, listState.value,
    )

    val anchor = anchorState.value
    anchorState.value = null
    // A pending anchor takes priority; without one, the old current page is remapped from the
    // previous source into the rebuilt one.
    val mapped = if (anchor != null) {
        val spread = rebuilt as? SpreadRenderer
        if (spread != null) spread.mapPageIndex(anchor) else anchor
    } else {
        ChapterNavigator.remapPage(previous, rebuilt, pageHolder.intValue)
    }
    val last = pageIndexHolder.intValue - 1
    val page = mapped.coerceIn(0, if (last < 0) 0 else last)
    val phase = pageAnchorState.value
    // This value only feeds the log and calls remapPage a second time. It is -1 whenever an anchor
    // was used.
    val remapFallback = if (anchor == null) ChapterNavigator.remapPage(previous, rebuilt, pageHolder.intValue) else -1
    val currentPage = pageHolder.intValue
    Log.i(
        "PairShift",
        "rewrap phase=$phase anchor=$anchor remapFallback=$remapFallback anchored=$page page=$currentPage"
    )
    // A view that is not yet laid out reports width 0, which becomes 1 here.
    val width = hostView.width.coerceAtLeast(1)
    val height = hostView.height.coerceAtLeast(1)
    val bitmap: Bitmap = withContext(io) {
        renderPage(rebuilt, page, width, height)
    }
    lastBitmapState.value = rebuilt
    // The frame clock is set to 1500 ms after the current time.
    frameClock.longValue = System.currentTimeMillis() + 1500L
    bitmapState.value = rebuilt
    // The view receives the new source, size, rendered bitmap and page before it is scrolled
    // there.
    jumpState.value?.setDocument(rebuilt, width, height, bitmap, page)
    jumpState.value?.scrollToPage(page)
    pageHolder.intValue = page
    delay(280L)

    previewState.value = false
    ChapterNavigator.setAutoScroll(busyState, false)
    val view = jumpState.value
    if (view != null) {
        val shownPage = view.currentPage()
        if (shownPage != pageHolder.intValue) {
            pageHolder.intValue = shownPage
        }
    }
    // loadingState is cleared only when an anchor was consumed.
    if (anchor != null) {
        loadingState.value = false
    }
    jumpState.value?.invalidateSide(true, null, null)
    jumpState.value?.invalidateSide(false, null, null)
    // The cache is emptied, then the two prefetch calls refill it, one with true and one with
    // false as the final argument.
    pageCache.clear()
    ChapterNavigator.prefetchAdjacent(
        pageCache, nextDocument, resultState, jumpState, dispatcherHolder, hostView, context, rtl,
        dispatchState, listState, zoomState, scrollState, renderState, pageAnchorState, sizeState,
        offsetState, pairState, bitmapState, pageIndexHolder, frameClock, visibleState, touchState,
        gestureState, true,
    )
    ChapterNavigator.prefetchAdjacent(
        pageCache, nextDocument, resultState, jumpState, dispatcherHolder, hostView, context, rtl,
        dispatchState, listState, zoomState, scrollState, renderState, pageAnchorState, sizeState,
        offsetState, pairState, bitmapState, pageIndexHolder, frameClock, visibleState, touchState,
        gestureState, false,
    )
    ChapterNavigator.schedulePreviews(
        pairState, nextDocument, bitmapState, jumpState, context, pageIndexHolder, dispatchState,
        listState, zoomState, frameClock, visibleState, touchState, gestureState, rtl,
    )
    // The replaced document is released unless it is still in use.
    if (previous != null && previous !== rebuilt && previous !== source) {
        // Only a source that differs from both the rebuilt one and the current document is closed.
        previous.close()
    }
}
