package unnamed

import android.content.Context
import com.brabenia.reader.database.AppDatabase
import unnamed.statics.ListUtils
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * 按 op 选择要执行的任务：0、1、2 不返回结果，3、4 返回查询结果。
 */
suspend fun bookCacheTask(op: Byte, appContext: Context, bookId: String): Any? = when (op) {
    // Ops 0 and 1 run the same download.
    0.toByte(), 1.toByte() -> {
        ChapterDownloadManager.downloadChapters(appContext, bookId)
        Unit
    }
    2.toByte() -> {
        BookCacheManager.prepareStorage(appContext, bookId)
        Unit
    }
    // Every op other than 0 to 3, not only 4, returns the sorted list.
    3.toByte() -> AppDatabase.baseMigration.getInstance(appContext).bookDao().findById(bookId)
    else -> ListUtils.sortedWith(
        AppDatabase.baseMigration.getInstance(appContext).repoDao().getByBook(bookId),
        EntryComparator(13.toByte())
    )
}

/**
 * The shrunk build's task class of [bookCacheTask]: `BookCacheTask(context, bookId, null, op)` is
 * the suspend block that runs op [op] for [bookId], handed to `launch` (ops 0 and 1: the chapter
 * download, ChapterDownloadManager.enqueue and DownloadAction's retry) or `withContext` (ops 3 and
 * 4, ReadPathJob). [completion] is the shrunk build's continuation slot, always null. Its result is
 * what the op returns, typed as the caller's block expects (Unit for ops 0 to 2).
 */
@Suppress("UNCHECKED_CAST", "FunctionName", "UNUSED_PARAMETER")
fun <T> BookCacheTask(context: Context, bookId: String, completion: Continuation<*>?, op: Byte): suspend CoroutineScope.() -> T =
    { bookCacheTask(op, context, bookId) as T }
