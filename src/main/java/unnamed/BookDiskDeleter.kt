package unnamed

import android.net.Uri
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

/**
 * Deletes books from disk: the batch DELETE of the home shelf (ShelfScreen's `onDeleteAll`, handed
 * the selected content:// books) removes each book's file or folder from its granted library tree.
 * A book whose file is gone is then removed from the library with its caches and rows
 * (BookCleaner). A book whose file can't be deleted (a read-only or no longer granted library) is
 * kept whole and counted as failed; ReaderCoroutine2 kind 5 then shows both counts.
 */
object BookDiskDeleter {
    suspend fun deleteBooks(activity: MainActivity, db: AppDatabase, books: List<BookEntity>) {
        val failed = Ref.IntRef()
        val deleted = Ref.IntRef()
        withContext(Dispatchers.IO) {
            for (book in books) {
                val removed = runCatching { activity.deleteTree(Uri.parse(book.uri)) }.getOrDefault(false)
                if (!removed) {
                    failed.element++
                    continue
                }
                BookCleaner.shared.deleteBook(activity, db, book.id)
                deleted.element++
            }
        }
        withContext(Dispatchers.Main, ReaderCoroutine2(activity, failed, deleted, null, 5) as suspend CoroutineScope.() -> Any?)
    }
}
