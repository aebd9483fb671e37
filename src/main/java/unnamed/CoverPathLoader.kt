/*
 * Resolves a file path for a book's cover by key, waiting while the library is busy, then running
 * the work under a mutex for that key and a permit from a shared semaphore. Inside the lock it
 * returns a cached cover when one exists. Otherwise it may first scan entries for a book with no
 * cover timestamp and no entries, then extracts the cover on the IO dispatcher. Failures go into a
 * shared failed-id set, so later calls for that book return null early.
 */
package unnamed

import android.content.Context
import com.brabenia.reader.database.AppDatabase
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.sync.withPermit
import kotlinx.coroutines.withContext

class CoverPathLoader(
    private val key: String,
    private val database: AppDatabase,
    private val context: Context,
) {
    suspend fun load(coroutineScope: CoroutineScope): String?
    {
        // This polls every 500 ms instead of waiting on a signal, so a load may start up to half a
        // second after the busy flag clears.
        while (LibraryState.busy)
        {
            delay(500)
        }

        // One mutex per key keeps two loads of the same book from extracting at once; the second
        // waits, then rechecks the failed set and the cache.
        val mutex = CoverLogger.mutexes.getOrPut(key) { Mutex() }

        return mutex.withLock {

            return@withLock CoverLogger.semaphore.withPermit {

                val item = database.bookDao().getBook(key) ?: return@withLock null

                val removed = RemoteLibraries.isRemoved(item.source)

                if (removed || CoverLogger.failedIds.contains(item.id)) return@withLock null

                val cachedCover = CoverCache(context).getCover(item.id, item.coverKey)

                if (cachedCover != null)
                {
                    return@withLock cachedCover.path
                }

                val result = runCatching {
                    // The scan runs only when the cover timestamp is zero and no entries are
                    // stored; the count is written only for a successful, non-empty scan.
                    if (item.coverTimestamp == 0L && database.entryDao().getEntries(key).isEmpty()) {
                        val scan = withContext(Dispatchers.IO) {
                            EntryScanner.scan(database, key, context)
                        }
                        if (!scan.failed && scan.count > 0) {
                            database.bookDao().updateEntryCount(key, scan.count)
                        }
                    }
                    withContext(Dispatchers.IO) {
                        CoverLogger.extractCover(context, database, key, false)
                    }
                }

                // Cancellation is rethrown so the coroutine still cancels even though runCatching
                // caught it.
                result.exceptionOrNull()?.let { error ->
                    if (error is CancellationException) throw error
                    CoverLogger.log("visibleCover", "${item.id} ${item.title}", error)
                    // Errors carrying SilentError are logged but not marked failed, so the book
                    // stays retryable.
                    if (!(error is ErrorException && error.error == SilentError)) {
                        CoverLogger.failedIds.add(item.id)
                    }
                }

                val path = result.getOrNull()
                // A null path with no exception also marks the book failed, except for a local
                // book whose resolveCover returns null, which stays retryable.
                if (path == null) {
                    if (item.isLocal) {
                        if (CoverLogger.resolveCover(context, item) != null) {
                            CoverLogger.failedIds.add(item.id)
                        }
                    } else {
                        CoverLogger.failedIds.add(item.id)
                    }
                }

                path
            }
        }
    }
}
