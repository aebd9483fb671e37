package unnamed

import unnamed.AnyMutableState as MutableState

import android.content.Context
import android.graphics.Bitmap
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope

/** The reader's cache of decoded pages, as the bookmark tasks read a page's thumbnail from it. */
fun interface PageBitmapCache {
    fun getCachedBitmap(index: Int): Bitmap?
}

/** The chapter a bookmark stands in (AddBookmarkAction's name). */
val BookmarkRow.chapter: Int get() = chapterIndex

/** The page a bookmark stands on (AddBookmarkAction's name). */
val BookmarkRow.page: Int get() = pageIndex

/**
 * AddBookmarkAction's launch block: the first commit's [CoverCacheLoader2] stores the bookmark at
 * [chapterIndex] / [pageIndex] of [bookId] (none twice, the trial's limit of 10 checked against the
 * database first) with the displayed page [currentPage] from the page cache in [pageCacheState] as its
 * thumbnail. A chapter with no title is stored with an empty one.
 */
@Suppress("UNCHECKED_CAST")
fun AddBookmarkTask(
    database: AppDatabase, bookId: String, chapterIndex: Int, pageIndex: Int, chapterTitle: String?, currentPage: Int,
    context: Context, pageCacheState: MutableState, coverCache: CoverCache,
): suspend CoroutineScope.() -> Unit = {
    CoverCacheLoader2(database, bookId, chapterIndex, pageIndex, chapterTitle ?: "", currentPage, context,
        pageCacheState as androidx.compose.runtime.MutableState<PageBitmapCache?>, coverCache).run()
}
