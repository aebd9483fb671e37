package unnamed

import android.os.SystemClock
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.brabenia.reader.app.MainActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ReadingStatusLabels.getReadingStatus
import unnamed.ReadingStatusLabels.splitDelimited

/**
 * The home shelf's data assembly ("书架数据组装", timed by [PerfTrace] for [ShelfLoader], which
 * renderApp keys on the books, the hidden ids, the selected library, the search filter and the
 * route stack). From the stored books (`bookDao().observeAll()`: top-level books, most recently
 * read first) it keeps, in that order, the books that
 * - are not members of a hidden shelf ([hiddenIds], BookshelfLoadCoroutine kind 2),
 * - belong to the selected library when one is selected ([selectedRepoId] > 0; 0 is "all"),
 * - match the home filter ([filter], a [LibraryFilter]: favourite flag, reading status by
 *   [getReadingStatus], and any of the chosen authors / any of the chosen tags, the book's author
 *   and tags fields split by [splitDelimited]),
 * and writes them to [visible] (the home screen's books) and, as cards with their cover
 * ([ChapterListEntry]: book id, title, reading-status index in [LibraryFilter.statusLabels], cover
 * file from [CoverCache.migrateCover], last read time, and what BookOpenCoroutine opens it by: format,
 * uri and, for a book of chapters, the chapter it was left at, which the book row keeps as its
 * currentPage as BookProgressUpdate writes it), to [cards] (the lab boards' list). Until the book list has
 * emitted once ([loaded]), the shelf keeps what it shows. Each assembly is logged with its time
 * since the activity's start ([startedAt], elapsed realtime).
 *
 * Guesses (no file in the first commit; worked out from renderApp's arguments and their readers):
 * authors and tags match when any chosen one is present; the card's int is the status index.
 */
class ShelfLoaderWorker(
    val activity: MainActivity,
    val startedAt: Long,
    val books: State<Any?>,
    val hiddenIds: MutableState<Any?>,
    val selectedRepoId: MutableState<Any?>,
    val coverCache: CoverCache,
    val cards: MutableState<Any?>,
    val filter: MutableState<Any?>,
    val visible: MutableState<Any?>,
    val loaded: MutableState<Any?>,
) : suspend (CoroutineScope) -> Unit {

    // The form ShelfLoader builds (the coroutine's completion last, not kept).
    constructor(
        activity: MainActivity, startedAt: Long, books: State<Any?>, hiddenIds: MutableState<Any?>,
        selectedRepoId: MutableState<Any?>, coverCache: CoverCache, cards: MutableState<Any?>,
        filter: MutableState<Any?>, visible: MutableState<Any?>, loaded: MutableState<Any?>, completion: Any?,
    ) : this(activity, startedAt, books, hiddenIds, selectedRepoId, coverCache, cards, filter, visible, loaded)

    override suspend fun invoke(scope: CoroutineScope) {
        if (loaded.value != true) return
        @Suppress("UNCHECKED_CAST")
        val all = books.value as List<BookEntity>? ?: emptyList()
        val hidden = hiddenIds.value as Set<*>? ?: emptySet<Any?>()
        val repoId = selectedRepoId.value as Long? ?: 0L
        val search = filter.value as LibraryFilter? ?: LibraryFilter()
        val shelf = withContext(Dispatchers.IO) {
            val kept = all.filter { it.id !in hidden && (repoId <= 0L || it.repoId == repoId) && matches(it, search) }
            kept to kept.map { card(it) }
        }
        visible.value = shelf.first
        cards.value = shelf.second
        Log.d("ShelfLoader", "shelf: ${shelf.first.size} of ${all.size} books, ${SystemClock.elapsedRealtime() - startedAt} ms after start")
    }

    private fun matches(book: BookEntity, search: LibraryFilter): Boolean {
        val favorite = search.favorite
        if (favorite != null && book.favorite != favorite) return false
        val status = search.status
        if (status != null && getReadingStatus(book.progress) != status) return false
        if (search.authors.isNotEmpty() && splitDelimited(book.author).none { it in search.authors }) return false
        if (search.tags.isNotEmpty() && splitDelimited(book.tags).none { it in search.tags }) return false
        return true
    }

    private fun card(book: BookEntity): ChapterListEntry = book.toCard(coverCache.migrateCover(book.id, book.coverPath)?.path)
}

/** The book's card with [coverPath] as its cover (the lab boards' cards; what the home shelf's tap hands ScanLauncher, which opens a card). */
fun BookEntity.toCard(coverPath: String?): ChapterListEntry = ChapterListEntry(
    id,
    title,
    LibraryFilter.statusLabels.indexOf(getReadingStatus(progress)),
    coverPath,
    lastReadAt,
    // A folder book (the scan's FOLDER) opens as the image folder BookOpenCoroutine opens for DIRECTORY.
    if (format == "FOLDER") "DIRECTORY" else format,
    uri,
    currentPage,
    chapterCount > 0,
    // the memory board's date of a book never read: the time the book came in (its createdAt)
    addedMillis = createdAt,
)
