package unnamed

import android.content.Context
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.Color
import android.os.SystemClock
import android.util.Log
import android.view.View
import androidx.compose.ui.graphics.Color as ComposeColor
import com.brabenia.reader.app.online.OnlineDocument
import com.brabenia.reader.app.online.OnlineWebtoon
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.launch

object PageBoundaryRenderer {

    fun getReaderCount(counter: IntState): Int {
        return counter.get()
    }

    fun switchChapter(
        positions: IntArray,
        pendingBoundaries: Map<Int, BoundaryEntry>,
        scope: kotlinx.coroutines.CoroutineScope,
        switching: MutableState<Boolean>,
        switchJob: MutableState<kotlinx.coroutines.Job?>,
        pendingTarget: MutableState<Int?>,
        boundaryFlag: MutableState<Boolean?>,
        chapterList: MutableState<ChapterList?>,
        readingSettings: ReadingSettings,
        context: Context,
        settingsState: MutableState<GlobalSettings?>,
        database: AppDatabase,
        view: View,
        request: LoadRequest,
        globalSettingsState: MutableState<GlobalSettings?>,
        defaultSettingsState: MutableState<GlobalSettings?>,
        overridesState: MutableState<BookOverrides?>,
        defaultOverridesState: MutableState<BookOverrides?>,
        containerState: MutableState<ReaderContainerView?>,
        pageState: MutableState<Int?>,
        loadingState: MutableState<Boolean?>,
        pageCountState: MutableState<Int?>,
        pageCounter: IntState,
        destinationState: MutableState<DestinationState?>,
        flag: Boolean,
        scrollOffsetState: MutableState<Int?>,
        menuState: MutableState<Boolean?>,
        overlayState: MutableState<Boolean?>,
        scrubbingState: MutableState<Boolean?>,
        restoringState: MutableState<Boolean?>,
        listState: MutableState<Any?>,
        scrollbarState: MutableState<Any?>,
        linkState: MutableState<InternalLinkState?>,
        linkViewState: MutableState<LinkViewInfo?>,
        spreadCounter: IntState,
        firstPageCounter: IntState,
        inputSourceState: MutableState<ChapterNavigationHandler.InputSource?>,
        provider: ChapterProvider,
        config: PageConfig,
        targetPageState: MutableState<Int?>,
        readyState: MutableState<Boolean?>,
        lastPageState: MutableState<Int?>,
        startPageState: MutableState<Int?>,
        endPageState: MutableState<Int?>,
        visiblePageState: MutableState<Int?>,
        chapter: ChapterDescriptor,
        enterFromEnd: Boolean,
        flag2: Boolean,
    ) {
        val targetIndex = chapter.index
        // Reentry guard: drop this request while another switch is in flight.
        if (switching.value) {
            Log.i("ReaderPerf", "CHAPTER switch DROPPED target=" + targetIndex + " enterFromEnd=" + enterFromEnd + " (switching in flight)")
            return
        }
        // This is set before the coroutine is launched, so a second call made before it runs is
        // dropped by the guard above. This function never clears it; ChapterSwitchCoroutine gets
        // the same state.
        switching.value = true
        // Cancel the earlier job and drop its pending target so a stale switch cannot finish after
        // this one.
        switchJob.value?.cancel()
        switchJob.value = null
        pendingTarget.value = null
        // The start time is passed to the coroutine for timing.
        val _perfI = SystemClock.uptimeMillis()
        // positions is shared with the coroutine, so slot 0 is zeroed before it starts.
        positions[0] = 0
        boundaryFlag.value = false
        // Chapter shown before the switch, for the log.
        val fromNow = chapterList.value?.current?.index
        Log.i(
            "ReaderPerf",
            "CHAPTER switch target=" + targetIndex + " enterFromEnd=" + enterFromEnd + " from=" + fromNow + " hasPendingBoundary=" + pendingBoundaries.keys
        )
        scope.launch {
            with(
                ChapterSwitchCoroutine(
                    readingSettings,
                    chapter,
                    context,
                    settingsState,
                    enterFromEnd,
                    flag2,
                    database,
                    pendingBoundaries,
                    view,
                    _perfI,
                    positions,
                    request,
                    globalSettingsState,
                    defaultSettingsState,
                    overridesState,
                    defaultOverridesState,
                    containerState,
                    pageState,
                    loadingState,
                    pageCountState,
                    pageCounter,
                    destinationState,
                    flag,
                    scrollOffsetState,
                    menuState,
                    overlayState,
                    scrubbingState,
                    restoringState,
                    listState,
                    scrollbarState,
                    linkState,
                    linkViewState,
                    chapterList,
                    spreadCounter,
                    firstPageCounter,
                    inputSourceState,
                    provider,
                    scope,
                    config,
                    targetPageState,
                    readyState,
                    lastPageState,
                    switching,
                    startPageState,
                    endPageState,
                    visiblePageState
                )
            ) { invoke() }
        }
    }

    fun applyReaderConfig(
        context: Context,
        provider: ChapterProvider,
        config: PageConfig,
        fullscreenFlag: MutableState<Boolean>,
        toggleFlag: MutableState<Boolean>,
        modeName: MutableState<String?>,
        customStyle: MutableState<String?>,
        reserved: Boolean,
        containerRef: MutableState<ReaderContainerView?>,
        globals: GlobalSettings,
        overrides: BookOverrides?,
    ) {
        // Push the config deadline 1.5 s ahead.
        config.setDeadline(System.currentTimeMillis() + 1500)
        // Compute effective settings with book overrides applied
        val Value_consecutiveSwipeSave = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
        val readerManager = PrefsHolder(context)
        val effectiveSettings = SettingsMerger.buildState(
            globals,
            overrides,
            Value_consecutiveSwipeSave,
            fullscreenFlag.value,
            readerManager.prefs.getBoolean("volume_key_turn", false)
        )
        val persistNoteSizeOne = effectiveSettings.bubbleRead
        val persistNoteSizeTwo = effectiveSettings.panelRead
        val effReadingMode = effectiveSettings.direction
        // This sets the filter through ScaleModeHolder before the container gets its settings,
        // even when no container is present.
        ScaleModeHolder.setMode(DownscaleFilter.fromString(effectiveSettings.downscaleFilter))

        var readerSettingsResult = FlipConfigMapper.toFlipConfig(effectiveSettings)

        val pageTurnStyle = readerSettingsResult.pageTurnMode
        // This is true only with the toggle on, mode "cinematic", a non-vertical direction, and
        // both bubble and panel read off.
        val windowContext = if (readToggleState(toggleFlag) && modeName.value == "cinematic" &&
            effReadingMode != "vertical" && !persistNoteSizeTwo && !persistNoteSizeOne
        ) {
            true
        } else {
            false
        }

        // Curl, flip and ripple turns fall back to a slide here.
        val overrideAppliesModeSwitch = (persistNoteSizeTwo && !persistNoteSizeOne || windowContext) &&
            effReadingMode != "vertical"
        if (overrideAppliesModeSwitch && (pageTurnStyle == FlipStyle.CURL || pageTurnStyle == FlipStyle.FLIP || pageTurnStyle == FlipStyle.RIPPLE)) {
            readerSettingsResult = readerSettingsResult.copy(pageTurnMode = FlipStyle.SLIDE)
        } else if (toggleFlag.value && modeName.value == "custom" && !overrideAppliesModeSwitch && !persistNoteSizeOne) {
            readerSettingsResult = readerSettingsResult.copy(pageTurnMode = FlipStyle.parse(customStyle.value) ?: pageTurnStyle)
        }

        // This runs after every other rule, so reserved forces NONE whatever cinematic, custom or
        // the fallback chose.
        if (reserved) {
            readerSettingsResult = readerSettingsResult.copy(pageTurnMode = FlipStyle.NONE)
        }
        // Only CURL carries the provider's reader mode. With no container the computed settings
        // are dropped.
        containerRef.value?.applySettings(
            if (readerSettingsResult.pageTurnMode == FlipStyle.CURL) {
                readerSettingsResult.copy(readerMode = provider.readerMode)
            } else {
                readerSettingsResult
            }
        )
    }

    fun setFlag(state: MutableState<Boolean>, value: Boolean) {
        state.value = value
    }

    fun toOriginalPage(state: MutableState<PageSource?>, index: Int): Int {
        // Only a SpreadRenderer remaps. A null or other source returns the index unchanged.
        return (state.value as? SpreadRenderer)?.convertToOriginalPage(index) ?: index
    }

    fun updateGlobalSettings(
        context: Context,
        globalsState: MutableState<GlobalSettings>,
        overridesState: MutableState<BookOverrides?>,
        provider: ChapterProvider,
        config: PageConfig,
        fullscreenFlag: MutableState<Boolean>,
        toggleFlag: MutableState<Boolean>,
        modeName: MutableState<String?>,
        customStyle: MutableState<String?>,
        reserved: Boolean,
        containerRef: MutableState<ReaderContainerView?>,
        globals: GlobalSettings,
    ) {
        // State is updated and saved before applying. applyReaderConfig reads the current
        // overrides from overridesState.
        globalsState.value = globals
        GlobalSettingsStore.save(context, globals)
        applyReaderConfig(
            context,
            provider,
            config,
            fullscreenFlag,
            toggleFlag,
            modeName,
            customStyle,
            reserved,
            containerRef,
            globals,
            overridesState.value
        )
    }

    fun readGlobalSettings(state: MutableState<GlobalSettings>): GlobalSettings {
        return state.value
    }

    suspend fun detectWebtoon(request: LoadRequest?, context: Context, source: PageSource): Boolean {
        // Online documents skip the local cache. The document id comes from a DocumentLoadRequest
        // when there is one, otherwise from the source.
        if (source is OnlineDocument) {
            val documentId = (request as? DocumentLoadRequest)?.documentId ?: source.id
            return OnlineWebtoon.detect(source, documentId)
        }
        // Results are cached per document id and page count; 0 when the count can't be read.
        val pageCount = runCatching { source.pageCount() }.getOrDefault(0)
        // Example key: id "abc" with 12 pages gives "abc|12". If the page count changes, the key
        // changes, so the old result is not reused.
        val key = source.id + "|" + pageCount
        val stored = context.getSharedPreferences("webtoon_detect", Context.MODE_PRIVATE).getString("results", null)
        val cached: Boolean? = if (stored == null) null else WebtoonResultCodec.parse(stored)[key]
        if (cached != null) {
            return cached
        }
        val result = WebtoonDetector.detect(source)
        // The stored string is read again after detection, not reused from above, so results saved
        // in between are kept.
        val sharedPreferences = context.getSharedPreferences("webtoon_detect", Context.MODE_PRIVATE)
        val editor = sharedPreferences.edit()
        val map = WebtoonResultCodec.parse(sharedPreferences.getString("results", null))
        // Removing before putting sends an existing key to the end. The oldest-first eviction
        // below depends on the parsed map iterating in insertion order.
        for ((entryKey, entryValue) in listOf(key to result)) {
            map.remove(entryKey)
            map[entryKey] = entryValue
        }
        // Drop the oldest results beyond 600.
        while (map.size > 600) {
            map.remove(map.keys.first())
        }
        // This is stored as one "key=value" line per entry, for example "abc|12=true". apply()
        // does not wait for the write to finish.
        editor.putString("results", map.entries.joinToString("\n") { it.key + "=" + it.value }).apply()
        return result
    }

    fun prepareBoundarySpread(
        map: Map<Int, BoundaryEntry>,
        scope: kotlinx.coroutines.CoroutineScope,
        chapterState: MutableState<ChapterList?>,
        rendererState: MutableState<ReaderContainerView?>,
        readingSettings: ReadingSettings,
        view: View,
        context: Context,
        flag: Boolean,
        settingsState: MutableState<GlobalSettings?>,
        globalSettingsState: MutableState<GlobalSettings?>,
        overridesState: MutableState<BookOverrides?>,
        defaultOverridesState: MutableState<BookOverrides?>,
        containerState: MutableState<ReaderContainerView?>,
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
        // There is nothing to prepare without a chapter list or a neighbour in the requested
        // direction.
        val cur = chapterState.value ?: return
        val target = (if (forward) cur.next else cur.prev) ?: return
        // Reuse a bitmap already captured for this chapter and direction.
        val hit = map[target.index]?.takeIf { it.forward == forward }
        if (hit != null) {
            rendererState.value?.setBoundaryPreview(forward, hit.bitmap, hit.split)
            return
        }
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

    fun isReadingActiveAndSwipe(state: MutableState<Boolean>): Boolean {
        return state.value
    }

	fun rearmAdjacent(
        map: MutableMap<Int, BoundaryEntry>,
        chapterState: MutableState<ChapterList?>,
        rendererState: MutableState<ReaderContainerView?>,
    ) {
        val cl = chapterState.value
        if (cl == null) {
            // No chapter list: clear all entries and both preview slots.
            map.clear()
            rendererState.value?.setBoundaryPreview(true, null, null)
            rendererState.value?.setBoundaryPreview(false, null, null)
            return
        }
        val nextChapter = cl.next
        val prevChapter = cl.prev
        val currentChapterIndex = cl.current.index
        // Keep only entries within one chapter of the current one.
        var keepForward: Bitmap? = null
        var keepForwardSplit: Float? = null
        var keepBackward: Bitmap? = null
        var keepBackwardSplit: Float? = null
        val iterator = map.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next()
            // With current index 5, entries 4, 5 and 6 survive and 7 is removed. A surviving entry
            // that is not the next chapter going forward or the previous one going backward stays
            // in the map but is not shown.
            if (Math.abs(entry.key - currentChapterIndex) <= 1) {
                val forward = entry.value.forward
                val split = entry.value.split
                val bitmap = entry.value.bitmap
                if (forward && nextChapter != null && entry.key == nextChapter.index) {
                    keepForward = bitmap
                    keepForwardSplit = split
                } else if (!forward && prevChapter != null && entry.key == prevChapter.index) {
                    keepBackward = bitmap
                    keepBackwardSplit = split
                }
            } else {
                iterator.remove()
            }
        }
        // Both slots are always set. A direction with no matching entry gets null, which clears
        // any preview left from the previous chapter.
        rendererState.value?.setBoundaryPreview(true, keepForward, keepForwardSplit)
        rendererState.value?.setBoundaryPreview(false, keepBackward, keepBackwardSplit)
        Log.i("ReaderPerf", "BOUNDARY rearm cur=" + currentChapterIndex + " next=" + nextChapter?.index + ":" + (keepForward != null) + " prev=" + prevChapter?.index + ":" + (keepBackward != null) + " kept=" + map.keys)
    }

    fun getThemeBackgroundColor(info: PageLayoutInfo): Int {
        // A null or unknown background falls back to black. Gray (48, 48, 48) matches 0xFF303030
        // in getThemeBackgroundComposeColor, so keep the two in step.
        return when (info.background) {
            "white" -> Color.WHITE
            "gray" -> Color.rgb(48, 48, 48)
            else -> Color.BLACK
        }
    }

    fun getActiveJob(state: MutableState<Boolean>): Boolean {
        return state.value
    }

    /**
     * This maps a page index from the source's layout to the target's by going through the
     * original page numbering. A side that is not a SpreadRenderer uses the index as is.
     */
    fun getVisibleCount(source: PageSource?, target: PageSource?, index: Int): Int {
        var page = index
        val sourceSpread = source as? SpreadRenderer
        if (sourceSpread != null) {
            page = sourceSpread.convertToOriginalPage(page)
        }
        return (target as? SpreadRenderer)?.convertFromOriginalPage(page) ?: page
    }

    fun getThemeBackgroundComposeColor(info: PageLayoutInfo): ComposeColor {
        return when (info.background) {
            "white" -> ComposeColor.White
            "gray" -> ComposeColor(0xFF303030)
            else -> ComposeColor.Black
        }
    }

    fun isFlagSet(state: MutableState<Boolean>): Boolean {
        return state.value
    }
}
