package unnamed

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 清除本书设置后重新加载，恢复跟随全局设置
private suspend fun resetBookSettings(
    context: Context,
    database: AppDatabase,
    bookKey: String,
    pages: MutableState<List<PageContent>>,
    readingPosition: MutableState<ReadingPosition?>,
    bookSettings: MutableState<BookReadingSettings?>
) {
    // Runs the database step for this book on the IO dispatcher and suspends until it finishes, so
    // the state updates below begin only afterwards.
    withContext(Dispatchers.IO, DatabaseQueryContinuation(database, bookKey, null))
    // Clears the held per-book settings before the pages and reading position are reloaded.
    bookSettings.value = null
    loadBookPages(database, bookKey, pages, readingPosition, bookSettings)
    // Runs back on the caller's dispatcher once the reload has finished.
    Toast.makeText(context, "已清除本书设置，恢复跟随全局", Toast.LENGTH_SHORT).show()
}
