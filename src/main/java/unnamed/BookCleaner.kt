package unnamed

import android.content.Context
import androidx.room.util.performSuspending
import com.brabenia.reader.database.AppDatabase

/**
 * Removes a book from the library (ArchiveScanner.syncBooks drops the child books a rescan no longer
 * finds; the retired sample books go at start, ComicLoadLambda kind 3; BookDiskDeleter after the
 * file): its child books first, then what MainActivity.removeSourceBooks removes for a book: its
 * cover and chapter thumbnails, its bookmarks' thumbnails and its super-resolution cache, then its
 * chapters, bookmarks, shelf places, page sizes and its row.
 */
class BookCleaner {
    suspend fun deleteBook(context: Context, db: AppDatabase, bookId: String) {
        for (child in db.bookDao().getChildren(bookId)) deleteBook(context, db, child.id)
        val covers = CoverCache(context)
        covers.deleteCover(bookId)
        covers.deleteBookmarks(performSuspending(db, true, false, av(bookId, 7)) as List<*>)
        CacheStore.bookCacheDir(context, bookId).deleteRecursively()
        performSuspending(db, false, true) { connection ->
            for (table in listOf("chapters", "bookmarks", "shelf_books", "page_metadata")) {
                connection.prepare("DELETE FROM $table WHERE bookId = ?").use { it.bindText(1, bookId); it.step() }
            }
            connection.prepare("DELETE FROM books WHERE id = ?").use { it.bindText(1, bookId); it.step() }
        }
    }

    companion object {
        @JvmField
        val shared = BookCleaner()
    }
}
