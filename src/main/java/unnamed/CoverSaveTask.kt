/*
 * Saves a bookmark row and its cover image. When a record is passed in, only its path is updated
 * and its cover is rewritten. Otherwise the save is skipped if a row with the same key and size
 * exists, or if `ComposeUtils3.ensure` refuses. If neither applies, a new row is inserted and the
 * cover is stored under the id that `savePage` returns, falling back to the page cache's bitmap
 * when none was given. Both saving paths end by calling `ThumbnailCache.clearCache()`.
 */
package unnamed

import unnamed.AnyMutableState as MutableState

import android.content.Context
import android.graphics.Bitmap
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import unnamed.BookmarkRow as BookRecord
import unnamed.PageBitmapCache as BitmapCache
import unnamed.TrialLimiter as ComposeUtils3

// 保存书签记录及其封面图片
class CoverSaveTask(
    private val record: BookRecord?,
    private val database: AppDatabase,
    private val bookKey: String,
    private val width: Int,
    private val height: Int,
    private val title: String,
    private val filePath: String,
    private val bitmap: Bitmap?,
    private val pageIndex: Int,
    private val context: Context,
    private val pageState: MutableState,
    private val bitmapStore: CoverCache
) {
    // 保存记录到数据库并写入封面
    suspend fun run(scope: CoroutineScope) {
        if (record != null) {
            // 已有记录：更新其文件路径
            database.chapterDao().updatePath(record.id, filePath)
            // With no bitmap, the existing cover file is left as it is and only the path changes.
            if (bitmap != null) {
                try {
                    bitmapStore.saveBookmark(record.id, bitmap)
                } catch (_: Throwable) {
                }
            }
            // The cache is cleared on the update path as well, before the early return, so both
            // paths leave it in the same state.
            ThumbnailCache.clearCache()
            return
        }

        // 同一书籍、同一尺寸已有记录时不再保存
        val bookmarkDao = database.chapterDao()
        // Only the key, width and height are compared, so a second save of the same book at
        // another size still creates a row.
        if (bookmarkDao.findEntry(bookKey, width, height) != null) {
            return
        }

        // When the gate returns false, nothing is written; the notice is posted on the Main
        // dispatcher because this method may run elsewhere.
        val ok = ComposeUtils3.ensure(database)
        if (!ok) {
            CoroutineLauncher.withContext(Dispatchers.Main) { SaveLimitNotice.show(context) }
            return
        }

        val timestamp = System.currentTimeMillis()
        // The id passed here is 0; the id used for the cover file comes back from `savePage`.
        val newBook = BookRecord(0, bookKey, width, height, title, filePath, timestamp)
        // savePage 返回写入后的 id
        val savedId = database.chapterDao().savePage(newBook)

        // The page cache is read only when no bitmap was supplied, and a cache miss for
        // `pageIndex` leaves no cover to save.
        var cover = bitmap
        if (cover == null) {
            // 尝试从当前页面缓存中取出缩略图
            val cache = pageState.value as BitmapCache?
            cover = cache?.getCachedBitmap(pageIndex)
        }

        if (cover != null) {
            try {
                // 保存封面到文件系统
                bitmapStore.saveBookmark(savedId, cover)
            } catch (_: Throwable) {
            }
        }
        // This runs even when no cover was found or writing it threw.
        ThumbnailCache.clearCache()
    }
}
