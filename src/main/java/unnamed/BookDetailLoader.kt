/*
 * Suspend helpers for one book, keyed by bookId: loading shelf details through ExceptionReporter,
 * loading detail text from storage, and cleaning up its reading record, bookmark file and cached
 * bitmaps.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookDetailLoader(val caseIndex: Byte, val value: MutableState<String?>, val started: Boolean, val liveData: MutableState<BookDetails?>, val storage: FileLocator, val bookId: Long, val input: Any?) {

    suspend fun loadShelfDetail(database: AppDatabase, mutableState: MutableState<String?>, storageLocator: FileLocator) {
        ExceptionReporter.invokeSafely("书架详情加载", ShelfBooksCollector(
            database,
            bookId,
            mutableState,
            storageLocator,
            liveData,
            null
        ))
    }

    suspend fun loadBookDetail(state: MutableState<String?>) {
        val value = liveData.value
        val text = value?.value
        // Null or empty text skips the read and sets state to null; only non-empty text starts
        // ReadDetailTask on IO.
        val content = text?.takeIf { it.isNotEmpty() }
        if (content != null) {
            val loaded = withContext(Dispatchers.IO, ReadDetailTask(storage, bookId, null))
            state.value = loaded
        } else {
            state.value = null
        }
    }

    suspend fun cleanupBook(database: AppDatabase, counter: IntState) {
        val recordDao = database.readingDao()
        // Runs the update as a write transaction on the DAO's database
        performSuspending(ReadingUpdateCoroutine("", bookId, 5), recordDao.db, false, true)
        // This runs after the database update, so if that update throws, the bookmark file is left
        // in place.
        if (storage.getBookmarkFile(bookId).exists()) {
            storage.getBookmarkFile(bookId).delete()
        }
        // input must be a String or null here, or the cast throws; null skips eviction.
        val short = input as String?
        if (short != null) {
            BitmapCache.evictByPrefix(short)
        }
        incrementCounter(1, counter)
    }
}
