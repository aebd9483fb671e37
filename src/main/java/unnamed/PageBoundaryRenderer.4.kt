package unnamed

import android.content.Context
import android.util.Log
import android.view.View
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.IntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brabenia.reader.app.online.OnlineReadingStore
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope

/**
 * This object holds no state of its own. Every value it reads or changes lives in the caller's
 * MutableState and IntState holders.
 */
object PageBoundaryRenderer {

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
        // Double pages are never used in the SINGLE layout or in vertical direction. They are also
        // off whenever isPageTurning reports true for hasEverSeenNonVertical.
        val isDouble = layout != DisplayMode.SINGLE && settings.doublePage &&
            settingsDirection != "vertical" && !isPageTurning(hasEverSeenNonVertical)
        val verticalMode = settings.pageTurnMode
        val isHorizontal = verticalMode == FlipStyle.SLIDE || verticalMode == FlipStyle.NONE
        // && binds tighter than ||, so this is isDouble || (isPageTurning && !splitSpreads). Split
        // spreads only cancel the page-turning case, never double-page mode.
        val needsSeamless = isDouble || isPageTurning(hasEverSeenNonVertical) && !settings.splitSpreads
        // The navigation value is computed only for the READING layout. Every other layout passes
        // null.
        val navDir = if (layout == DisplayMode.READING) computeReadingRatio(context, settings) else null
        // Auto-crop survives a seamless layout only when the flip style is SLIDE or NONE.
        // Double-page with any other flip style crops nothing, while a non-seamless layout crops
        // whenever autoCrop is on.
        val needsCrop = settings.autoCrop && (!needsSeamless || isHorizontal)
        val layoutNeeds = settings.autoCrop && isHorizontal
        val shouldSplit = settings.splitSpreads
        // The independent-cover setting counts only while no cover value is cached. Once a value
        // is cached, it decides dualStart below instead.
        val pinnedCoverPage = cachedCoverRes.value == null && settings.independentCover
        // An explicit pair offset disables the computed pair start.
        var dualStart = 0
        // With vm unset, a cached cover value of 1 starts pairs at 2, any other cached value
        // starts them at 1, and no cached value falls back to settings.dualPairStart. With vm set,
        // vm's value goes out as contentPriority instead.
        if (vm.value == null) {
            val pair = cachedCoverRes.value
            dualStart = if (pair != null) {
                if (pair == 1) 2 else 1
            } else settings.dualPairStart
        }
        // -1 is sent whenever vm is unset.
        val contentPriority = vm.value ?: -1
        val rtlMode = settingsDirection == "rtl"
        // Any comicMode other than "western", including an unrecognised one, passes true.
        val aspectRatio = settings.comicMode != "western"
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

    fun resetFlagsAndUpdate(
        pendingEntryReset: MutableState<Boolean>,
        pendingScrollSync: MutableState<Boolean>,
        pendingReflow: MutableState<Boolean>,
        config: MutableState<BasicSettings>,
        engineRef: MutableState<BookOverrides>,
        context: Context,
        load: ChapterProvider,
        state: PageConfig,
        effectiveSettings: MutableState<Any?>,
        hasEverSeenNonVertical: MutableState<Any?>,
        viewerRef: MutableState<Any?>,
        autoTurn: Boolean,
        userOverrides: MutableState<Any?>
    ) {
        val needsReset = pendingEntryReset.value
        if (!needsReset) return
        // The three flags are cleared before applyReaderConfig runs, so one request applies the
        // config once. applyReaderConfig receives pendingEntryReset and may raise it again.
        pendingEntryReset.value = false
        pendingScrollSync.value = false
        pendingReflow.value = false

        val cfg = config.value
        applyReaderConfig(
            context, load, state,
            effectiveSettings, pendingEntryReset, hasEverSeenNonVertical,
            viewerRef, autoTurn, userOverrides,
            cfg, engineRef.value
        )
    }

    /**
     * Reading intValue inside composition subscribes the caller to the counter, so a change
     * triggers recomposition.
     */
    fun getTotalPages(counter: IntState): Int = counter.intValue

    fun syncOnlineReading(
        request: LoadRequest,
        database: AppDatabase,
        chapterIndex: Int,
        chapterHref: String,
        depth: Int
    ) {
        // Only online requests with a current store entry are recorded. Anything else returns
        // without queuing work.
        val onlineRequest = request as? OnlineLoadRequest ?: return
        val entry = OnlineReadingStore.currentEntry() ?: return
        val bookTitle = entry.bookTitle
        // A blank stored title, including one of only whitespace, falls back to the request's
        // title.
        val title = if (bookTitle.isBlank()) onlineRequest.title else bookTitle
        // trySend does not suspend, so the caller never waits for recordOnlineProgress to run.
        BackgroundWork.queue.trySend {
            recordOnlineProgress(database, onlineRequest, title, entry, chapterIndex, chapterHref, depth)
        }
    }

    fun navigateIfReady(
        chapterListState: MutableState<ChapterList?>,
        hintMessage: MutableState<String?>,
        pageOffsets: IntArray,
        pageCache: Map<*, *>,
        coroutineScope: CoroutineScope,
        isLoading: MutableState<Any?>,
        recentlyOpenedBookId: MutableState<Any?>,
        hasActuallyMoved: MutableState<Any?>,
        pageMovedTimeNs: MutableState<Any?>,
        readerPrefs: SettingsInput,
        context: Context,
        prefs: MutableState<Any?>,
        database: AppDatabase,
        view: View,
        request: LoadRequest,
        readerSettingsInput: MutableState<Any?>,
        pageSnapshot: MutableState<Any?>,
        autoTurnPending: MutableState<Any?>,
        bgRefreshTrigger: MutableState<Any?>,
        pendingScrollSync: MutableState<Any?>,
        pendingReflow: MutableState<Any?>,
        hasEverSeenNonVertical: MutableState<Any?>,
        pendingEntryReset: MutableState<Any?>,
        chapterSize: IntState,
        overlaysDisabledFrames: MutableState<Any?>,
        autoTurn: Boolean,
        snapInSecondPage: MutableState<Any?>,
        hideLoadingOnPageTurn: MutableState<Any?>,
        wasBackgroundCleared: MutableState<Any?>,
        lastNavigationDoublePage: MutableState<Any?>,
        onlineClearedFrames: MutableState<Any?>,
        pageLabel: MutableState<Any?>,
        transitionStartTimeNs: MutableState<Any?>,
        boundaryTimeNs: MutableState<Any?>,
        isListening: MutableState<Any?>,
        currentPageIndex: IntState,
        totalPages: IntState,
        pageTurnerState: MutableState<PageTurner?>,
        chapterNav: ChapterProvider,
        readerSettings: PageConfig,
        recognizedText: MutableState<Any?>,
        speechOrientation: MutableState<Any?>,
        speechParagraphIndex: MutableState<Any?>,
        speechState: MutableState<Any?>,
        mainHandler: MutableState<Any?>,
        scrollPx: MutableState<Any?>,
        forward: Boolean
    ) {
        // Taps before the chapter list is loaded are dropped and show no hint.
        val chaptersList = chapterListState.value ?: return
        val target = if (forward) {
            chaptersList.next
        } else {
            chaptersList.prev
        }
        if (target == null) {
            val hint = if (forward) "结束了！我的朋友" else "前面没有了哦"
            // Cleared first so the same hint shows again on a repeated tap.
            hintMessage.value = null
            hintMessage.value = hint
            return
        }
        // The flag is true when moving back. turnPageAt passes the same value, true with prev and
        // false with next.
        val fromForward = !forward
        navigateToTarget(
            pageOffsets, pageCache, coroutineScope, isLoading,
            recentlyOpenedBookId, hasActuallyMoved, pageMovedTimeNs,
            chapterListState, readerPrefs, context, prefs, database, view,
            request, readerSettingsInput, pageSnapshot, autoTurnPending, bgRefreshTrigger,
            pendingScrollSync, pendingReflow, hasEverSeenNonVertical,
            pendingEntryReset, chapterSize, overlaysDisabledFrames, autoTurn, snapInSecondPage,
            hideLoadingOnPageTurn, wasBackgroundCleared, lastNavigationDoublePage,
            onlineClearedFrames, pageLabel, transitionStartTimeNs, boundaryTimeNs, isListening,
            currentPageIndex, totalPages, pageTurnerState,
            chapterNav, readerSettings, recognizedText, speechOrientation, speechParagraphIndex,
            speechState, mainHandler, scrollPx,
            target, fromForward, false
        )
    }

    fun getChapterSize(counter: IntState): Int = counter.intValue

    /**
     * dark is the selected tab. Choosing a tab calls onKeyEvent with that tab's value.
     */
    @Composable
    fun <T> WeightedTextRow(
        label: String,
        values: List<T>,
        dark: T,
        labelWidth: Boolean = true,
        onKeyEvent: (T) -> Unit
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The fixed 76 dp width lines up the tabs of stacked rows at the same horizontal
            // position.
            Text(
                text = label,
                modifier = Modifier.width(76.dp),
                style = MaterialTheme.typography.bodyMedium
            )
            // labelWidth is passed as animateTransition, and the label keeps its fixed width
            // either way. The tabs take all the width left after the label.
            SegmentedTabs(
                tabs = values, selectedTab = dark,
                modifier = Modifier.weight(weight = 1f).fillMaxWidth(),
                animateTransition = labelWidth, onTabSelected = { onKeyEvent(it) }
            )
        }
    }

    fun turnPageAt(
        settingsState: MutableState<ReaderLayoutSettings>,
        currentPageIndex: IntState,
        pageTurnerState: MutableState<PageTurner?>,
        chapterListState: MutableState<ChapterList?>,
        pageOffsets: IntArray,
        pageCache: Map<*, *>,
        coroutineScope: CoroutineScope,
        isLoading: MutableState<Any?>,
        recentlyOpenedBookId: MutableState<Any?>,
        hasActuallyMoved: MutableState<Any?>,
        pageMovedTimeNs: MutableState<Any?>,
        readerPrefs: SettingsInput,
        context: Context,
        prefs: MutableState<Any?>,
        database: AppDatabase,
        view: View,
        request: LoadRequest,
        readerSettingsInput: MutableState<Any?>,
        pageSnapshot: MutableState<Any?>,
        autoTurnPending: MutableState<Any?>,
        bgRefreshTrigger: MutableState<Any?>,
        pendingScrollSync: MutableState<Any?>,
        pendingReflow: MutableState<Any?>,
        hasEverSeenNonVertical: MutableState<Any?>,
        pendingEntryReset: MutableState<Any?>,
        chapterSize: IntState,
        overlaysDisabledFrames: MutableState<Any?>,
        autoTurn: Boolean,
        snapInSecondPage: MutableState<Any?>,
        hideLoadingOnPageTurn: MutableState<Any?>,
        wasBackgroundCleared: MutableState<Any?>,
        lastNavigationDoublePage: MutableState<Any?>,
        onlineClearedFrames: MutableState<Any?>,
        pageLabel: MutableState<Any?>,
        transitionStartTimeNs: MutableState<Any?>,
        boundaryTimeNs: MutableState<Any?>,
        isListening: MutableState<Any?>,
        totalPages: IntState,
        chapterNav: ChapterProvider,
        readerSettings: PageConfig,
        recognizedText: MutableState<Any?>,
        speechOrientation: MutableState<Any?>,
        speechParagraphIndex: MutableState<Any?>,
        speechState: MutableState<Any?>,
        mainHandler: MutableState<Any?>,
        scrollPx: MutableState<Any?>,
        hintMessage: MutableState<String?>,
        forward: Boolean,
        pageIndex: Int
    ) {
        // In vertical direction page indices are ignored. A tap either scrolls the current view or
        // moves straight to a neighbouring chapter, with no transition animation.
        val isVertical = settingsState.value.direction == "vertical"
        if (isVertical) {
            val pageTurner = pageTurnerState.value
            if (pageTurner != null) {
                val scrollView = pageTurner.pageView as? ScrollPageView
                // The scrolling view consumes the tap while it can still scroll.
                if (scrollView != null && scrollView.scrollPage(forward)) {
                    return
                }
            }
            // Reached when there is no page turner, its view is not a ScrollPageView, or the view
            // could not scroll further.
            val chapters = chapterListState.value
            if (forward) {
                val next = chapters?.next
                if (next != null) {
                    navigateToTarget(
                        pageOffsets, pageCache, coroutineScope, isLoading,
                        recentlyOpenedBookId, hasActuallyMoved, pageMovedTimeNs,
                        chapterListState, readerPrefs, context, prefs, database, view,
                        request, readerSettingsInput, pageSnapshot, autoTurnPending, bgRefreshTrigger,
                        pendingScrollSync, pendingReflow, hasEverSeenNonVertical,
                        pendingEntryReset, chapterSize, overlaysDisabledFrames, autoTurn, snapInSecondPage,
                        hideLoadingOnPageTurn, wasBackgroundCleared, lastNavigationDoublePage,
                        onlineClearedFrames, pageLabel, transitionStartTimeNs, boundaryTimeNs, isListening,
                        currentPageIndex, totalPages, pageTurnerState,
                        chapterNav, readerSettings, recognizedText, speechOrientation, speechParagraphIndex,
                        speechState, mainHandler, scrollPx,
                        next, false, false
                    )
                    return
                }
                hintMessage.value = null
                hintMessage.value = "结束了！我的朋友"
                return
            }
            val prev = chapters?.prev
            if (prev != null) {
                navigateToTarget(
                    pageOffsets, pageCache, coroutineScope, isLoading,
                    recentlyOpenedBookId, hasActuallyMoved, pageMovedTimeNs,
                    chapterListState, readerPrefs, context, prefs, database, view,
                    request, readerSettingsInput, pageSnapshot, autoTurnPending, bgRefreshTrigger,
                    pendingScrollSync, pendingReflow, hasEverSeenNonVertical,
                    pendingEntryReset, chapterSize, overlaysDisabledFrames, autoTurn, snapInSecondPage,
                    hideLoadingOnPageTurn, wasBackgroundCleared, lastNavigationDoublePage,
                    onlineClearedFrames, pageLabel, transitionStartTimeNs, boundaryTimeNs, isListening,
                    currentPageIndex, totalPages, pageTurnerState,
                    chapterNav, readerSettings, recognizedText, speechOrientation, speechParagraphIndex,
                    speechState, mainHandler, scrollPx,
                    prev, true, false
                )
                return
            }
            hintMessage.value = null
            hintMessage.value = "前面没有了哦"
            return
        }
        val chapters = chapterListState.value
        if (forward) {
            val pageCount = totalPages.intValue
            val hasNext = chapters?.next != null
            // Example: with 5 pages, indices 0 to 3 turn to the next page. Index 4 starts the
            // chapter transition if a next chapter exists and shows the end hint otherwise.
            var action = TapAction.LAST_PAGE_HINT
            // A page count of zero or less means pages are not laid out yet. The tap can then only
            // move to the next chapter or show the end hint, never turn a page.
            if (pageCount <= 0) {
                if (hasNext) {
                    action = TapAction.NEXT_CHAPTER_TRANSITION
                }
            } else if (pageIndex < pageCount - 1) {
                action = TapAction.NEXT_PAGE
            } else if (hasNext) {
                action = TapAction.NEXT_CHAPTER_TRANSITION
            }
            when (action) {
                TapAction.NEXT_PAGE -> pageTurnerState.value?.nextPage()
                TapAction.NEXT_CHAPTER_TRANSITION -> {
                    val pageTurner = pageTurnerState.value
                    // With no turner, or a turner that refuses the transition, the tap falls back
                    // to an immediate chapter switch without animation.
                    if (pageTurner == null || !pageTurner.startChapterTransition(true)) {
                        Log.i("ReaderPerf", "BOUNDARY tap fwd=true → direct switch (no anim)")
                        val next = chapters?.next
                        // chapters was read once above, so this checks the same list that set
                        // hasNext.
                        if (next != null) {
                            navigateToTarget(
                                pageOffsets, pageCache, coroutineScope, isLoading,
                                recentlyOpenedBookId, hasActuallyMoved, pageMovedTimeNs,
                                chapterListState, readerPrefs, context, prefs, database, view,
                                request, readerSettingsInput, pageSnapshot, autoTurnPending, bgRefreshTrigger,
                                pendingScrollSync, pendingReflow, hasEverSeenNonVertical,
                                pendingEntryReset, chapterSize, overlaysDisabledFrames, autoTurn, snapInSecondPage,
                                hideLoadingOnPageTurn, wasBackgroundCleared, lastNavigationDoublePage,
                                onlineClearedFrames, pageLabel, transitionStartTimeNs, boundaryTimeNs, isListening,
                                currentPageIndex, totalPages, pageTurnerState,
                                chapterNav, readerSettings, recognizedText, speechOrientation, speechParagraphIndex,
                                speechState, mainHandler, scrollPx,
                                next, false, false
                            )
                        }
                    }
                }
                TapAction.LAST_PAGE_HINT -> {
                    hintMessage.value = null
                    hintMessage.value = "结束了！我的朋友"
                }
                else -> {}
            }
        } else {
            val hasPrev = chapters?.prev != null
            // Backward taps never check the page count. Any index above 0 turns back one page,
            // even before pages are laid out.
            val action = if (pageIndex > 0) {
                TapAction.PREV_PAGE
            } else if (hasPrev) {
                TapAction.PREV_CHAPTER_TRANSITION
            } else {
                TapAction.NO_MOVE
            }
            when (action) {
                TapAction.PREV_PAGE -> pageTurnerState.value?.previousPage()
                TapAction.PREV_CHAPTER_TRANSITION -> {
                    val pageTurner = pageTurnerState.value
                    if (pageTurner == null || !pageTurner.startChapterTransition(false)) {
                        Log.i("ReaderPerf", "BOUNDARY tap fwd=false → direct switch (no anim)")
                        val prev = chapters?.prev
                        if (prev != null) {
                            navigateToTarget(
                                pageOffsets, pageCache, coroutineScope, isLoading,
                                recentlyOpenedBookId, hasActuallyMoved, pageMovedTimeNs,
                                chapterListState, readerPrefs, context, prefs, database, view,
                                request, readerSettingsInput, pageSnapshot, autoTurnPending, bgRefreshTrigger,
                                pendingScrollSync, pendingReflow, hasEverSeenNonVertical,
                                pendingEntryReset, chapterSize, overlaysDisabledFrames, autoTurn, snapInSecondPage,
                                hideLoadingOnPageTurn, wasBackgroundCleared, lastNavigationDoublePage,
                                onlineClearedFrames, pageLabel, transitionStartTimeNs, boundaryTimeNs, isListening,
                                currentPageIndex, totalPages, pageTurnerState,
                                chapterNav, readerSettings, recognizedText, speechOrientation, speechParagraphIndex,
                                speechState, mainHandler, scrollPx,
                                prev, true, false
                            )
                        }
                    }
                }
                TapAction.NO_MOVE -> {
                    hintMessage.value = null
                    hintMessage.value = "前面没有了哦"
                }
                else -> {}
            }
        }
    }

    fun getPageCount(counter: IntState): Int = counter.intValue

    @Composable
    fun AnimatedPageContent(
        visible: Boolean,
        shown: Int,
        duration: Int,
        pageMap: Map<String, Float>,
        onTap: () -> Unit,
        isThemeDark: Boolean,
        modifier: Modifier
    ) {
        // Entry fades and scales in over 120 ms. Exit only fades, over 100 ms.
        AnimatedVisibility(
            visible = visible,
            modifier = modifier,
            enter = fadeIn(animationSpec = tween(durationMillis = 120)) +
                scaleIn(animationSpec = tween(durationMillis = 120)),
            exit = fadeOut(animationSpec = tween(durationMillis = 100)),
            content = {
                PageThumbnailStrip(shown, duration, pageMap, onTap, isThemeDark)
            }
        )
    }

    fun turnPage(
        settingsState: MutableState<ReaderLayoutSettings>,
        currentPageIndex: IntState,
        pageTurnerState: MutableState<PageTurner?>,
        chapterListState: MutableState<ChapterList?>,
        pageOffsets: IntArray,
        pageCache: Map<*, *>,
        coroutineScope: CoroutineScope,
        isLoading: MutableState<Any?>,
        recentlyOpenedBookId: MutableState<Any?>,
        hasActuallyMoved: MutableState<Any?>,
        pageMovedTimeNs: MutableState<Any?>,
        readerPrefs: SettingsInput,
        context: Context,
        prefs: MutableState<Any?>,
        database: AppDatabase,
        view: View,
        request: LoadRequest,
        readerSettingsInput: MutableState<Any?>,
        pageSnapshot: MutableState<Any?>,
        autoTurnPending: MutableState<Any?>,
        bgRefreshTrigger: MutableState<Any?>,
        pendingScrollSync: MutableState<Any?>,
        pendingReflow: MutableState<Any?>,
        hasEverSeenNonVertical: MutableState<Any?>,
        pendingEntryReset: MutableState<Any?>,
        chapterSize: IntState,
        overlaysDisabledFrames: MutableState<Any?>,
        autoTurn: Boolean,
        snapInSecondPage: MutableState<Any?>,
        hideLoadingOnPageTurn: MutableState<Any?>,
        wasBackgroundCleared: MutableState<Any?>,
        lastNavigationDoublePage: MutableState<Any?>,
        onlineClearedFrames: MutableState<Any?>,
        pageLabel: MutableState<Any?>,
        transitionStartTimeNs: MutableState<Any?>,
        boundaryTimeNs: MutableState<Any?>,
        isListening: MutableState<Any?>,
        totalPages: IntState,
        chapterNav: ChapterProvider,
        readerSettings: PageConfig,
        recognizedText: MutableState<Any?>,
        speechOrientation: MutableState<Any?>,
        speechParagraphIndex: MutableState<Any?>,
        speechState: MutableState<Any?>,
        mainHandler: MutableState<Any?>,
        scrollPx: MutableState<Any?>,
        hintMessage: MutableState<String?>,
        forward: Boolean
    ) {
        // The index is read at call time, so the turn acts on whichever page index is current when
        // turnPage is called.
        turnPageAt(
            settingsState, currentPageIndex, pageTurnerState, chapterListState,
            pageOffsets, pageCache, coroutineScope, isLoading,
            recentlyOpenedBookId, hasActuallyMoved, pageMovedTimeNs,
            readerPrefs, context, prefs, database, view, request,
            readerSettingsInput, pageSnapshot, autoTurnPending, bgRefreshTrigger,
            pendingScrollSync, pendingReflow, hasEverSeenNonVertical, pendingEntryReset,
            chapterSize, overlaysDisabledFrames, autoTurn, snapInSecondPage,
            hideLoadingOnPageTurn, wasBackgroundCleared, lastNavigationDoublePage,
            onlineClearedFrames, pageLabel, transitionStartTimeNs, boundaryTimeNs, isListening,
            totalPages, chapterNav, readerSettings, recognizedText, speechOrientation,
            speechParagraphIndex, speechState, mainHandler, scrollPx, hintMessage, forward,
            currentPageIndex.intValue
        )
    }

    fun readString(state: MutableState<String?>): String? {
        return state.value
    }

    @Composable
    fun ScreenTransitionWrapper(
        isVisible: Boolean,
        transitionStyle: Boolean,
        onAnimatingChange: () -> Unit
    ) {
        // Emits no content.
    }

    fun readPageState(state: MutableState<PageSource?>): PageSource? {
        return state.value
    }

    fun readLongValue(state: MutableState<Long?>): Long? {
        return state.value
    }
}
