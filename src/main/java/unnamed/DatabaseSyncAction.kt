/*
 * Wraps a recent-book update in a no-argument callback that writes the given key and label off the
 * main thread.
 */
package unnamed

import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Launches [DatabaseSyncCoroutine] on the IO dispatcher with the flag set.
 */
class DatabaseSyncAction(
    val scope: CoroutineScope,
    val database: AppDatabase,
    val id: Long,
    val request: BookDetails,
) : () -> Unit {
    override fun invoke() {
        // Each call launches a separate coroutine and does not wait for or cancel earlier ones.
        scope.launch(
            Dispatchers.IO,
            block = DatabaseSyncCoroutine(database, id, request, 1),
        )
    }
}
