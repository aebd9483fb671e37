package unnamed

import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope

/**
 * Writes the key, label and flag for id through the recent-book DAO.
 */
class DatabaseSyncCoroutine(
    val database: AppDatabase,
    val id: Long,
    val request: BookDetails,
    val kind: Byte,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 0 clears the flag, any other kind sets it.
        database.recentBookDao().update(id, request.key, request.label, kind.toInt() != 0)
    }
}
