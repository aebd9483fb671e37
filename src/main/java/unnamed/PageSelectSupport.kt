package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

// What PageBoundaryRenderer.onPageSelected (a page chosen in the reader: the page slider's jump, a
// bookmark of the chapter shown) needs besides the object's own members.

/** A page source that can read ahead around a page; onPageSelected asks it to after a jump (no source does yet). */
interface PreloadablePageSource : PageSource {
    suspend fun preloadAround(index: Int)
}

/** The reader's progress saves, run one after another in the order they were queued (on a scope of their own, beside BackgroundTasks). */
object ProgressSaveQueue : CoroutineScope by CoroutineScope(SupervisorJob() + Dispatchers.IO) {
    @JvmField
    val jobs = Channel<suspend () -> Unit>(Channel.UNLIMITED)

    init {
        launch { for (job in jobs) job() }
    }
}

/**
 * Stores page [page] (as shown) of the reader's document as the progress of [book], the chapter
 * open (as a chapter switch stores its first page): a split-spread document's page is stored as
 * the book's own page. Nothing is stored without a book or a document.
 */
@Suppress("UNUSED_PARAMETER")
internal suspend fun saveReadingProgress(
    page: Int,
    book: PageInfo2?,
    database: AppDatabase,
    request: ReaderSettings,
    readerState: MutableState<PageSource?>,
    pageCountState: MutableIntState,
    chapterListState: MutableState<*>,
) {
    val reader = readerState.value ?: return
    if (book == null) return
    val sourcePage = (reader as? SpreadRenderer)?.toSourcePage(page) ?: page
    saveReadingProgress(database, book, sourcePage, reader, pageCountState.intValue)
}
