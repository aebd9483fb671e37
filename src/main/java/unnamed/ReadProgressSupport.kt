package unnamed

import androidx.room.util.performSuspending
import com.brabenia.reader.app.online.OnlineReadingStore
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlin.coroutines.CoroutineContext

/** Where ReadProgressSyncer's writes to the database run. */
val DatabaseWriteContext: CoroutineContext = Dispatchers.IO

/** ReadProgressSyncer's `GlobalLock.bookKey` (Kotlin can't name the GlobalLock facade: imported under that alias). */
object RequestBookKeys {
    /**
     * The `books` id that [request] reads: its library key's book id, else (a loose file, guess)
     * the opened uri, with the entry path after `#` for a book inside an archive.
     */
    fun bookKey(request: ReaderSettings): String {
        request.bookInfo()?.bookId?.let { return it }
        return when (request) {
            is UriRequest -> request.uri.toString()
            is FolderRequest -> request.uri.toString()
            is ZipEntryRequest -> "${request.uri}#${request.entryPath}"
            is ArchiveEntryRequest -> "${request.uri}#${request.entryPath}"
            is OnlineRequest -> request.bookKey
            else -> request.toString()
        }
    }
}

/**
 * The page count of the open [source] (the book's own pages: a SpreadRenderer's source); [fallback]
 * (the reader's count) while it has none or no source is open.
 */
suspend fun totalPageCount(source: PageSource?, fallback: Int): Int =
    ((source as? SpreadRenderer)?.source ?: source)?.pageCount()?.takeIf { it > 0 } ?: fallback

/**
 * Where a chaptered library book stands: chapter [chapterIndex] of [bookId] is at [page] of
 * [total] pages at [time]. The chapter row keeps its page (and its page count when known); the
 * book row keeps the chapter index as its currentPage (as BookDao.updateChapterIndex does) and
 * [time] as lastReadAt, so the continue-reading list shows it first. The book's progress is
 * (guess) the chapters before it plus the fraction of this one, over its chapter count, by
 * ReadProgressSyncer's rule: page / (total - 1), at least 0.01.
 */
class BookProgressUpdate(
    private val database: AppDatabase,
    private val bookId: String?,
    private val chapterIndex: Int,
    private val page: Int,
    private val total: Int,
    private val time: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val id = bookId ?: return
        val fraction = if (total > 1) page.toDouble() / (total - 1) else 0.0
        performSuspending(database, false, true) { connection ->
            val chapterSql = if (total > 0) {
                "UPDATE chapters SET currentPage = ?, lastReadAt = ?, pageCount = ? WHERE bookId = ? AND chapterIndex = ?"
            } else {
                "UPDATE chapters SET currentPage = ?, lastReadAt = ? WHERE bookId = ? AND chapterIndex = ?"
            }
            connection.prepare(chapterSql).use { s ->
                var i = 1
                s.bindLong(i++, page.toLong())
                s.bindLong(i++, time)
                if (total > 0) s.bindLong(i++, total.toLong())
                s.bindText(i++, id)
                s.bindLong(i, chapterIndex.toLong())
                s.step()
            }
            connection.prepare(
                "UPDATE books SET currentPage = ?, lastReadAt = ?, progress = CASE WHEN chapterCount > 0 " +
                    "THEN MAX(0.01, MIN(1.0, (? + ?) / chapterCount)) ELSE MAX(0.01, ?) END WHERE id = ?"
            ).use { s ->
                s.bindLong(1, chapterIndex.toLong())
                s.bindLong(2, time)
                s.bindDouble(3, chapterIndex.toDouble())
                s.bindDouble(4, fraction)
                s.bindDouble(5, fraction)
                s.bindText(6, id)
                s.step()
            }
        }
    }
}

/** The online book ([bookSlug], its OnlineReadingStore key) and chapter URL a chapter list stands at. */
data class OnlineLocation(@JvmField val bookSlug: String, @JvmField val chapterUrl: String)

/** Where an online book's chapter list stands; null when its current chapter is not an online chapter. */
val ChapterList.location: OnlineLocation?
    get() = (current.request as? OnlineRequest)?.let { OnlineLocation(book, it.chapterUrl) }

/**
 * Records that online book [bookSlug] was left at [page] of chapter [chapterUrl]: its online
 * history entry (the online history, most recent first) takes the page, the time and the chapter
 * (index and title from the opened book in OnlineReadingStore, else from [request]); title,
 * cover and detail URL come from the opened book, else stay as stored.
 */
suspend fun saveOnlineProgress(
    request: OnlineRequest,
    db: AppDatabase,
    bookSlug: String,
    chapterUrl: String,
    page: Int,
) {
    val dao = db.onlineSourceDao()
    val entry = OnlineReadingStore.INSTANCE.currentEntry()?.takeIf { it.bookKey == bookSlug }
    val chapter = entry?.chapters?.firstOrNull { it.url == chapterUrl }
    val old = dao.history().firstOrNull { it.bookKey == bookSlug }
    val name = entry?.bookTitle?.takeIf { it.isNotBlank() } ?: old?.name ?: request.bookTitle
    dao.upsertHistory(
        OnlineHistoryEntity(
            chapter?.index ?: request.chapterIndex,
            page,
            request.sourceId,
            System.currentTimeMillis(),
            bookSlug,
            name,
            entry?.coverUrl ?: old?.coverUrl ?: "",
            entry?.detailUrl ?: old?.detailUrl ?: "",
            chapter?.title ?: request.chapterTitle,
        )
    )
}
