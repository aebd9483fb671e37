package unnamed

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope

/**
 * The reader panel's jump to a bookmark in another chapter (ReaderPageLambda3 label 0, posted on
 * the view 600 ms after that chapter's switch began; `BookmarkJumpTask` there, a name the bookmarks
 * screen's task holds): once the chapter is shown, the same jump as to a bookmark of the chapter
 * shown: the bookmarked page (as a split-spread document shows it), clamped to the page count, is
 * scrolled to and selected.
 */
class BookmarkPageJump(
    private val bookmark: BookmarkRow,
    private val readerState: MutableState<PageSource?>,
    private val pageCountState: MutableIntState,
    private val rendererState: MutableState<PageRenderer?>,
    private val pageCallback: PageCallbackRef,
    private val loadingState: MutableState<Boolean>,
    private val currentPageState: MutableIntState,
    private val preloader: ChapterProvider,
    private val scope: CoroutineScope,
    private val context: Context,
    private val optionsState: MutableState<ReaderPrefs>,
    private val overridesState: MutableState<BookReaderSettings?>,
    private val webtoonState: MutableState<Boolean>,
    private val config: MutableLongState,
    private val cachedPage: MutableState<Any?>,
    private val pageBitmap: MutableState<Any?>,
    private val pageSource: MutableState<Any?>,
    private val useDecodeCache: Boolean,
    private val bookState: MutableState<PageInfo2?>,
    private val database: AppDatabase,
    private val request: ReaderSettings,
    private val chapterListState: MutableState<ChapterList?>,
) : Runnable {
    override fun run() {
        val reader = readerState.value
        val page = (reader as? SpreadRenderer)?.fromSourcePage(bookmark.pageIndex) ?: bookmark.pageIndex
        val target = page.coerceIn(0, (pageCountState.intValue - 1).coerceAtLeast(0))
        rendererState.value?.goToPage(target)
        PageBoundaryRenderer.onPageSelected(
            pageCallback, loadingState, currentPageState, preloader, scope, readerState, rendererState, context,
            pageCountState, optionsState, overridesState, webtoonState, config, cachedPage, pageBitmap, pageSource,
            useDecodeCache, bookState, database, request, chapterListState, target,
        )
    }
}
