package unnamed

import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import unnamed.BookEntity
import unnamed.ShelfBookEntity as BookEntry
import unnamed.ShelfBookWrites as CommonHelpers
import unnamed.ShelfBookWrites as StateHelpers

/**
 * Coroutine body that, for the book [bookId] and the entry keyed by [item], either:
 *
 *  - runs a query through the book DAO's database (if [remove] is `true`), or
 *  - inserts a timestamped entry (if [remove] is `false`),
 *
 * and then signals [navigator].
 */
class ReadingRecordCoroutine(
    val remove: Boolean,
    val database: AppDatabase,
    val bookId: Long,
    val item: BookEntity,
    val navigator: Counter,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Both branches then signal the navigator with 1.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        if (remove) {
            val dao = database.recentBookDao()
            // With remove set, nothing is inserted, and the query runs against the DAO's own
            // database.
            CommonHelpers.runQuery(QueryBlock(bookId, item.id, 6), dao.database, false, true)
        } else {
            val dao = database.recentBookDao()
            // The timestamp is wall-clock milliseconds since the Unix epoch, so it can move
            // backwards if the device clock changes.
            dao.insert(BookEntry(bookId, System.currentTimeMillis(), item.id))
        }

        val tag = MainActivity.lastOpenedTitle
        StateHelpers.signal(1, navigator)
    }
}
