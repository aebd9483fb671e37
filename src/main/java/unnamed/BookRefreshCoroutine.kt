package unnamed

import android.util.Log
import androidx.compose.runtime.MutableState
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import unnamed.BookEntity

/**
 * 单书刷新：显示进度文字并重新扫描该书；失败只记日志。
 * 完成 4 秒后，若此时未处于刷新中，就清除提示文字。
 */
class BookRefreshCoroutine(
    private val book: BookEntity,
    private val reloadState: MutableState<Any?>,
    private val path: MutableState<String?>,
    private val activity: MainActivity,
    private val database: AppDatabase
) : suspend (CoroutineScope) -> Unit {

    /**
     * The form ActivityLaunchAction launches (`FilterUpdateCoroutine`, kinds 1 and else: a book
     * card's refresh on the home and shelf screens) with renderApp's scan flag and message; the
     * coroutine's completion is not kept, and both kinds run the one refresh below.
     */
    @Suppress("UNCHECKED_CAST")
    constructor(
        book: BookEntity, reloadState: MutableState<*>, path: MutableState<*>, activity: MainActivity,
        database: AppDatabase, completion: Any?, kind: Int,
    ) : this(book, reloadState as MutableState<Any?>, path as MutableState<String?>, activity, database)

    override suspend fun invoke(scope: CoroutineScope) = refresh()

    suspend fun refresh() {
        val book = this.book
        val flag = book.title
        MainActivity.setFlag(reloadState, true)
        path.value = "正在刷新《$flag》…"
        try {
            ArchiveScanner.prepareScan(activity, database, book.id)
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
