/*
 * When invoked, this adds a bookmark for the current reading position. It reads the book, chapter,
 * title and page from shared states and selects an existing bookmark at the same spot instead of
 * adding a duplicate. It then applies the trial limit, shows a confirmation message and hands the
 * insert to an AddBookmarkTask on the IO dispatcher. Every early return happens before any message
 * or database work.
 */
package unnamed

import unnamed.AnyMutableState as MutableState

import android.content.Context
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class AddBookmarkAction(
    val bookSource: ReaderSettings,
    val context: Context,
    val scope: CoroutineScope,
    val currentPageState: MutableState,
    val titleState: MutableState,
    val pageRepository: IntState,
    val pageIndexState: MutableState,
    val bookmarksState: MutableState,
    val selectedBookmarkState: MutableState,
    val bookmarkCountState: MutableState,
    val messageState: MutableState,
    val database: AppDatabase,
    val tagState: MutableState,
    val fileIo: CoverCache
) : NoArgAction {
    override fun invoke() {
        // Without a book or its id there is nothing to key the bookmark on, so the action does
        // nothing.
        val bookRef = bookSource.bookInfo() ?: return
        val bookId = bookRef.bookId ?: return
        val pageObj = currentPageState.value as PageInfo2?
        val chapterId = if (pageObj != null) pageObj.chapterIndex else -1
        // Chapter -1 (no current page) stores an empty title; otherwise the title comes from
        // titleState and may be null.
        val chapterTitle = if (chapterId >= 0) titleState.value as String? else ""

        val pageCount = pageRepository.intValue
        // This one value is both compared against existing rows and saved, so both use the same
        // numbering.
        val pageIndex = logicalPageIndex(pageIndexState, pageCount)

        // A bookmark already at this position is selected instead of adding another one
        val bookmarks = bookmarksState.value as List<BookmarkRow>
        val existing = bookmarks.firstOrNull { it.chapter == chapterId && it.page == pageIndex }
        if (existing != null) {
            selectedBookmarkState.value = existing
            return
        }

        // While the trial is active, a count of 10 or more stops the add with a toast.
        if (TrialLimiter.isTrialActive && (bookmarkCountState.value as Number).toInt() >= 10) {
            TrialLimiter.showToast(context, "仲夏版最多保存 10 条书签")
            return
        }

        // Cleared first so the same message is shown again
        messageState.value = null
        messageState.value = "已添加书签"

        // The page count is read again here and passed to the task alongside the computed index.
        val currentPage = pageRepository.intValue
        scope.launch(
            Dispatchers.IO,
            block = AddBookmarkTask(
                database,
                bookId,
                chapterId,
                pageIndex,
                chapterTitle,
                currentPage,
                context,
                tagState,
                fileIo
            )
        )
    }
}
