package unnamed

import android.content.Context
import com.brabenia.reader.database.AppDatabase
import unnamed.statics.ListUtils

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
    3.toByte() -> AppDatabase.body(appContext).bookDao().findById(bookId)
    else -> ListUtils.sortedWith(
        AppDatabase.body(appContext).repoDao().findAllByBook(bookId),
        EntryComparator(13.toByte())
    )
}
