/*
 * Reacts to each settled page of the reader. Unless turns are suppressed, it stores the page,
 * notifies the focus controller, triggers boundary prefetch and enforces per-feature page limits
 * while TrialLimiter reports an active trial; it then clears activity flags whose deadlines have
 * passed, prefetches neighbouring chapters and records progress. Nearly all of its state arrives
 * as Compose state holders from the caller, so it reads and writes the same values the UI
 * observes. Because it implements (Int) -> Unit, an instance can be passed directly as the
 * page-turn callback.
 */
package unnamed

import android.content.Context
import android.util.Log

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import unnamed.PageInfo2 as ReaderSession
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 翻页事件处理（onPageTurn 回调）
 */
class PageTurnHandler(
    private val focusController: ReaderFocusController,
    private val effectiveSettings: MutableState<EffectiveReaderSettings>,
    private val context: Context,
    private val panelLoading: MutableState<Boolean>,
    private val panelPending: MutableState<Boolean>,
    private val readingSettings: ReadingSettingsViewModel,
    private val suppressed: MutableState<Boolean>,
    private val pageHistory: MutableIntState,
    private val readerState: ChapterProvider,
    private val scope: CoroutineScope,
    private val pageSource: MutableState<PageSource?>,
    private val pageLayout: MutableState<PageRenderer?>,
    private val pageIndex: IntState,
    private val viewBounds: MutableState<BookReaderSettings?>,
    private val screenSize: MutableState<ReaderPrefs>,
    private val viewPortState: MutableState<Boolean>,
    private val settleTimer: PageConfig,
    private val displayMode: MutableState<Boolean>,
    private val toggleState: MutableState<String?>,
    private val visibleState: MutableState<String?>,
    private val isLandscape: Boolean,
    private val sharpCounter: MutableIntState,
    private val panelCounter: MutableIntState,
    private val colorizeCounter: MutableIntState,
    private val pageCache: MutableState<Boolean>,
    private val database: AppDatabase,
    private val bookId: String,
    private val sharpActive: MutableState<Boolean>,
    private val cooldownTimer: PageConfig,
    private val panelActive: MutableState<Boolean>,
    private val colorizeActive: MutableState<Boolean>,
    private val pageFlowState: MutableState<ChapterList?>,
    private val pageSettings: MutableState<ReaderSession?>,
    private val loadRequest: LoadRequest
) : (Int) -> Unit {

    // Runs on the caller's thread, so every step starts synchronously in the order written,
    // including the settings updates. Only the chapter prefetch near the end moves its work onto
    // Dispatchers.Default.
    override fun invoke(page: Int) {
        Log.i("ReaderPerf", "PAGETURN page=$page")
        // Returning here skips everything below, so a suppressed turn neither updates pageHistory
        // nor queues a progress sync.
        if (suppressed.value) return  // 被抑制时忽略本次翻页
        pageHistory.intValue = page
        Log.i("PanelLoad", "settle page=$page")
        // 通知焦点控制器本页已稳定
        focusController.onPageSettled(page)
        // 边界预取
        ChapterNavigator.renderedPagePrefetch(
            readerState, scope, pageSource, pageLayout, context,
            pageIndex, viewBounds, screenSize, viewPortState, settleTimer,
            displayMode, toggleState, visibleState, isLandscape
        )

        // 试用限制：超分/分镜/气泡/上色每页计数，≥9 页自动关闭并 toast
        if (TrialLimiter.isTrialActive) {
            val settings = effectiveSettings.value
            val electronStyle = settings.superResolution
            // Only pages read with super-resolution on and a model other than "sharp" are counted.
            // Starting from zero, the ninth such page brings the counter to 9, records the "sr"
            // cooldown and switches the level to "sharp" through applySettingsUpdate.
            if (electronStyle && settings.srModel != "sharp") {
                sharpCounter.intValue++
                if (sharpCounter.intValue >= 9) {
                    TrialLimiter.recordCooldown(context, "sr")
                    ChapterNavigator.applySettingsUpdate(context = context, scope = scope, liveSettingsRef = viewBounds, readerPrefs = screenSize, spreads2dGen = sharpCounter, spreads3dGen = panelCounter, fileFingerprint = colorizeCounter, screenCount = pageCache, dao = database, book = bookId, boundaryGen = readerState, pageProgress = settleTimer, pageStateA = viewPortState, pageStateB = displayMode, pageStateC = toggleState, pageStateD = visibleState, nightMode = isLandscape, pageStateE = pageLayout, superResolutionLevel = "sharp")
                    TrialLimiter.showToast(context, "仲夏版：超分高档位最多连续阅读9页，已切回锐化（10 分钟后可重开）")
                }
            }
            // Either flag alone counts the page, so panel loading and a pending panel request
            // share one counter.
            if (panelLoading.value || panelPending.value) {
                panelCounter.intValue++
                if (panelCounter.intValue >= 9) {
                    TrialLimiter.recordCooldown(context, "panel")
                    // When a panel request is only pending and not loading, the preset panel
                    // option is turned off; otherwise panel reading itself is turned off.
                    if (panelPending.value && !panelLoading.value) {
                        ChapterNavigator.applySettingsUpdate(context = context, scope = scope, liveSettingsRef = viewBounds, readerPrefs = screenSize, spreads2dGen = sharpCounter, spreads3dGen = panelCounter, fileFingerprint = colorizeCounter, screenCount = pageCache, dao = database, book = bookId, boundaryGen = readerState, pageProgress = settleTimer, pageStateA = viewPortState, pageStateB = displayMode, pageStateC = toggleState, pageStateD = visibleState, nightMode = isLandscape, pageStateE = pageLayout, presetPanels = false)
                    } else {
                        ChapterNavigator.applySettingsUpdate(context = context, scope = scope, liveSettingsRef = viewBounds, readerPrefs = screenSize, spreads2dGen = sharpCounter, spreads3dGen = panelCounter, fileFingerprint = colorizeCounter, screenCount = pageCache, dao = database, book = bookId, boundaryGen = readerState, pageProgress = settleTimer, pageStateA = viewPortState, pageStateB = displayMode, pageStateC = toggleState, pageStateD = visibleState, nightMode = isLandscape, pageStateE = pageLayout, panelReading = false)
                    }
                    TrialLimiter.showToast(context, "仲夏版：分镜/气泡阅读最多阅读9页，已自动关闭（10 分钟后可重开）")
                }
            }
            // Colorize pages have their own counter, so the three limits trip independently.
            // Reaching 9 records the "colorize" cooldown and clears presetSys.
            if (settings.aiColorize) {
                colorizeCounter.intValue++
                if (colorizeCounter.intValue >= 9) {
                    TrialLimiter.recordCooldown(context, "colorize")
                    ChapterNavigator.applySettingsUpdate(context = context, scope = scope, liveSettingsRef = viewBounds, readerPrefs = screenSize, spreads2dGen = sharpCounter, spreads3dGen = panelCounter, fileFingerprint = colorizeCounter, screenCount = pageCache, dao = database, book = bookId, boundaryGen = readerState, pageProgress = settleTimer, pageStateA = viewPortState, pageStateB = displayMode, pageStateC = toggleState, pageStateD = visibleState, nightMode = isLandscape, pageStateE = pageLayout, presetSys = false)
                    TrialLimiter.showToast(context, "仲夏版：AI 上色最多连续阅读9页，已自动关闭（10 分钟后可重开）")
                }
            }
        }

        // 稳定期结束后复位各激活标记
        val inSettle = System.currentTimeMillis() < settleTimer.value
        // settleTimer and cooldownTimer are compared with currentTimeMillis, so their values act
        // as wall-clock deadlines in milliseconds. sharpActive must also wait for cooldownTimer,
        // while the panel and colorize flags wait only for the settle deadline. Example: with a
        // settle deadline of 1000, a cooldown of 5000 and a current time of 3000, panelActive and
        // colorizeActive are cleared but sharpActive stays set.
        if (sharpActive.value && !inSettle && System.currentTimeMillis() >= cooldownTimer.value) sharpActive.value = false
        if (panelActive.value && !inSettle) panelActive.value = false
        if (colorizeActive.value && !inSettle) colorizeActive.value = false

        // 翻页时预取前后章节
        (pageSource.value as? PaginatedSource)?.let { source ->
            scope.launch(Dispatchers.Default) {
                // The next chapter is requested first and the previous one 200 ms later, both
                // keyed by the source's current file index. Sources that are not PaginatedSource
                // skip chapter prefetch entirely.
                PageAnalyzer.prefetchChapter(dispatcher = source.dispatcher, currentFile = source.index, isNext = true)
                delay(200)
                PageAnalyzer.prefetchChapter(dispatcher = source.dispatcher, currentFile = source.index, isNext = false)
            }
        }

        // 记录翻页
        val p = pageFlowState.value
        val s = pageSettings.value
        // Recording the turn and refreshing page info need both pageFlowState and pageSettings.
        // The progress sync below is queued even when either is null, and trySend does not suspend
        // to wait for room in the channel.
        if (p != null && s != null) {
            // from is the settled page passed to invoke, while to is whatever pageIndex holds when
            // this line runs.
            readingSettings.recordPageTurn(uid = p, firstIndex = s, from = page, to = pageIndex.intValue)
            readingSettings.refreshPageInfo(uid = p, firstIndex = s, page = page)
        }
        // 投递阅读进度同步任务
        SyncAgent.channel.trySend(ReadProgressSyncer(s, database, page, loadRequest, p, pageSource as AnyMutableState, pageIndex))

    }
}
