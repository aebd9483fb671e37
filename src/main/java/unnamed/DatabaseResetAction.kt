package unnamed

import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope as CoroutineScope2

class DatabaseResetAction(
    val project: AppDatabase,
    val effect: Long,
) : suspend (CoroutineScope2) -> Unit {
    override suspend fun invoke(scope: CoroutineScope2) {
        lazyUpdate()
    }

    suspend fun lazyUpdate() {
        // Same DAO call as password setup, with empty hash and empty URI.
        project.readingDao().scanShares(effect, "", "", false)
    }
}
