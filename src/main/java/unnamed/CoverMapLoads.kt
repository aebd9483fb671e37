package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * renderApp's cover effects (pieces F and G; the shrunk `r5` kind 29 and `x9` kinds 16/17 have no
 * file, written from their one use each). `r5(shelves, coverCache, shelfCovers, null, 29)`, keyed
 * on the shelf list: each shelf's id to its cover file ([CoverCache.shelfFile], where the shelf
 * covers are kept, as BookDeletionJob removes them) when it exists.
 */
@Suppress("UNUSED_PARAMETER")
fun shelfCoversLoad(shelves: MutableState<Any?>, coverCache: CoverCache, shelfCovers: MutableState<Any?>, completion: Any?, kind: Byte): suspend CoroutineScope.() -> Unit = {
    val list = shelves.value as List<*>? ?: emptyList<Any?>()
    shelfCovers.value = withContext(Dispatchers.IO) {
        list.filterIsInstance<BookDetails>().mapNotNull { shelf -> coverCache.shelfFile(shelf.id).takeIf { it.exists() }?.let { shelf.id to it.path } }.toMap()
    }
}

/**
 * `x9(database, books, coverCache, bookCovers, null, 16/17)`: each book's id to its cover in the
 * cover cache ([CoverCache.migrateCover]: the cached cover, else the one copied in from the book's
 * cover path or an old thumbnail). Kind 16 runs once at start over every book of the database,
 * kind 17 again on each new book list.
 */
@Suppress("UNUSED_PARAMETER")
fun bookCoversLoad(database: AppDatabase, books: State<Any?>, coverCache: CoverCache, bookCovers: MutableState<Any?>, completion: Any?, kind: Byte): suspend CoroutineScope.() -> Unit = {
    val list = if (kind.toInt() == 16) database.bookDao().observeAll().first() else books.value as List<*>? ?: emptyList<Any?>()
    bookCovers.value = withContext(Dispatchers.IO) {
        list.filterIsInstance<BookEntity>().mapNotNull { book -> coverCache.migrateCover(book.id, book.coverPath)?.let { book.id to it.path } }.toMap()
    }
}
