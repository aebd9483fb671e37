package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.brabenia.reader.app.online.OnlineDownloadManager
import com.brabenia.reader.database.AppDatabase
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

/*
 * The pieces BookOpenWithPasswordCoroutine runs while it opens a book, each one kind of a
 * merged suspend lambda of the shrunk build; only the kinds it calls are written. The completion
 * argument of each constructor is the shrunk build's (always null: the caller hands the block to
 * withContext or launch).
 */

/**
 * Kind 2: the online download manager's tasks are read from disk before a book is opened, so that
 * an online chapter downloaded earlier opens from its local pages (openDocument asks
 * OnlineDownloadManager.localPagesFor). Guess: the context and the IO dispatcher of its call are
 * all that show what it does; ensureLoaded is the one IO step that takes only a context and that
 * opening depends on.
 */
@Suppress("UNUSED_PARAMETER")
class PasswordReader(private val context: Context, completion: Continuation<*>?, private val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        OnlineDownloadManager.ensureLoaded(context)
    }
}

/**
 * Opens [request] with [password] through openDocument ([resolver] hears the download progress
 * of a remote book). A request that opens to nothing is unreadable, as in a chapter switch
 * (prepareReader).
 */
@Suppress("UNUSED_PARAMETER")
class BookReader(
    private val request: ReaderSettings,
    private val context: Context,
    private val password: String?,
    private val resolver: (Any?) -> Any?,
    private val maxSize: Long?,
    private val traceEnabled: Boolean,
    completion: Continuation<*>?,
) : suspend (CoroutineScope) -> PageSource {
    override suspend fun invoke(scope: CoroutineScope): PageSource =
        openDocument(request as LoadRequest, context, password, resolver, maxSize, traceEnabled)
            ?: throw ReaderException(OpenFailedError, "无法打开文档")
}

/** Kind 28: each value it is called with becomes [state]'s value (an open's progress). */
@Suppress("UNUSED_PARAMETER")
class StateUpdater(private val state: MutableState<Any?>, kind: Byte) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        state.value = value
        return Unit
    }
}

/** Kind 1: the webtoon detection of a book just opened (PanelRefreshJob's, as after a chapter switch). */
@Suppress("UNUSED_PARAMETER")
class DocumentCheckTask(
    private val document: PageSource,
    private val request: ReaderSettings,
    private val context: Context,
    completion: Continuation<*>?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(scope: CoroutineScope): Boolean = PanelRefreshJob(document, request, context, kind).run()
}

/** The reader session of a library book, as ReaderSuspendTask kind 14 loads it. */
object ProgressQueries {
    /**
     * ReaderSuspendTask's call with its own continuation: the value, or COROUTINE_SUSPENDED while
     * the query runs.
     */
    @JvmStatic
    fun fetch(db: AppDatabase, key: PageInfo2, completion: Continuation<Any?>): Any? {
        val block: suspend () -> Any? = { session(db, key) }
        return block.startCoroutineUninterceptedOrReturn(completion)
    }

    /**
     * The chapters of [key]'s book, standing at its chapter [PageInfo2.chapterIndex] (each with the
     * page it was left at), as the online reader's session is (OnlineReadingStore.readerSessionFor):
     * null for a book with no chapter rows or a chapter it does not have.
     */
    suspend fun session(db: AppDatabase, key: PageInfo2): ChapterList? {
        val bookId = key.bookId ?: return null
        val rows = db.repoDao().getByBook(bookId)
        val start = rows.indexOfFirst { it.chapterIndex == key.chapterIndex }
        if (start < 0) return null
        val chapters = rows.map {
            ChapterDescriptor(
                it.chapterIndex, it.pageCount, it.currentPage, it.lastReadAt, PageSources.of(it), it.title, it.kind, it.uri, it.entryName,
            )
        }
        return ChapterList(bookId, chapters, start)
    }
}
