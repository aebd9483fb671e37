/*
 * Runs one DAO call, scanShares, for the stored id, with both string arguments empty and the flag
 * false.
 */
package unnamed

import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope

class DatabaseResetAction(
    val project: AppDatabase,
    val effect: Long,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        lazyUpdate()
    }

    suspend fun lazyUpdate() {
        project.readingDao().scanShares(effect, "", "", false)
    }
}
