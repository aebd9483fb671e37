package unnamed

import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import unnamed.BookEntity

// Both modes run the same update.
class ReadCacheCoroutine(val database: AppDatabase, val filter: BookEntity, val text: String, val mode: Byte) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is unused. The update runs on whatever dispatcher launched this
        // coroutine.
        database.bookDao().update(filter.id, text)
    }

    /** Runs the update in the caller's coroutine (ActionInvoker2 kinds 0 and 2 launch it on IO). */
    suspend fun run() = coroutineScope { invoke(this) }
}
