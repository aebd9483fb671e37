package unnamed

import android.util.Log
import androidx.compose.runtime.MutableState
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.delay
import unnamed.LocalBook as BookFilter

/**
 * 单书刷新：显示进度文字并重新扫描该书；失败只记日志。
 * 完成 4 秒后，若此时未处于刷新中，就清除提示文字。
 */
class BookRefreshCoroutine(
    private val book: BookFilter,
    private val reloadState: MutableState<Any?>,
    private val path: MutableState<String?>,
    private val activity: MainActivity,
    private val database: AppDatabase
) {
    suspend fun refresh() {
        val book = this.book
        val flag = book.title
        MainActivity.setFlag(reloadState, true)
        path.value = "正在刷新《$flag》…"
        try {
            ArchiveScanner.prepareScan(activity, database, book.path)
        } catch (t: Throwable) {
            Log.w("MainActivity", "单书刷新失败: ${t.message}")
        }
        MainActivity.setFlag(reloadState, false)
        path.value = "已刷新《$flag》"
        delay(4000)
        // If another refresh began during the wait, its message is kept; text is cleared only when
        // idle.
        if (!MainActivity.readFlag(reloadState)) path.value = null
    }
}
