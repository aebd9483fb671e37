/*
 * Turns the download task list into Compose state: it makes sure OnlineDownloadManager is loaded
 * for the given context, then collects its tasks into a ListStateSink over the produce scope.
 */
package unnamed

import androidx.compose.runtime.ProduceStateScope
import android.content.Context

import com.brabenia.reader.app.online.OnlineDownloadManager

class OnlineDownloadLoader(
    private val context: Context
) : suspend (ProduceStateScope<*>) -> Unit {
    override suspend fun invoke(scope: ProduceStateScope<*>) {
        OnlineDownloadManager.ensureLoaded(context)
        val tasks = OnlineDownloadManager.tasks
        tasks.collect(ListStateSink(scope))
    }
}
