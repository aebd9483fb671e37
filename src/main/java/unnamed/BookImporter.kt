/*
 * Adds a book to the online favourites table, or, when isFirstRun is false, hands a KeyedDaoTask
 * for path to DatabaseCalls instead. On the first run it first asks TrialLimiter whether the shelf
 * is below its limit. If it is not, a ReaderActionSuspend holding the shelf state runs on the main
 * dispatcher and nothing is written.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BookImporter(
    val context: Context,
    val isFirstRun: Boolean,
    val path: String,
    val timestamp: Long,
    val title: String,
    val author: String,
    val bookId: String,
    val shelf: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val database = AppDatabase.baseMigration.getInstance(context)
        val favoriteDao = database.onlineFavoriteDao()
        if (!isFirstRun) {
            DatabaseCalls.perform(KeyedDaoTask(path, 16), favoriteDao.database, false, true)
            return
        }

        if (!TrialLimiter.isBelowShelfLimit(database)) {
            withContext(Dispatchers.Main, ReaderActionSuspend(context, shelf, null, 2) as suspend CoroutineScope.() -> Unit)
            return
        }

        // The last column is the time of this insert, separate from the timestamp argument.
        val row = OnlineFavoriteRow(path, timestamp, title, author, bookId, System.currentTimeMillis())
        DatabaseCalls.perform(DaoRowTask(favoriteDao, row, 26), favoriteDao.database, false, true)
    }
}
