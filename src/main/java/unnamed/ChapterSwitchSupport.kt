package unnamed

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.brabenia.reader.app.online.OnlineReadingStore
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

/**
 * The chapter documents opened ahead of a switch, by chapter index (ChapterSwitchCoroutine's first
 * argument, which the first commit typed as the chapters DAO's name; switchChapter, ChapterJumper,
 * ReaderLoadAction and BoundaryPreviewCoroutine pass it as `ReadingSettings`). A switch to a
 * chapter found here takes its document instead of opening the file again.
 */
class ReadingSettings {
    private val documents = HashMap<Int, PageSource>()

    /** Keeps [document], opened for chapter [index], for a later switch to it. */
    @Synchronized
    fun put(index: Int, document: PageSource) {
        documents.put(index, document)?.takeIf { it !== document }?.close()
    }

    /**
     * Takes the document opened for chapter [index] out, or null: the reader owns it from then on
     * and closes it when it switches away (guess: taken rather than shared, so that a document is
     * never handed out again after the reader closed it).
     */
    @Synchronized
    fun get(index: Int): PageSource? = documents.remove(index)
}

/**
 * The reader object switchChapter hands to ChapterSwitchCoroutine beside the settle timer
 * (ChapterProvider / BookShelf in other files, no file yet); the switch only passes it on.
 */
typealias ChapterPreloader = Any?

/**
 * The zoom of the shown page as the reader keeps it in Compose state: [scale] (1 = the page
 * fitted) and the pan offsets. A chapter switch puts it back to the fitted page.
 */
data class Viewport(@JvmField val scale: Float, @JvmField val panX: Float, @JvmField val panY: Float) {
    companion object {
        @JvmStatic
        fun reset(viewport: Viewport): Viewport = Viewport(1f, 0f, 0f)
    }
}

/** The format a chapter's request names: a book file's PDF/MOBI/EPUB/OPDS_PSE, else null. */
fun formatOf(request: ReaderSettings): String? = (request as? UriRequest)?.format

/** ChapterSwitchCoroutine's name for the format rule of its format flag: the first commit's ReaderUtils.isBookFormat. */
object FormatRules {
    fun check(format: String?): Boolean = ReaderUtils.isBookFormat(format)
}

/** Work that outlives the reader screen (saving a chapter's progress after a switch). */
object BackgroundTasks : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO)

/**
 * The document the reader shows for [document], a chapter just opened: wrapped in a SpreadRenderer
 * when the book's effective settings (the global [optionsState], the book's [overridesState], the
 * screen's orientation, [webtoonState]'s detection) ask for split, paired or cropped pages, else as
 * it is. The other states are not read (guess). A chapter that opened to nothing is unreadable.
 */
@Suppress("UNUSED_PARAMETER")
internal suspend fun prepareReader(
    document: PageSource?,
    context: Context,
    useDecodeCache: Boolean,
    optionsState: MutableState<ReaderPrefs>,
    overridesState: MutableState<BookReaderSettings?>,
    webtoonState: MutableState<Boolean>,
    pageRecords: MutableState<Any?>,
    resumeState: MutableState<Any?>,
    chapterRequest: MutableState<Any?>,
    entryPageRecord: MutableState<Any?>,
    bookFormatState: MutableState<Boolean>,
): PageSource {
    val opened = document ?: throw ReaderException(OpenFailedError, "无法打开文档")
    val landscape = context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE
    val settings = BangumiSubjectApi.buildState(optionsState.value, overridesState.value, landscape, webtoonState.value, false)
    return SpreadRenderer.wrap(opened, settings)
}

/** Stores page [page] (the book's own page) of [pageCount] displayed pages of [reader] as the progress of [book]'s chapter and of the book. */
internal suspend fun saveReadingProgress(database: AppDatabase, book: PageInfo2, page: Int, reader: PageSource, pageCount: Int) {
    BookProgressUpdate(database, book.bookId, book.chapterIndex, page, totalPageCount(reader, pageCount), System.currentTimeMillis()).invoke(BackgroundTasks)
}

/**
 * The last step of a chapter switch before the old reader is closed: the new reader's page count
 * goes into [pageCountState], which until then still held the outgoing chapter's (see
 * ChapterSwitchCoroutine). Guess: what else the lost function did with the settings, the settle
 * timer and the page slots is shown by no caller, so nothing more is done.
 */
@Suppress("UNUSED_PARAMETER")
internal fun preloadAdjacentChapters(
    preloader: ChapterPreloader,
    scope: CoroutineScope,
    readerState: MutableState<PageSource?>,
    rendererState: MutableState<PageRenderer?>,
    context: Context,
    pageCountState: MutableIntState,
    optionsState: MutableState<ReaderPrefs>,
    overridesState: MutableState<BookReaderSettings?>,
    webtoonState: MutableState<Boolean>,
    config: PageConfig,
    cachedPage: MutableState<Any?>,
    pageBitmap: MutableState<Any?>,
    pageSource: MutableState<Any?>,
    useDecodeCache: Boolean,
) {
    val reader = readerState.value ?: return
    scope.launch {
        val count = runCatching { reader.pageCount() }.getOrDefault(0)
        // A later switch may have replaced the reader meanwhile.
        if (readerState.value === reader) pageCountState.intValue = count
    }
}

/**
 * Records the chapter an online book was switched to ([chapterIndex], [chapterTitle], at [page]) in
 * its reading history, keeping the name, cover and detail link it already has (as
 * saveOnlineProgress does for a page turn).
 */
internal suspend fun saveChapterPosition(request: OnlineRequest, db: AppDatabase, chapterIndex: Int, chapterTitle: String, page: Int) {
    val dao = db.onlineSourceDao()
    val entry = OnlineReadingStore.INSTANCE.currentEntry()?.takeIf { it.bookKey == request.bookKey }
    val old = dao.history().firstOrNull { it.bookKey == request.bookKey }
    val name = entry?.bookTitle?.takeIf { it.isNotBlank() } ?: old?.name ?: request.bookTitle
    dao.upsertHistory(
        OnlineHistoryEntity(
            chapterIndex,
            page,
            request.sourceId,
            System.currentTimeMillis(),
            request.bookKey,
            name,
            entry?.coverUrl ?: old?.coverUrl ?: "",
            entry?.detailUrl ?: old?.detailUrl ?: "",
            chapterTitle,
        )
    )
}
