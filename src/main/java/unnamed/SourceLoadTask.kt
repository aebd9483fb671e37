/*
 * Unless the check is skipped or the app is offline, prepares source files on the IO dispatcher.
 * It then feeds BookCacheManager's task state into a ShelfBooksSink for this path.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SourceLoadTask(
    private val skipCheck: Boolean,
    private val isOffline: Boolean,
    private val context: Context,
    private val path: String,
    private val statusState: MutableState<BookNameInfo>,
) {
    suspend fun run() {
        if (!skipCheck && !isOffline) {
            withContext(Dispatchers.IO) {
                prepareSourceFiles(context, path, statusState)
            }
            // collect suspends, so run returns only when this collection ends.
            BookCacheManager.tasksState.collect(ShelfBooksSink(path, statusState, context))
        }
    }
}
