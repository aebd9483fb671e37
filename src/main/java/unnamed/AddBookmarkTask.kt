package unnamed

import unnamed.AnyMutableState as MutableState

import android.content.Context
import android.graphics.Bitmap
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** The reader's cache of decoded pages, as the bookmark tasks read a page's thumbnail from it. */
fun interface PageBitmapCache {
    fun getCachedBitmap(index: Int): Bitmap?
}

/** The chapter a bookmark stands in (AddBookmarkAction's name). */
val BookmarkRow.chapter: Int get() = chapterIndex

/** The page a bookmark stands on (AddBookmarkAction's name). */
val BookmarkRow.page: Int get() = pageIndex

/**
 * AddBookmarkAction's database write: stores a bookmark (with an empty note) at [chapterIndex] /
 * [pageIndex] of [bookId], and the displayed page [currentPage] from the page cache in
 * [pageCacheState] as its thumbnail. Like the other bookmark saves, the trial's limit of 10 is
 * checked against the database before the insert.
 */
class AddBookmarkTask(
    private val database: AppDatabase,
    private val bookId: String,
    private val chapterIndex: Int,
    private val pageIndex: Int,
    private val chapterTitle: String?,
    private val currentPage: Int,
    private val context: Context,
    private val pageCacheState: MutableState,
    private val coverCache: CoverCache,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!TrialLimiter.isBelowFavoriteLimit(database)) {
            withContext(Dispatchers.Main) { SaveLimitNotice.show(context) }
            return
        }
        val row = BookmarkRow(0, bookId, chapterIndex, pageIndex, chapterTitle ?: "", "", System.currentTimeMillis())
        val id = database.chapterDao().insertBookmark(row)
        // A page that is not decoded yet leaves the bookmark without a thumbnail; a failed write too.
        val bitmap = (pageCacheState.value as? PageBitmapCache)?.getCachedBitmap(currentPage) ?: return
        try {
            coverCache.saveBookmark(id, bitmap)
        } catch (_: Throwable) {
        }
    }
}
