package unnamed

import android.content.res.Configuration
import androidx.compose.animation.AnimatedVisibility
import android.graphics.Bitmap
import androidx.compose.animation.expandIn
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkOut
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Slider
import kotlin.math.roundToInt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material3.IconButton
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.withContext
import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The reader screen (MainActivity's route `jb4`, `fx3.d` of the shrunk build; its own file did not
 * survive), written from its route and the parts it hosts: [book] is opened as
 * BookOpenWithPasswordCoroutine opens it, shown on a [PageRenderer] from [position]'s page,
 * each settled page goes through [PageTurnHandler] (trial counting, progress sync) and Back calls
 * [onBack]. A tap in the middle of the page shows its bars (the first commit's hosting screen is
 * missing, so they are hosted here): the top bar BookmarkToolbar (返回, the title, the bookmark button
 * with its long press's bookmark sheet, BookmarkSheet, the 更多 menu with the page as book or chapter
 * cover, auto-play (AutoRefreshTask), the chapter cache, 添加笔记 and a zip book's ZIP 读取诊断) and a bottom
 * bar of MenuIconContent's 目录 (the table of contents and bookmarks, ReaderPanelContent2) and 阅读设置
 * (the settings sheet, ChapterNavigator.ReaderSettingsSection); while it is shown, MainActivity's keys
 * turn its pages (ReaderKeyTargets). The book's bookmarks come from the database as they change.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Suppress("UNCHECKED_CAST")
@Composable
fun ReaderScreen(book: ReaderSettings, onBack: () -> Unit, position: OpenTarget?) {
    val context = LocalContext.current
    val view = LocalView.current
    val scope = rememberCoroutineScope()
    val database = remember { AppDatabase.baseMigration.getInstance(context) }
    val prefs = remember { mutableStateOf(SettingsStore.loadSettings(context.applicationContext)) }
    val overrides = remember { mutableStateOf<BookReaderSettings?>(null) }
    val document = remember { mutableStateOf<PageSource?>(null) }
    // The book as opened; the reader shows it laid out by the 画面处理 choices (SpreadRenderer).
    val opened = remember { mutableStateOf<PageSource?>(null) }
    val error = remember { mutableStateOf<String?>(null) }
    val page = remember { IntStateHolder(position?.page ?: 0) }
    val container = remember { PageRenderer(context) }
    val containerState = remember { mutableStateOf<PageRenderer?>(container) }
    val landscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    // The volume-key default is the app switch, as applyReaderConfig reads it; a book may override it.
    val volumeKeys = remember { AppSettings(context).prefs.getBoolean("volume_key_turn", false) }
    // The app's e-ink mode (the appearance settings' 墨水屏): the viewer and the settings sheet take it.
    val eink = remember { AppSettings(context).prefs.getBoolean("eink_mode", false) }
    val settings = BangumiSubjectApi.buildState(prefs.value, overrides.value, landscape, false, volumeKeys)
    val effective = remember { mutableStateOf(settings) }
    // The states the reader's commands share (a turn, a chapter switch, auto-play, the panel).
    val r = remember { ReaderStates() }
    // The count of pages read with a high SR mode (the trial's 9): PageTurnHandler counts, the sheet's 画质超分 card resets it.
    val srPages = remember { IntState(0) }
    // The same counts for panel reading and colorize (the sheet's 分镜 and AI 上色 switches reset them) and
    // whether panel reading is on, which PageTurnHandler counts.
    val panelPages = remember { IntState(0) }
    val colorizePages = remember { IntState(0) }
    val panelOn = remember { mutableStateOf(false) }
    // Whether bubble reading is on, which PageTurnHandler counts with panel reading.
    val bubbleOn = remember { mutableStateOf(false) }
    val focus = remember {
        ReaderFocusController(container, { forward: Any? -> if (forward == true) container.turnForward() else container.turnBackward() }, { _: Any?, _: Any? -> })
    }
    remember {
        val flag = { mutableStateOf(false) }
        PageTurnHandler(
            focus,
            effective, context, panelOn, bubbleOn, ReadingSettingsViewModel(), flag(), mutableIntStateOf(0), r.chapters, scope,
            document, containerState, page, overrides, prefs, flag(), r.config, flag(), mutableStateOf(null),
            mutableStateOf(null), false, srPages, panelPages, colorizePages, flag(), database,
            book.bookInfo()?.bookId ?: "", flag(), mutableLongStateOf(0L), flag(), flag(), r.chapterList,
            mutableStateOf(book.bookInfo()), book as LoadRequest,
        ).also { handler -> container.setOnPageChange { p -> page.intValue = p; handler(p) } }
    }
    val commands = remember {
        ReaderCommandHandler(
            r.loading, r.paused, r.syncing, r.retrying, r.chapterBlock, r.bookmarkBlock, r.progressBlock, r.offline, r.failed,
            r.pending, document, containerState, r.chapterList, r.hint, r.positions, r.boundaries, scope, r.switching,
            r.switchJob, r.target, r.boundary, r.settings, context, r.nextSource, database, view, book as LoadRequest,
            r.text(), r.text(), r.any(), r.source(), prefs, overrides, r.flag(), r.flag(), r.spread, r.viewport, false,
            r.any(), r.any(), r.any(), r.any(), r.flag(), r.text(), r.info, r.chapterTarget, page, r.totalPages, r.chapters,
            r.config, r.any(), r.any(), r.any(), r.flag(), r.flag(), r.errorCard,
        )
    }
    LaunchedEffect(settings) {
        effective.value = settings
        // Panel reading (the sheet's 分镜 card; not in webtoon reading): the focus controller steps
        // through the page's panels.
        panelOn.value = settings.panelRead && settings.direction != "vertical"
        bubbleOn.value = settings.bubbleRead
        focus.enabled = panelOn.value || bubbleOn.value
        // The page-turn mode picks the viewer (the curl turn has a viewer of its own), by the first
        // commit's rules (panel reading turns by sliding); the FlipConfig it hands PageRenderer carries
        // the zoom switches (hold zoom and its factor, double-tap zoom) to the viewer.
        PageBoundaryRenderer.applyReaderConfig(
            context, r.chapters, r.config, mutableStateOf(false), mutableStateOf(false), mutableStateOf(null), mutableStateOf(null),
            eink, containerState, prefs.value, overrides.value,
        )
        // The panel modes reach the viewer through the first commit's PlayerPanelUpdater: 沉浸式 and 电影式
        // hold the panel (immersive; 引导式 and 追焦式 leave panel reading on a manual zoom or swipe), 电影式
        // takes its transition (PanelReaderView: 0 wipe, 1 fade, 2 zoom, 4 mix), 追焦式 makes the view
        // follow the focus. No factor of the speed choices (慢, 中, 快) is told: the viewer keeps its own.
        // Its frame counter (the first argument) is read by nothing here.
        PlayerPanelUpdater(
            IntArray(1), panelOn.value && settings.panelMode in listOf("immersive", "cinematic"), settings.panelMode == "cinematic",
            listOf("wipe", "fade", "zoom").indexOf(settings.panelCine).let { if (it < 0) 4 else it },
            container.scrollViewer.panelSpeedFactor, settings.panelMode == "follow", panelOn,
        ).invoke(container)
    }
    // While the reader is shown, the activity's keys turn its pages (MainActivity.dispatchKeyEvent).
    DisposableEffect(container) {
        ReaderKeyTargets.reader = container
        ReaderKeyTargets.commands = { action -> commands.invoke(action) as Boolean }
        onDispose {
            if (ReaderKeyTargets.reader === container) {
                ReaderKeyTargets.reader = null
                ReaderKeyTargets.commands = null
            }
        }
    }
    // The password dialog's states: the password typed, the count of its submits (each opens the
    // book again), the dialog shown and its wrong-password title, the book's key under which a
    // remembered password is kept (book_passwords) and the remember choice.
    val password = remember { mutableStateOf<String?>(null) }
    val attempts = remember { mutableIntStateOf(0) }
    val asking = remember { mutableStateOf(false) }
    val wrongPassword = remember { mutableStateOf(false) }
    val passwordKey = remember { mutableStateOf(book.bookInfo()?.bookId) }
    val rememberPassword = remember { mutableStateOf(true) }
    // The open puts the book's chapters (its reader session) in the chapter list the panel and the commands read.
    LaunchedEffect(book, attempts.intValue) {
        val any = { mutableStateOf<Any?>(null) }
        BookOpenWithPasswordCoroutine(
            book, scope, context.applicationContext, mutableStateOf(null), mutableStateOf(true), any(), database, r.chapterList as MutableState<Any?>,
            password, passwordKey, prefs, mutableStateOf(overrides.value), mutableStateOf(false), opened, any(),
            mutableStateOf<Job?>(null), any(), mutableIntStateOf(0), asking, wrongPassword, passwordKey.value ?: "", error,
        )
    }
    if (asking.value) {
        BookPasswordDialog(wrongPassword.value, rememberPassword, { asking.value = false },
            ActionLambda(password, attempts, asking, wrongPassword, passwordKey, context, rememberPassword, 5.toByte()).let { submit -> { typed: String -> submit.invoke(typed); Unit } })
    }
    // The opened book is shown wrapped when its settings split, pair or crop pages; a change of those
    // choices lays the shown chapter out again at the same page of the book. The open position, like
    // progress and bookmarks, is the book's own page.
    LaunchedEffect(opened.value) {
        val book = opened.value ?: return@LaunchedEffect
        val shown = withContext(Dispatchers.IO) { SpreadRenderer.wrap(book, settings) }
        page.intValue = (shown as? SpreadRenderer)?.fromSourcePage(page.intValue) ?: page.intValue
        document.value = shown
    }
    val spreadOptions = SpreadOptions.of(settings)
    LaunchedEffect(spreadOptions) {
        val current = document.value ?: return@LaunchedEffect
        val shown = withContext(Dispatchers.IO) { SpreadRenderer.wrap(current, settings) }
        if (shown === current) return@LaunchedEffect
        val bookPage = (current as? SpreadRenderer)?.spreadIndex(page.intValue) ?: page.intValue
        page.intValue = (shown as? SpreadRenderer)?.fromSourcePage(bookPage) ?: bookPage
        document.value = shown
    }
    LaunchedEffect(document.value) {
        r.totalPages.intValue = document.value?.pageCount() ?: 0
    }
    // Bubble reading: BubbleLoader finds the shown document's speech bubbles and hands their
    // reading order to the focus controller, which steps through them as through panels. Panel reading
    // does the same through PanelLoader (the panel detector), made as ReaderLoadJob makes it (no strip
    // merge, no auto-resolved spreads); SpreadPartnerLoader reads the same loader.
    val bubbles = remember { mutableStateOf<BubbleLoader?>(null) }
    val panels = remember { mutableStateOf<PanelLoader?>(null) }
    LaunchedEffect(settings.bubbleRead, panelOn.value, settings.direction, document.value) {
        bubbles.value?.release()
        bubbles.value = null
        panels.value?.close()
        panels.value = null
        focus.listener = null
        val source = document.value
        if (settings.bubbleRead && source != null) {
            val loader = BubbleLoader(context.applicationContext, source, settings.direction == "rtl",
                { index: Int -> container.getCachedBitmap(index) }, { steps: List<*>, index: Int -> focus.onPanelsReady(steps, index) })
            bubbles.value = loader
            focus.listener = loader
        } else if (panelOn.value && source != null) {
            panels.value = PanelLoader(context.applicationContext, source, settings.direction == "rtl", false, false, null) { index: Int, steps: List<PanelStep> ->
                focus.onPanelsReady(steps, index)
            }
            focus.listener = panels.value
        }
        // The page shown settled before the loader was there: the controller asks it for the page's bubbles or panels now.
        if (focus.listener != null) focus.onPageSettled(page.intValue)
    }
    DisposableEffect(bubbles) { onDispose { bubbles.value?.release(); panels.value?.close() } }
    // Real-time super resolution of the shown page (colorize first while AI colorize's switch is on): each
    // settled page and each change of the settings runs BitmapLoadJob, which waits for the page the
    // viewer decoded, has it enhanced (ImageUpscaleTask over SuperResolutionManager) and swaps the
    // result in on its page view. The reader's session owns the SR engine while it is shown, as a
    // whole-book render takes it (BookCacheManager), and lets it go on leaving. Its results are kept in
    // memory only (no result folder of the reader is in the tree) and no offline manifest is read.
    val srSession = remember { PartnerInfo() }
    val colorizeSession = remember { ColorizeEngine.beginSession() }
    DisposableEffect(srSession) {
        SuperResolutionManager.generation.incrementAndGet()
        SuperResolutionManager.owner.getAndSet(srSession)?.released = true
        onDispose { SuperResolutionManager.release(srSession) }
    }
    val srPipeline = remember { ReaderSrStates() }
    // A panel or bubble window settling on a page view goes to SpreadPartnerLoader: the spread
    // partner's page is faded in where the window hangs past the page (the panel loader's spread spec;
    // none while it does not auto-resolve spreads), else, with super resolution on, the window is
    // rendered again, enhanced and faded over it.
    remember {
        container.scrollViewer.panelWindowSettled = SpreadPartnerLoader(
            scope, effective, panels, document, containerState, mutableIntStateOf(0), srSession,
            context.applicationContext, prefs,
        )
    }
    LaunchedEffect(page.intValue, settings, document.value) {
        BitmapLoadJob(
            settings, true, false, null, book, srPipeline.results, srPipeline.colorized, srPipeline.status, page, srPipeline.generation,
            document, context.applicationContext, srPipeline.cacheRoot, prefs, srPipeline.offline, r.totalPages, document,
            containerState, container, srPipeline.colorizeStatus, srPipeline.colorizeLabel, colorizeSession, srSession, srPipeline.info,
        ).run()
    }
    // A tap in the middle of the page shows or hides the reader's bars.
    val menuVisible = remember { mutableStateOf<Any?>(false) }
    val panelShown = remember { mutableStateOf(false) }
    val sheetVisible = remember { mutableStateOf<Any?>(false) }
    // The 分镜 card's 分镜预览 row asks for the panel preview of the page shown (PanelPreviewAction).
    val panelPreview = remember { mutableStateOf<Any?>(false) }
    // The bottom bar's 目录 and 阅读设置 open their panel; the bars hide with it.
    val barsShown = menuVisible.value == true
    LaunchedEffect(panelShown.value, sheetVisible.value) { if (panelShown.value || sheetVisible.value == true) menuVisible.value = false }
    val autoPlay = remember { mutableStateOf(false) }
    // What the bars show and hand on: the book's id (bookmarks need one), the open position (the 更多
    // menu shows once it is known), the chapter title under the book's, the bookmark count (the trial
    // caps it), the bookmark button's long-press request (BookmarkAction: the bookmark sheet,
    // BookmarkSheet) and the bookmark a tap selects on a bookmarked page (a tap elsewhere adds one,
    // AddBookmarkAction).
    val bookId = book.bookInfo()?.bookId
    // The book's own page shown (bookmarks keep it; SpreadRenderer numbers its pages otherwise).
    val documentState = document.let { it as MutableState<Any?> }
    val bookPage = logicalPageIndex(documentState, page.intValue)
    val barColor = Color.Black.copy(alpha = 0.8f)
    val noteStore = remember { CoverCache(context) }
    val position = remember { mutableStateOf<Any?>(null) }
    val subtitle = remember { mutableStateOf<Any?>(book.title) }
    val bookmarkCount = remember { mutableStateOf<Any?>(0) }
    val bookmarkRequest = remember { mutableStateOf<Any?>(false) }
    val selectedBookmark = remember { mutableStateOf<Any?>(null) }
    // 更多's ZIP 读取诊断 asks for the zip timing report's dialog.
    val zipDiagnostics = remember { mutableStateOf<Any?>(false) }
    val spreadAdjust = remember { mutableStateOf<Any?>(false) }
    LaunchedEffect(document.value, r.chapterList.value) {
        val index = r.chapterList.value?.index ?: book.bookInfo()?.chapterIndex ?: 0
        position.value = document.value?.let { PageInfo2(bookId, index) }
        subtitle.value = r.chapterList.value?.chapters?.getOrNull(index)?.title ?: book.title
    }
    LaunchedEffect(r.bookmarks.value) { bookmarkCount.value = r.bookmarks.value.size }
    // The book's stored bookmarks (the bar's bookmarked state and count, the panel's list), kept up
    // to date as they are added or removed.
    LaunchedEffect(bookId) {
        if (bookId != null) database.chapterDao().observeChapters(bookId).collect { r.bookmarks.value = it }
    }
    // The decoded pages the viewer holds, as a bookmark's thumbnail and the 更多 menu's covers take them.
    val pageCache = remember {
        mutableStateOf<Any?>(PageBitmapCache { index ->
            val pager = container.scrollViewer
            (0 until pager.childCount).map { pager.getChildAt(it) as PanelReaderView }.firstOrNull { it.pageIndex == index }?.pageBitmap
                // The curl view keeps its decoded pages in the container's cache.
                ?: document.value?.let { container.pageCache?.bitmaps?.get(index, it.id) }
        })
    }
    // The landing's cover step (the first commit's OpenDocumentContinuation, the reader screen's landing):
    // once the book is shown, its cover file (CoverCache.migrateCover, the cover check
    // ConnectSourceJob.loadCover makes too) is written to the book's row when the row names another;
    // with none, the book's first page is saved as its cover in the background (ThumbnailSaver).
    LaunchedEffect(document.value) {
        val doc = document.value ?: return@LaunchedEffect
        val key = bookId ?: RequestBookKeys.bookKey(book)
        val store = CoverCache(context)
        val prior = database.bookDao().findById(key)?.coverPath
        val resolved = withContext(Dispatchers.IO) { store.migrateCover(key, prior) }
        if (resolved == null) {
            scope.launch(Dispatchers.IO) {
                // The viewer opens the shown document in its own update (the AndroidView's), which may
                // come after this landing: its page loader is waited for as the first page is (10 s).
                val loader = withTimeoutOrNull(10_000L) {
                    while (container.renderSession?.source !== doc) delay(50)
                    container.renderSession
                } ?: return@launch
                ThumbnailSaver(loader, container, store, key, database, pageCache as MutableState<PageBitmapCache?>).save()
            }
            return@LaunchedEffect
        }
        if (prior == resolved.path) return@LaunchedEffect
        database.bookDao().updateCover(key, resolved.path)
    }
    remember { container.setTapListener { menuVisible.value = menuVisible.value != true } }
    // A turn asks the focus controller first: while panel or bubble reading is on it moves to the next
    // panel or bubble, and turns the page past the last (PageRenderer.setPanelAdvanceListener).
    remember { container.setPanelAdvanceListener { forward -> focus.advance(forward) } }
    // A turn or swipe past the chapter's last or first page (the viewers' boundary) opens the chapter
    // after or before it, as the bound keys' 下一章 and 上一章 do.
    remember { container.setBoundarySwipeListener { forward -> commands.invoke(if (forward) PageTurnAction.NEXT_CHAPTER else PageTurnAction.PREV_CHAPTER) } }
    // The page a drag of the bottom bar's slider is at while the scrub preview shows it (null otherwise)
    // and the thumbnails around that page (ReaderPagerContent's targetPageState and pageMarksState).
    val scrubTarget = remember { mutableStateOf<Any?>(null) }
    val scrubThumbs = remember { mutableStateOf<Map<Int, Bitmap>>(emptyMap()) }
    // The thumbnails are the page previews the reader decodes: the container's cached page, else the
    // document's preview at the thumbnail's size (as the viewer's prefetch renders its neighbours).
    LaunchedEffect(scrubTarget.value) {
        val target = scrubTarget.value as Int? ?: return@LaunchedEffect
        val source = document.value ?: return@LaunchedEffect
        val near = (target - 2..target + 2).filter { it in 0 until r.totalPages.intValue }
        val thumbs = scrubThumbs.value.filterKeys { it in near }.toMutableMap()
        val density = context.resources.displayMetrics.density
        for (index in near) {
            if (index in thumbs) continue
            thumbs[index] = container.pageCache?.bitmaps?.get(index, source.id) ?: withContext(Dispatchers.IO) {
                runCatching { source.renderPreview(index, (168 * density).toInt(), (252 * density).toInt()) }.getOrNull()
            } ?: continue
            scrubThumbs.value = thumbs.toMap()
        }
    }
    // Auto-play turns a page each interval while it is on; the top bar's 更多 menu switches it on.
    LaunchedEffect(autoPlay.value) {
        if (autoPlay.value) {
            AutoRefreshTask(
                false, mutableStateOf(false), focus, autoPlay, r.flag(), mutableFloatStateOf(prefs.value.autoPlayPanelIntervalSec),
                mutableFloatStateOf(prefs.value.autoPlayIntervalSec), mutableIntStateOf(0), r.chapterList, page, r.totalPages,
                mutableIntStateOf(Int.MIN_VALUE), mutableStateOf(0), prefs, overrides, context, r.chapters, r.config, r.flag(),
                r.any(), r.any(), false, containerState, prefs, r.positions, r.boundaries, scope, r.switching, r.switchJob,
                r.target, r.boundary, r.settings, r.nextSource, database, view, book as LoadRequest, r.text(), r.text(), r.any(),
                r.source(), r.flag(), r.spread, r.viewport, r.any(), r.any(), r.any(), r.any(), r.flag(), r.text(), r.info,
                r.chapterTarget, document, r.flag(), r.flag(), r.errorCard, r.hint,
            ).run()
        }
    }
    BackHandler { onBack() }
    Box(Modifier.fillMaxSize().background(Color.Black)) {
        AndroidView(factory = { container }, modifier = Modifier.fillMaxSize(), update = { view ->
            val source = document.value
            if (source != null && view.openState?.source !== source) {
                view.open(source, if (view.width > 0) view.width else 1080, if (view.height > 0) view.height else 1920, null, page.intValue, emptyMap())
            }
        })
        // The weather layer over the page (LoadingIndicatorKt), from the settings; none in e-ink mode.
        if (!eink) LoadingIndicatorKt.LoadingIndicator(settings.weather, settings.weatherScale, Color.Black.value.toLong(), Modifier, currentComposer, 0)
        error.value?.let { Text(it, Modifier.align(Alignment.Center), color = Color.White) }
        r.hint.value?.let { Text(it, Modifier.align(Alignment.TopCenter).padding(24.dp), color = Color.White) }
        // The top bar (BookmarkToolbar): 返回 leaves the reader, the title, the bookmark button and the
        // 更多 menu (ReaderMenuContent: covers, auto-play); the menu shows once the book is open. The bar is
        // handed the chapter list in its pageState slot and the page cache in its favoriteState (guesses).
        AnimatedVisibility(barsShown, Modifier.align(Alignment.TopCenter)) {
            // The bar's other states, which only its menu's unwritten items and the title's gesture take.
            val anyStates = remember { List(20) { mutableStateOf<Any?>(null) } }.iterator()
            val intStates = remember { List(5) { IntState(0) } }.iterator()
            val any = { anyStates.next() }
            val ints = { intStates.next() }
            BookmarkToolbar(
                barColor.value.toLong(), { onBack() }, bookId != null,
                r.bookmarks.value.any { it.chapterIndex == ((position.value as PageInfo2?)?.chapterIndex ?: -1) && it.pageIndex == bookPage },
                context, book, scope, database, noteStore, Color.White.value.toLong(), r.chapters, any(), r.chapterList as MutableState<Any?>, any(),
                remember { mutableLongStateOf(0L) }, zipDiagnostics, opened as MutableState<Any?>, any(), any(), false, pageCache, subtitle, bookmarkCount, bookmarkRequest, position, page, documentState,
                r.bookmarks, selectedBookmark, r.hint, "", false, settings, false, autoPlay as MutableState<Any?>, any(), ints(), any(), any(),
                any(), spreadAdjust, any(), any(), ints(), ints(), ints(), any(), any(), ints(), any(), any(), any(), any(),
            ).invoke(this, currentComposer, 0)
        }
        // The bottom bar: the first commit's ReaderPagerContent. Its slider row (跳到第一页 and
        // 跳到最后一页 either side, "n / N" over the thumbnails while a drag is at a page with the scrub
        // preview on; the drag's end jumps there) and its toolbar row: 目录 (the chapter list is known), the
        // reading direction, double page, panel reading and its mode, the page-turn effect and 阅读设置.
        // The settings buttons change this book's settings as the settings sheet's rows do (the same states).
        AnimatedVisibility(
            barsShown, Modifier.align(Alignment.BottomCenter),
            enter = fadeIn() + expandIn(clip = false), exit = shrinkOut(clip = false) + fadeOut(),
        ) {
            val bar = remember { ReaderBarStates(r) }
            ReaderPagerContent(
                page, barColor.value.toLong(), settings, r.totalPages, Color.White.value.toLong(), containerState, PageCallbackRef { },
                bar.transitioning, r.chapters, scope, document, context, prefs, overrides, bar.flagA, r.config, bar.flagB, bar.textA,
                bar.textB, false, position, database, book, r.chapterList, scrubTarget, bookId ?: "", settings.panelRead, panelShown,
                bar.toolbarConfig, srPages, panelPages, colorizePages, bar.pending, sheetVisible, scrubThumbs,
            ).invoke(this, currentComposer, 0)
        }
        // The panel preview of the page shown (the first commit's ComicPageComposables.PageItem).
        if (panelPreview.value == true) {
            PanelPreview((pageCache.value as PageBitmapCache).getCachedBitmap(page.intValue), page.intValue + 1, settings.direction == "rtl") {
                panelPreview.value = false
            }
        }
    }
    // The bookmark sheet of a long press on the bookmark button or of 更多's 添加笔记: a note and a
    // thumbnail for the bookmark of this page, a new one or the one already here.
    if (bookmarkRequest.value == true && bookId != null) {
        val chapterIndex = (position.value as PageInfo2?)?.chapterIndex ?: -1
        BookmarkSheet(
            context, database, noteStore, pageCache, bookId,
            r.bookmarks.value.firstOrNull { it.chapterIndex == chapterIndex && it.pageIndex == bookPage },
            (pageCache.value as PageBitmapCache).getCachedBitmap(page.intValue), chapterIndex, bookPage,
            if (chapterIndex >= 0) subtitle.value as String? ?: "" else "",
        ) { bookmarkRequest.value = false }
    }
    // The zip timing report of the open zip book from the shown page (ZipDiagnosticsDialog).
    val zipSource = opened.value as? ZipPageSource
    if (zipDiagnostics.value == true && zipSource != null) {
        ZipDiagnosticsDialog(zipSource, bookPage) { zipDiagnostics.value = false }
    }
    // 更多's 拼页调整: the pages as opened under the two-page frame; 确定 saves the pairing.
    val openedSource = opened.value
    if (spreadAdjust.value == true && openedSource != null) {
        SpreadAdjustPanel(openedSource, prefs.value, {
            prefs.value = it
            SettingsStore.saveSettings(context.applicationContext, it)
            spreadAdjust.value = false
        }) { spreadAdjust.value = false }
    }
    // A tap on the bookmark button of a bookmarked page selects its bookmark (AddBookmarkAction):
    // it is removed ("本页已书签，点击移除").
    LaunchedEffect(selectedBookmark.value) {
        val bookmark = selectedBookmark.value as BookmarkRow? ?: return@LaunchedEffect
        withContext(Dispatchers.IO) {
            database.chapterDao().deleteBookmark(bookmark.id)
            noteStore.deleteBookmark(bookmark.id)
        }
        selectedBookmark.value = null
    }
    // The table of contents and bookmarks (ReaderPanelContent2).
    if (panelShown.value) {
        val chapters = r.chapterList.value?.chapters ?: emptyList()
        ModalBottomSheet(onDismissRequest = { panelShown.value = false }) {
            val panel = remember(chapters) {
                val any = { mutableStateOf<Any?>(null) }
                ReaderPanelContent2(
                    chapters, LazyListState(), r.chapterList.value?.index ?: 0, r.positions, r.boundaries, scope, r.settings, context,
                    book, database, view, r.chapters, TrialLimiter.pageLimitMessage(chapters.size), lf3(0), r.bookmarks, page,
                    r.totalPages, panelShown, mutableStateOf(false), any(), any(), any(), r.chapterList, any(), any(), any(), any(), any(),
                    prefs, any(), mutableStateOf(false), mutableStateOf(false), lf3(0), any(), false, any(), any(), any(), any(),
                    mutableStateOf(true), any(), any(), any(), document, containerState, mf3(0L), any(), any(), any(),
                    mutableStateOf(false), mutableStateOf(false), any(), any(), PageCallbackRef { container.goToPage(it) },
                    noteStore,
                )
            }
            panel.invoke(this, currentComposer, 0)
        }
    }
    // The reader settings sheet (ChapterNavigator.ReaderSettingsSection): its sections, one
    // grid item each; a choice becomes this book's override.
    if (sheetVisible.value == true) {
        ModalBottomSheet(onDismissRequest = { sheetVisible.value = false }) {
            val cell = { mutableStateOf<Any?>(null) }
            val paddings = remember { List(6) { PaddingValues(horizontal = 16.dp) } }
            val states = remember { List(12) { cell() } }
            // The reapply after a reset (applyReaderConfig) reads two of them as flags.
            val flags = remember { List(2) { mutableStateOf<Any?>(false) } }
            LazyVerticalGrid(GridCells.Fixed(1)) {
                items(6) { marker ->
                    ChapterNavigator.ReaderSettingsSection(
                        paddings, settings, context, scope, database, bookId ?: "", r.chapters, eink, false,
                        overrides as MutableState<Any?>, prefs as MutableState<Any?>, srPages, panelPages, colorizePages,
                        states[0], r.config, flags[0], flags[1], states[3], states[4], containerState as MutableState<Any?>, sheetVisible, menuVisible,
                        states[6], states[7], states[8], false, states[9], r.totalPages, mutableIntStateOf(0), panelPreview, states[11],
                        false, r.any(), this, marker, currentComposer, 0,
                    )
                }
            }
        }
    }
}

/**
 * The reader session's states that its commands hand on to one another (PageBoundaryRenderer's
 * turnPage/switchChapter parameters, in their order): the reader screen keeps one of each, so a
 * turn, a chapter switch, a bound key and auto-play act on the same chapter list, hint and flags.
 */
class ReaderStates {
    val loading = mutableStateOf(false)
    val paused = mutableStateOf(false)
    val syncing = mutableStateOf(false)
    val retrying = mutableStateOf(false)
    val chapterBlock = mutableStateOf(false)
    val bookmarkBlock = mutableStateOf(false)
    val progressBlock = mutableStateOf(false)
    val offline = mutableStateOf(false)
    val failed = mutableStateOf(false)
    val pending = mutableStateOf<Any?>(null)
    val chapterList = mutableStateOf<ChapterList?>(null)
    val hint = mutableStateOf<String?>(null)
    val positions = IntArray(1)
    val boundaries = HashMap<Int, BoundaryEntry>()
    val switching = mutableStateOf(false)
    val switchJob = mutableStateOf<Job?>(null)
    val target = mutableStateOf<Int?>(null)
    val boundary = mutableStateOf<Boolean?>(null)
    val settings = ReadingSettings()
    val nextSource = mutableStateOf<PageSource?>(null)
    val spread = IntStateHolder(0)
    val viewport = mutableStateOf<Viewport?>(null)
    val info = mutableStateOf<PageInfo2?>(null)
    val chapterTarget = mutableStateOf<Int?>(null)
    val totalPages = IntStateHolder(0)
    val chapters = ChapterProvider()
    val config = mutableLongStateOf(0L)
    val errorCard = mutableStateOf<ChapterErrorCard?>(null)
    val bookmarks = mutableStateOf<List<BookmarkRow>>(emptyList())
    fun flag() = mutableStateOf(false)
    fun any() = mutableStateOf<Any?>(null)
    fun text() = mutableStateOf<String?>(null)
    fun source() = mutableStateOf<PageSource?>(null)
}

/** The bottom bar's own states (ReaderPagerContent's slots that the screen's other parts do not share). */
class ReaderBarStates(r: ReaderStates) {
    val transitioning = r.flag()
    val flagA = r.flag()
    val flagB = r.flag()
    val textA = r.text()
    val textB = r.text()
    val pending = r.any()
    val toolbarConfig = mutableLongStateOf(0L)
}

/**
 * What the reader's SR pipeline (BitmapLoadJob) keeps between its runs: the enhanced and the colorized
 * pages, its run count, its status ("ing", "done", "skip"), the colorize step's and the page's labels.
 */
class ReaderSrStates {
    val results = IntKeyedLruCache()
    val colorized = BitmapCache2()
    val generation = mutableIntStateOf(0)
    val status = mutableStateOf<String?>(null)
    val cacheRoot = mutableStateOf<String?>(null)
    val offline = mutableStateOf<SrManifest?>(null)
    val colorizeStatus = mutableStateOf<String?>(null)
    val colorizeLabel = mutableStateOf<String?>(null)
    val info = mutableStateOf<String?>(null)
}

/** `fx3.d(book, onBack, position, composer, changed)`: [ReaderScreen] in the route's composition. */
object ReaderRouteScreen {
    @JvmStatic
    fun d(book: ReaderSettings, onBack: () -> Any?, position: Any?, composer: Composer, changed: Int) = runComposable(composer) {
        ReaderScreen(book, { onBack() }, position as OpenTarget?)
    }
}
