package unnamed

import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope

/**
 * The home shelf's batch remove (ActivityActionHandler's batch variant, `sm2(activity, 1)` in the
 * home route; ShelfScreen's batch dialog hands it the chosen books on REMOVE, SwitchAction kind 0):
 * each chosen book leaves the library as BookCleaner removes a book (its covers, caches, chapters,
 * bookmarks, shelf places and row); its file stays. ActivityActionHandler runs it on IO.
 */
class BookBatchCoroutine(
    private val activity: MainActivity,
    private val books: List<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val database = AppDatabase.baseMigration.getInstance(activity)
        for (book in books) {
            BookCleaner.shared.deleteBook(activity, database, if (book is BookEntity) book.id else book as String)
        }
    }
}
