/*
 * Helpers that the reader screen calls with its Compose state holders, covering theme colours,
 * page loading, gesture locking, a boundary-detection debug panel, layout building, online
 * progress and cache keys. Previews of a neighbouring chapter's boundary page go through a map
 * from chapter index to BoundaryEntry. prepareBoundarySpread and renderBoundaryPage both reuse a
 * cached entry whose forward flag matches the side and otherwise render, the latter on
 * Dispatchers.IO. A fresh render is checked against the current chapter, cached, passed to the
 * PageRenderer's setBoundaryPreview only while still on the right side, and followed by
 * renderedPagePrefetch. buildLayout turns resolved settings into the flags that
 * PaginatedSource.build takes by position.
 */
package unnamed

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.os.SystemClock
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.brabenia.reader.app.online.OnlineDocument
import com.brabenia.reader.app.online.OnlineReadingStore
import com.brabenia.reader.app.online.OnlineWebtoon
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.statics.MathUtils
import unnamed.BoundaryEntry
import unnamed.BoundaryEntry as BoundaryCache
import unnamed.ReaderPrefs
import unnamed.BookReaderSettings
import unnamed.ReaderSettings as LoadRequest
import unnamed.BangumiSubjectApi.Companion as SettingsMerger
import unnamed.TrialLimiter as DeviceSettings

/**
 * Members of PageBoundaryRenderer moved unchanged out of PageBoundaryRenderer.kt so that the rest
 * of that object could come into the build. They go back into the object (and this file is
 * deleted) once the names they need exist: see this file's row in out-of-build.tsv.
 * The import aliases above join names these members use to the classes that hold them:
 * ReaderPrefs/BookReaderSettings are the global prefs and a book's overrides as the reader-settings
 * companion (SettingsMerger = BangumiSubjectApi's buildState/mergeOverrides) takes them, and
 * DeviceSettings is TrialLimiter (whose isTrialActive is a property). In prepareBoundarySpread
 * the parameter types are the recovery's guesses: its arguments go by position to
 * BoundaryPreviewCoroutine, whose own types differ (switchChapter, back in the object, shows how).
 */
object PageBoundaryRendererPending {

    /**
     * Any background other than "white" or "gray", including an unknown one, maps to black; gray
     * rgb(48, 48, 48) is the same colour as 0xFF303030 in the Compose version below, so View and
     * Compose backgrounds match.
     */
    fun getThemeBackgroundColor(info: PageLayoutInfo): Int {
        return when (info.background) {
            "white" -> android.graphics.Color.WHITE
            "gray" -> android.graphics.Color.rgb(48, 48, 48)
            else -> android.graphics.Color.BLACK
        }
    }

    /**
     * Must keep the same mapping as getThemeBackgroundColor, or Compose and View parts of the page
     * would show different backgrounds.
     */
    fun getThemeBackgroundComposeColor(info: PageLayoutInfo): Color {
        return when (info.background) {
            "white" -> Color.White
            "gray" -> Color(0xFF303030)
            else -> Color.Black
        }
    }

    /**
     * Without a page source nothing is launched; the layout snapshot is read before launching, so
     * a later change to currentStateRef does not reach this load.
     */
    fun launchPageLoad(
        scope: CoroutineScope,
        bookSourceRef: MutableState<PageSource?>,
        currentStateRef: MutableState<PageInfoUiState?>,
        context: Context,
        pageIndexState: MutableIntState,
        textStructureKey: String,
        database: AppDatabase,
        debugEnabled: Boolean
    ) {
        val media = bookSourceRef.value ?: return
        val layoutSnapshot = currentStateRef.value?.layoutSnapshot
        scope.launch {
            loadPages(context, debugEnabled, media, pageIndexState, textStructureKey, database, layoutSnapshot)
        }
    }

    /**
     * Turns swipes and taps off and marks the guide lock only when the guide overlay is on,
     * tapGuideMode is "guide" or "follow", and flipMode is not "vertical"; it never turns them
     * back on.
     */
    fun applyGuideModeLock(
        settingsRef: MutableState<EffectiveReaderSettings>,
        gestureState: ReaderGestureState,
        guideLockedRef: MutableState<Boolean>
    ) {
        val settings = settingsRef.value
        val isGuideMode = settings.tapGuideMode == "guide" || settings.tapGuideMode == "follow"
        if (settings.guideOverlayEnabled && isGuideMode && settings.flipMode != "vertical") {
            gestureState.swipeEnabled = false
            gestureState.tapEnabled = false
            guideLockedRef.value = true
        }
    }

    /**
     * Debug strip showing the boundary-detection status with buttons to fold the details, request
     * a refresh and clear; expanded starts true and, held by remember, resets when the panel
     * leaves composition.
     */
    @Composable
    fun getDetectionStatusPanel(
        modifier: Modifier
    ) {
        var expanded by remember { mutableStateOf(true) }
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(Color.Black.copy(alpha = 0.85f), RectangleShape)
                .consumeOverlayInsets()
                .padding(horizontal = 12.dp, vertical = 4.dp)
        ) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The placeholder text is shown while no status has been set.
                val contentText = BoundaryDetectionDebug.statusText.value ?: "等待检测（翻页/调节后显示）"

                Text(
                    text = contentText,
                    modifier = Modifier.weight(1f),
                    color = Color.White.copy(alpha = 0.92f),
                    fontSize = 10.sp,
                    fontFamily = FontFamily.Monospace,
                    maxLines = 2
                )
                IconButton(onClick = { expanded = !expanded }) {
                    Icon(
                        imageVector = if (expanded) Icons.Default.KeyboardArrowUp else Icons.Default.KeyboardArrowDown,
                        contentDescription = null
                    )
                }
                IconButton(onClick = { BoundaryDetectionDebug.requestRefresh() }) {
                    Icon(Icons.Default.Refresh, contentDescription = null)
                }
                IconButton(onClick = { BoundaryDetectionDebug.clear() }) {
                    Icon(Icons.Default.Close, contentDescription = null)
                }
            }
            // The detail text is shown only while expanded, and is empty when no detail is set.
            AnimatedVisibility(visible = expanded) {
                Text(
                    text = BoundaryDetectionDebug.detailText.value ?: "",
                    color = Color.White.copy(alpha = 0.92f),
                    fontSize = 10.sp,
                    fontFamily = FontFamily.Monospace
                )
            }
        }
    }

    /**
     * Shows or builds the boundary preview of the next (forward) or previous chapter. Nothing
     * happens without a chapter list or a neighbour on that side; a cached entry saved for the
     * other direction does not count as a hit, so that side is rendered again.
     */
    fun prepareBoundarySpread(
        map: Map<Int, BoundaryEntry>,
        scope: kotlinx.coroutines.CoroutineScope,
        chapterState: MutableState<ChapterList?>,
        rendererState: MutableState<PageRenderer?>,
        readingSettings: ReadingSettings,
        view: View,
        context: Context,
        flag: Boolean,
        settingsState: MutableState<ReaderPrefs?>,
        globalSettingsState: MutableState<ReaderPrefs?>,
        overridesState: MutableState<BookReaderSettings?>,
        defaultOverridesState: MutableState<BookReaderSettings?>,
        containerState: MutableState<PageRenderer?>,
        pageState: MutableState<Int?>,
        loadingState: MutableState<Boolean?>,
        pageCountState: MutableState<Int?>,
        provider: ChapterProvider,
        destinationState: MutableState<DestinationState?>,
        pageCounter: IntState,
        config: PageConfig,
        readyState: MutableState<Boolean?>,
        linkViewState: MutableState<LinkViewInfo?>,
        linkComparatorState: MutableState<Comparator<LinkViewInfo>?>,
        forward: Boolean,
    ) {
        val cur = chapterState.value ?: return
        val target = (if (forward) cur.next else cur.prev) ?: return
        // Reuse a bitmap already captured for this chapter and direction.
        val hit = map[target.index]?.takeIf { it.forward == forward }
        if (hit != null) {
            rendererState.value?.setBoundaryPreview(forward, hit.bitmap, hit.split)
            return
        }
        // The work runs in BoundaryPreviewCoroutine, which is given this same scope among its
        // arguments.
        scope.launch {
            with(
                BoundaryPreviewCoroutine(
                    readingSettings,
                    target,
                    forward,
                    map,
                    view,
                    chapterState,
                    rendererState,
                    context,
                    flag,
                    settingsState,
                    globalSettingsState,
                    overridesState,
                    defaultOverridesState,
                    containerState,
                    pageState,
                    loadingState,
                    pageCountState,
                    provider,
                    scope,
                    destinationState,
                    pageCounter,
                    config,
                    readyState,
                    linkViewState,
                    linkComparatorState
                )
            ) { invoke() }
        }
    }

    /**
     * Resolves the settings for the book and derives the flags that decide double pages, cropping,
     * splitting, cover pinning and pair start before building the paginated source.
     */
    fun buildLayout(
        context: Context,
        parseJsMap: Boolean,
        ocText: MutableState<Any?>,
        sourceFile: MutableState<Any?>,
        imagePageSet: MutableState<Any?>,
        prefsMap: MutableState<Any?>,
        hasEverSeenNonVertical: MutableState<Boolean>,
        cachedCoverRes: MutableState<Int?>,
        vm: MutableState<Int?>,
        recentlyOpenedBookId: MutableState<Boolean?>,
        displayMode: PageSource,
        layout: DisplayMode
    ): PageSource {
        val settings = getAspectRatio(context, parseJsMap, ocText, sourceFile, imagePageSet, prefsMap)
        val settingsDirection = settings.direction
        // Double pages need a layout other than SINGLE, the doublePage setting, a direction other
        // than "vertical" and no page turning.
        val isDouble = layout != DisplayMode.SINGLE && settings.doublePage &&
            settingsDirection != "vertical" && !isPageTurning(hasEverSeenNonVertical)
        val verticalMode = settings.pageTurnMode
        val isHorizontal = verticalMode == FlipStyle.SLIDE || verticalMode == FlipStyle.NONE
        // && binds tighter than ||, so this is isDouble || (page turning && !splitSpreads).
        val needsSeamless = isDouble || isPageTurning(hasEverSeenNonVertical) && !settings.splitSpreads
        val navDir = if (layout == DisplayMode.READING) computeReadingRatio(context, settings) else null
        // Auto crop stays on when the pages are not seamless, or when the flip style is SLIDE or
        // NONE.
        val needsCrop = settings.autoCrop && (!needsSeamless || isHorizontal)
        val layoutNeeds = settings.autoCrop && isHorizontal
        val shouldSplit = settings.splitSpreads
        val pinnedCoverPage = cachedCoverRes.value == null && settings.independentCover
        // An explicit pair offset disables the computed pair start.
        var dualStart = 0
        // A non-null vm.value leaves dualStart at 0. Otherwise a cached cover result of 1 gives 2,
        // any other cached result gives 1, and none gives settings.dualPairStart.
        if (vm.value == null) {
            val pair = cachedCoverRes.value
            dualStart = if (pair != null) {
                if (pair == 1) 2 else 1
            } else settings.dualPairStart
        }
        // A null vm.value is passed on as -1.
        val contentPriority = vm.value ?: -1
        val rtlMode = settingsDirection == "rtl"
        // True for every comicMode except "western".
        val aspectRatio = settings.comicMode != "western"
        // Arguments go by position, so their order must match PaginatedSource.build's parameters.
        return PaginatedSource.build(
            displayMode,
            needsCrop,
            shouldSplit,
            isDouble,
            pinnedCoverPage,
            rtlMode,
            layoutNeeds,
            settings.detectSpreads,
            settings.seamlessHalfScale,
            navDir,
            dualStart,
            contentPriority,
            aspectRatio,
            recentlyOpenedBookId.value,
            64
        )
    }

    /**
     * Only an OnlineLoadRequest with a current online entry is recorded; a blank book title in the
     * entry falls back to the request's title.
     */
    fun syncOnlineReading(
        request: LoadRequest,
        database: AppDatabase,
        chapterIndex: Int,
        chapterHref: String,
        depth: Int
    ) {
        val onlineRequest = request as? OnlineLoadRequest ?: return
        val entry = OnlineReadingStore.currentEntry() ?: return
        val bookTitle = entry.bookTitle
        val title = if (bookTitle.isBlank()) onlineRequest.title else bookTitle
        // trySend does not wait, so the recording runs later, outside this call.
        BackgroundWork.queue.trySend {
            recordOnlineProgress(database, onlineRequest, title, entry, chapterIndex, chapterHref, depth)
        }
    }

}

/**
 * Renders and arms the boundary page of one neighbouring chapter. prevSide true looks at open.next
 * and false at open.previous, and the work stops unless that neighbour's index equals
 * openedChapterIndex.
 */
suspend fun renderBoundaryPage(
    boundaryCache: MutableMap<Int, BoundaryCache>,
    view: View,
    openedChapters: MutableState<OpenedChapterList?>,
    containerViewRef: MutableState<PageRenderer?>,
    ctx: Context,
    dualMode: Boolean,
    previewState: MutableState<*>,
    progressState: MutableState<*>,
    liveSettingsRef: MutableState<*>,
    readerPrefs: MutableState<*>,
    renderedPageState: MutableState<*>,
    pageNavState: MutableState<*>,
    nightModeBridge: MutableState<*>,
    renderParamsState: MutableState<*>,
    boundaryGen: Counter,
    scope: CoroutineScope,
    spreadsState: MutableState<PageSource?>,
    pageIndexState: MutableIntState,
    pageProgress: MutableFloatState,
    pageStateA: MutableState<*>,
    pageStateB: MutableState<*>,
    pageStateC: MutableState<*>,
    openedChapterIndex: Int,
    pages: PageSource,
    prevSide: Boolean,
) {
    val open = openedChapters.value ?: return
    val targetChapterIndex = if (prevSide) open.next?.index else open.previous?.index
    if (targetChapterIndex == null || targetChapterIndex != openedChapterIndex) return
    // If this neighbour page was already rendered for this side, hand the cached bitmap
    // back to the container instead of rendering it again.
    val cachedHit = boundaryCache[openedChapterIndex]
    if (cachedHit != null && cachedHit.forward == prevSide) {
        Log.i(
            "ReaderPerf",
            "BOUNDARY reuse index=$openedChapterIndex fwd=$prevSide page=${cachedHit.page}",
        )
        containerViewRef.value?.setBoundaryPreview(prevSide, cachedHit.bitmap, cachedHit.split)
        return
    }
    // The start time feeds renderMs in the final log.
    val renderStart = SystemClock.uptimeMillis()
    Log.i(
        "ReaderPerf",
        "BOUNDARY render start index=$openedChapterIndex fwd=$prevSide",
    )
    // Raising width and height to at least 1 keeps a view not yet laid out from asking for a
    // zero-sized render.
    val w = view.width.coerceAtLeast(1)
    val h = view.height.coerceAtLeast(1)
    // The render runs on Dispatchers.IO; a null result returns before anything is cached.
    val rendered = withContext(Dispatchers.IO) {
        renderBoundaryBitmap(
            pages, prevSide, w, h, ctx, dualMode,
            previewState, progressState, liveSettingsRef, readerPrefs,
            renderedPageState, pageNavState, nightModeBridge, renderParamsState,
        )
    }
    rendered ?: return
    val extra = rendered.extra
    val rendered2dPage = rendered.pageIndex
    val rendered2dBitmap = rendered.bitmap
    val rendered2dSplit = rendered.splitFraction
    // Memoize, then setBoundaryPreview only if this is still the current neighbour on this side;
    // otherwise the render stays cached.
    val cur = openedChapters.value ?: return
    val curIdx = cur.current.index
    // The rendered chapter must still be adjacent to the current one.
    if (Math.abs(openedChapterIndex - curIdx) > 1) {
        Log.i(
            "ReaderPerf",
            "BOUNDARY drop index=$openedChapterIndex cur=$curIdx (non-adjacent)",
        )
        return
    }
    // The entry is cached before the side checks, so a render that is not shown can still be
    // reused later.
    boundaryCache[openedChapterIndex] = BoundaryCache(rendered2dPage, rendered2dBitmap, rendered2dSplit, prevSide)
    // The preview is set only when the chapter is still next and prevSide is true, or still
    // previous and prevSide is false. Example: once the reader has moved into chapter 5 itself,
    // the distance is 0 and neither holds, so only the keepOnly log is written.
    if (cur.next?.index == openedChapterIndex) {
        if (prevSide) {
            containerViewRef.value?.setBoundaryPreview(true, rendered2dBitmap, rendered2dSplit)
        }
    } else if (cur.previous?.index == openedChapterIndex) {
        if (!prevSide) {
            containerViewRef.value?.setBoundaryPreview(false, rendered2dBitmap, rendered2dSplit)
        }
    } else {
        Log.i(
            "ReaderPerf",
            "BOUNDARY keepOnly index=$openedChapterIndex cur=$curIdx (session moved to target side)",
        )
    }
    // The extra landscape bitmap is stored under its guide line and the render's sourceKey, and
    // only when both the container and its page overlay exist.
    if (extra != null) {
        val (landBitmap, guideLine) = extra
        val containerView = containerViewRef.value
        if (containerView != null) {
            val overlay = containerView.pageOverlay
            if (overlay != null) {
                overlay.extraPageCache.store(guideLine, landBitmap, rendered.sourceKey)
            }
        }
    }
    // Schedule the next boundary render.
    renderedPagePrefetch(
        boundaryGen, scope, spreadsState, containerViewRef, ctx, pageIndexState, previewState, progressState,
        liveSettingsRef, pageProgress, pageStateA, pageStateB, pageStateC, dualMode
    )
    val rendered3dLand = extra?.second
    Log.i(
        "ReaderPerf",
        "BOUNDARY armed index=$openedChapterIndex forward=$prevSide page=${rendered2dPage} extra=$rendered3dLand split=$rendered2dSplit renderMs=${SystemClock.uptimeMillis() - renderStart}",
    )
}

/**
 * Builds the layout cache key, hashed from the layout, page-turning state and screen ratio, and
 * the text cache key from the source id, device model, the "rt" tag and the text style, size,
 * spacing and margin; a change to any of these yields new keys.
 */
fun buildRenderKeys(
    context: Context,
    pageTurnState: MutableState<Boolean>,
    readerPrefs: MutableState<ReaderPrefs>,
    layout: ReaderLayout,
): Pair<String, String> {
    val layoutCacheKey = hashKey(layoutKey(layout, isPageTurning(pageTurnState), screenAspectRatio(context, layout)))
    val textCacheKey = textKey(
        layout.sourceId, DeviceInfo.modelKey(context), "rt",
        readerPrefs.value.textStyle, readerPrefs.value.textSize,
        readerPrefs.value.textSpacing, readerPrefs.value.textMargin,
    )
    return Pair(layoutCacheKey, textCacheKey)
}

// Screen width / height when the layout follows the screen shape (not for vertical reading).
fun screenAspectRatio(context: Context, layout: ReaderLayout): Float? {
    // Example: a 1080x2400 screen gives 0.45; vertical reading or a layout that does not match the
    // screen gives null.
    if (layout.matchScreenAspect && layout.direction != "vertical") {
        val displayMetrics: DisplayMetrics = context.resources.displayMetrics
        return displayMetrics.widthPixels.toFloat() / displayMetrics.heightPixels
    }
    return null
}

// Page count of a spread source, or the fallback when it has none.
fun pageCountOr(pages: PageSource, fallback: Int): Int {
    // pageOrder is preferred over pageList when set; a source that is not a SpreadPageSource, or
    // one with no pages, gets the fallback.
    val spread = pages as? SpreadPageSource
    if (spread != null) {
        val order = spread.pageOrder
        val length = if (order != null) order.size else spread.pageList.size
        if (length > 0) {
            return length
        }
    }
    return fallback
}

// ══════════════════════════════════════════════════════════════════════════════════════════
// ■ 工具函数
// ══════════════════════════════════════════════════════════════════════════════════════════

fun toPageInfoSnapshot(s: ReaderPrefs): CompatParams = with(s){
    // Values go to CompatParams by position, so this order must match its constructor.
    CompatParams(enableAutoRotate, enableWebCompat, enableEpubCompat, enableSinglePageMode, pageInfoFontSize, touchSlop, coreThreads)
}

/**
 * Reads state.value on every call, so a caller inside composition is subscribed to that state.
 */
@Suppress("NOTHING_TO_INLINE") inline fun readWeightState(state: MutableState<FloatValue>): Float = state.value.a
