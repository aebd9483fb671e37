package unnamed

import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope

/**
 * ActivityResultHandler's list kinds (above 3; the home's `xl2` kind 4): the home shelf's batch
 * DELETE hands it the chosen content:// books, whose files [BookDiskDeleter] deletes from disk.
 */
class BookListSync(
    private val activity: MainActivity,
    private val books: List<*>,
    private val database: AppDatabase,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) = BookDiskDeleter.deleteBooks(activity, database, books as List<BookEntity>)
}
