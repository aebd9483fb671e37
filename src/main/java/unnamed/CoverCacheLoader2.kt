/*
 * Adds a bookmark for one book position, unless one already exists or the favorite limit has been
 * reached, and stores a copy of a cached page bitmap under the new bookmark id. A duplicate
 * position returns early without inserting a row or sending a change event. A limit hit shows a
 * toast and also returns.
 */
package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CoverCacheLoader2(
    private val database: AppDatabase,
    private val fileName: String,
    private val sourceId: Int,
    private val sourceType: Int,
    private val title: String,
    private val chapterIndex: Int,
    private val context: Context,
    private val actionRef: MutableState<PageBitmapCache?>,
    private val coverCache: CoverCache
) {
    suspend fun run() {
        val existingId = database.chapterDao().findCachedCover(fileName, sourceId, sourceType)

        // Already saved for this position.
        if (existingId != null) {
            return
        }

        // The toast is shown on the main dispatcher because run may be called off the main thread.
        if (!TrialLimiter.isBelowFavoriteLimit(database)) {
            withContext(Dispatchers.Main) {
                showLimitToast(context)
            }
            return
        }
        val now = System.currentTimeMillis()
        // sourceId is stored as chapterIndex and sourceType as pageIndex, the same triple that
        // findCachedCover checks above.
        val bookmark = BookmarkRow(
            id = 0,
            bookId = fileName,
            chapterIndex = sourceId,
            pageIndex = sourceType,
            chapterTitle = title,
            note = "",
            createdAt = now
        )
        val bookmarkId = database.chapterDao().insertBookmark(bookmark)

        // The bitmap is looked up by chapterIndex, not sourceId. With no cache or no bitmap, the
        // image is skipped, but the bookmark row stays and the change event still fires.
        actionRef.value?.getCachedBitmap(chapterIndex)?.let { bitmap ->
            try {
                // A bitmap with a null config is copied as ARGB_8888. The copy is recycled right
                // after saveBookmark returns, and any failure while copying or saving is
                // swallowed.
                val config = bitmap.config ?: Bitmap.Config.ARGB_8888
                val copy = bitmap.copy(config, false)
                coverCache.saveBookmark(bookmarkId, copy)
                copy.recycle()
            } catch (_: Throwable) {
            }
        }
        BookmarkEvents.notifyChanged()
    }
}
