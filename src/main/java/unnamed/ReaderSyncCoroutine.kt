package unnamed

import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import unnamed.BookEntity
import unnamed.CoverCache as FileLocator

suspend fun syncReader(activity: MainActivity, request: BookEntity, database: AppDatabase) {
    val bookPath = request.id
    FileLocator(activity).deleteCover(bookPath)
    database.repoDao().deleteAllFor(bookPath)
    database.bookmarkDao().clearFor(bookPath)
    database.bookDao().delete(bookPath)
}

/**
 * `ReaderSyncCoroutine(activity, book, database, completion, kind)` (ActivityResultHandler kinds 0
 * and 2): the coroutine a home book's removal launches. Kind 1 is [syncReader] (the book's cached
 * cover and chapter images, its chapters, its bookmarks and its row go); kind 0's body (the shelf
 * route's ActivityResultHandler kind 2) is not in the tree.
 */
class ReaderSyncCoroutine(
    private val activity: MainActivity,
    private val book: BookEntity,
    private val database: AppDatabase,
    @Suppress("UNUSED_PARAMETER") completion: Any?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind != 1) throw IllegalStateException("ReaderSyncCoroutine kind $kind")
        syncReader(activity, book, database)
    }
}
