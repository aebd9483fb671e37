package unnamed

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * Names a page turn (PageTurnHandler) and the reader's settings update (ChapterNavigator's
 * applySettingsUpdate, PageBoundaryRenderer.applyReaderConfig) use that have no file, written from
 * those callers.
 */

/** The stored key of an orientation, as applySettingsUpdate hands it to mergeOverrides. */
val ScreenOrientation.value: String get() = key

/** The stored key of a zoom mode, as applySettingsUpdate hands it to mergeOverrides. */
val ZoomMode.value: String get() = key

/**
 * What applyReaderConfig hands the page viewer (PageRenderer.applySettings, which gives it on to
 * the viewers' applyConfig): the viewers' own settings, ReaderUiConfig.
 */
typealias FlipConfig = ReaderUiConfig

/** PageRenderer's name for how a page is fitted (ReaderUiConfig.zoomMode); STRETCH fills the view. */
typealias PageScaleType = ZoomMode

val ReaderUiConfig.scaleType: ZoomMode get() = zoomMode

/**
 * applyReaderConfig's copy for the curl: the chapter holder's reader mode. ReaderUiConfig keeps
 * none and no viewer reads one, so the config stays as it is.
 */
@Suppress("UNUSED_PARAMETER")
fun ReaderUiConfig.copy(readerMode: Any?): ReaderUiConfig = this

/** Builds the viewer's [FlipConfig] from the effective reader settings. */
object FlipConfigMapper {
    fun toFlipConfig(settings: EffectiveReaderSettings): FlipConfig = ReaderUiConfig(
        rtl = settings.direction == "rtl", vertical = settings.direction == "vertical", dualPage = settings.doublePage,
        pageTurnMode = settings.pageTurnMode, flipEngine = FlipEngine.fromKey(settings.flipEngine) ?: FlipEngine.Slide,
        paperTexture = settings.paperTexture, paperStrength = settings.paperStrength, yellowedMode = settings.yellowedMode,
        pageTurnSounds = settings.pageTurnSounds, volumeKeyTurn = settings.volumeKeyTurn, holdZoomEnabled = settings.holdZoomEnabled,
        holdZoomFactor = settings.holdZoomFactor, doubleTapZoom = settings.doubleTapZoom,
        tapZones = TapZones(
            SplitOrientation.values().firstOrNull { it.json == settings.tapZoneMode } ?: SplitOrientation.LEFT_RIGHT,
            settings.tapZoneLrStart, settings.tapZoneLrEnd, settings.tapZoneTbStart, settings.tapZoneTbEnd,
        ),
    )
}

/**
 * Runs the reader's progress saves one after another, off the screen, in the order the page
 * turns posted them (PageTurnHandler sends a ReadProgressSyncer per turn).
 */
object SyncAgent {
    @JvmField
    val channel = Channel<suspend () -> Unit>(Channel.UNLIMITED)

    init {
        BackgroundTasks.launch {
            for (task in channel) {
                runCatching { task() }
            }
        }
    }
}

/**
 * The reader's record of page turns in the open chapter: the last turn and the page each chapter
 * was last shown at, for the screen to read (PageTurnHandler fills it on every turn).
 */
class ReadingSettingsViewModel {
    /** The last turn: chapter list, page turned from and page now shown. */
    val lastTurn: MutableState<Triple<ChapterList, Int, Int>?> = androidx.compose.runtime.mutableStateOf(null)
    private val pages = HashMap<Pair<String?, Int>, Int>()

    fun recordPageTurn(uid: ChapterList, firstIndex: PageInfo2, from: Int, to: Int) {
        lastTurn.value = Triple(uid, from, to)
    }

    fun refreshPageInfo(uid: ChapterList, firstIndex: PageInfo2, page: Int) {
        pages[Pair(firstIndex.bookId, uid.current.index)] = page
    }
}

/** A source that knows its chapter: its [index] and the [dispatcher] that opens chapters ahead. */
interface PaginatedSource : PageSource {
    val dispatcher: ChapterPrefetcher
    val index: Int
}

/** Opens chapter documents ahead of a switch. */
fun interface ChapterPrefetcher {
    suspend fun prefetch(chapterIndex: Int)
}

object PageAnalyzer {
    /** Opens the chapter after (or before) [currentFile] ahead; a chapter before the first is none. */
    suspend fun prefetchChapter(dispatcher: ChapterPrefetcher, currentFile: Int, isNext: Boolean) {
        val target = if (isNext) currentFile + 1 else currentFile - 1
        if (target >= 0) dispatcher.prefetch(target)
    }
}

/**
 * renderedPagePrefetch's run (its lost helper, written from the call): decodes the pages beside
 * the current one (two away in double-page mode) into the container's preview cache, so the next
 * turn either way shows at once. A newer generation on [boundaryGen] stops an older run.
 */
@Suppress("UNUSED_PARAMETER")
suspend fun prefetchBoundaries(
    generation: Int,
    boundaryGen: ChapterProvider,
    context: Context,
    containerViewRef: MutableState<PageRenderer?>,
    pageIndexState: MutableIntState,
    previewState: MutableState<*>,
    progressState: MutableState<*>,
    liveSettingsRef: MutableState<*>,
    pages: PageSource,
    pageProgress: PageConfig,
    pageStateA: MutableState<*>,
    pageStateB: MutableState<*>,
    pageStateC: MutableState<*>,
    dualMode: Boolean,
) {
    val container = containerViewRef.value ?: return
    val count = runCatching { pages.pageCount() }.getOrDefault(0)
    val step = if (dualMode) 2 else 1
    val current = pageIndexState.intValue
    for (index in intArrayOf(current + step, current - step)) {
        if (generation != boundaryGen.count) return
        if (index !in 0 until count || container.pageCache?.bitmaps?.contains(index, pages.id) != false) continue
        val w = container.width.coerceAtLeast(1)
        val h = container.height.coerceAtLeast(1)
        val bitmap = withContext(kotlinx.coroutines.Dispatchers.IO) {
            runCatching { pages.renderPreview(index, w, h) }.getOrNull()
        } ?: continue
        container.pageCache?.bitmaps?.put(index, pages.id, bitmap)
    }
}
