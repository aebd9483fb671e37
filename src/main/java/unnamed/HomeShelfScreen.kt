package unnamed

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.pulltorefresh.pullToRefresh
import androidx.compose.material3.pulltorefresh.rememberPullToRefreshState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch

/**
 * The home route's body (`gh2.n`, MainActivity.renderRoute's bb4 branch): the shelf's top part
 * (ShelfScreen: title bar, tabs, filter and search rows, sort sheet, batch dialog) over its book
 * pager (ContentSlot, four pages: all, recent, shelves, favourites). It keeps the sheet, selection,
 * batch and search states ShelfScreen and the pager share, the pager state, a coroutine scope and
 * the pull-to-refresh state, and hands its arguments on. Pulling the pager down refreshes:
 * startImport rescans the chosen library (ActivityLaunchAction kind 2); importRunning keeps the
 * pages pulled down while the scan runs (ContentSlot's OffsetUpdater moves them with the pull).
 *
 * The names follow renderApp's states as renderRoute hands them (PreferenceWriter's kinds tell
 * which setting each pair is: 8/12 the "all" view and columns, 9 the sort mode, 10/11 the recent
 * tab's view and columns, 13/14 the shelves tab's); where neighbours share a type, which slot of
 * ShelfScreen/ContentSlot takes which one is a reading of their call sites, not a certainty.
 * The call site hands no list for the recent and favourites pages: they are drawn from the books
 * handed in (the "continue" page: the books read, most recently read first; the favourites page:
 * the favourite books). The "all" page is ordered by the sort mode (SortFilterContent's keys, on
 * KindComparator's book kinds 3-8; the books come most recently read first).
 * The batch dialog's two list actions are the adjacent list callbacks of the call site: REMOVE
 * hands the chosen books to copyBook (ActivityActionHandler's batch job), DELETE the content://
 * ones to deleteBook (ActivityResultHandler kind 4); applySelection (ActivityLaunchAction kind 3)
 * takes one book, not a list: the pages' book menu (a long press) hands it its book as 刷新 (it
 * takes ContentSlot's second book callback, where exportBook, ActivityResultHandler kind 3, a
 * shelf's id, stood unread). The third of those adjacent list
 * callbacks, showBookSheet (`sf1` 21: the shelf sheet's batch mode), is the Function1 that
 * ShelfScreen hands the overflow menu beside the books (its 加入书架… hands it the chosen books).
 */
object HomeShelfScreen {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    fun n(
        books: List<*>?, ready: Boolean, allView: String?, importRunning: Boolean, importMessage: String?,
        openShelf: (Any?) -> Any?, startImport: () -> Any?, openBook: (Any?) -> Any?, openTag: (Any?) -> Any?, applySelection: (Any?) -> Any?, manageBook: (Any?) -> Any?,
        openDetails: (Any?) -> Any?, moveBook: (Any?, Any?) -> Any?, updateBook: (Any?) -> Any?, repos: List<*>?, repoId: Long, saveRepoId: (Any?) -> Any?,
        filter: LibraryFilter?, openFilter: () -> Any?, resetFilter: () -> Any?, saveAllView: (Any?) -> Any?, openSettings: () -> Any?,
        refreshLibrary: () -> Any?, clearPendingDelete: () -> Any?, sortMode: String?, saveSortMode: (Any?) -> Any?, recentView: String?,
        saveRecentView: (Any?) -> Any?, recentColumns: Int, saveRecentColumns: (Any?) -> Any?, tab: String?, setTab: (Any?) -> Any?,
        allColumns: Int, saveAllColumns: (Any?) -> Any?, shelves: List<*>?, markedIds: Set<*>?, shelfCovers: Map<*, *>?,
        bookCovers: Map<*, *>?, shelfView: String?, saveShelfView: (Any?) -> Any?, shelfColumns: Int, saveShelfColumns: (Any?) -> Any?,
        updateTags: (Any?) -> Any?, openTagList: (Any?) -> Any?, renameTag: (Any?, Any?) -> Any?, exportBook: (Any?) -> Any?, mergeTags: (Any?, Any?) -> Any?, privacyMode: Boolean,
        togglePrivacy: () -> Any?, editSource: (Any?) -> Any?, openSource: (Any?) -> Any?, shareBook: (Any?) -> Any?, openAbout: () -> Any?, showBookSheet: (Any?) -> Any?,
        deleteBook: (Any?) -> Any?, copyBook: (Any?) -> Any?, openHelp: () -> Any?, cardShelf: Boolean, labEnabled: Boolean,
        openMemoryBoard: () -> Any?, memoryBoard: Boolean, openEvidenceBoard: () -> Any?, evidenceBoard: Boolean,
        openLazyShelf: () -> Any?, lazyShelf: Boolean, openBookPile: () -> Any?, bookPile: Boolean, openLabs: () -> Any?,
        openStats: () -> Any?, composer: Composer, changed: Int,
    ) = runComposable(composer) {
        val context = LocalContext.current
        val sheetVisible = remember { mutableStateOf<Any?>(false) }
        val selecting = remember { mutableStateOf<Any?>(false) }
        val chosen = remember { mutableStateOf<Any?>(emptySet<Any?>()) }
        val batchAction = remember { mutableStateOf<Any?>(null) }
        val query = remember { mutableStateOf<Any?>("") }
        val searching = remember { mutableStateOf<Any?>(false) }
        val pagerState = rememberPagerState { 4 }
        val scope = rememberCoroutineScope()
        val pullState = rememberPullToRefreshState()
        val items = books ?: emptyList<Any?>()
        // While the search row holds a query, the "all" page shows the books whose title,
        // author or path holds it (DatabaseAction kind 18, the list filter: a blank query keeps all).
        val search = DatabaseAction(query.value as String, 18.toByte())
        val shown = items.filter { val book = it as BookEntity; search.invoke(LocalBook(book.title, book.author, book.uri)) as Boolean }
            .sortedWith(shelfOrder(sortMode))
        val recent = items.filter { (it as BookEntity).lastReadAt > 0L }.sortedByDescending { (it as BookEntity).lastReadAt }
        val favourites = items.filter { (it as BookEntity).favorite }
        // A tab tap sets the tab and turns the pager to its page (ShelfSwitcher: ShelfScreen's tab keys
        // in page order; leaving for a tab other than "all" ends the selection and empties the query).
        val switching = remember { mutableStateOf(false) }
        val tabClick: (Any?) -> Any? = { key ->
            setTab(key)
            scope.launch {
                ShelfSwitcher(key as String, pagerState, true, selecting, chosen, query,
                    listOf("shelf", "recent", "shelves", "favorites"), switching).switch()
            }
        }
        // A tapped book opens as its card (ScanLauncher opens a card: format, uri, the chapter it was
        // left at, and the cover file).
        val openShelfBook: (Any?) -> Any? = { book -> openBook(if (book is BookEntity) book.toCard(book.coverPath.ifBlank { null }) else book) }
        Column {
            ShelfScreen(
                tab, togglePrivacy, context, tabClick, filter ?: LibraryFilter(), privacyMode, resetFilter,
                recentView, saveRecentView, saveRecentColumns, recentColumns, shelfView, saveShelfView, saveShelfColumns,
                shelfColumns, openSettings, refreshLibrary, repoId, repos ?: emptyList<Any?>(), saveRepoId, sheetVisible,
                showBookSheet, items, resetFilter, openFilter, cardShelf, openHelp, labEnabled, openAbout, memoryBoard,
                openMemoryBoard, evidenceBoard, openEvidenceBoard, lazyShelf, openLazyShelf, bookPile, openBookPile,
                openStats, selecting, chosen, batchAction, query, searching, allView, saveAllView, allColumns,
                saveAllColumns, sortMode, saveSortMode, copyBook, deleteBook,
            ).invoke(currentComposer, 0)
            // The import message (a library scan's, a Wi-Fi import's, a book's refresh: 正在刷新 / 已刷新《…》)
            // shows under the top part while it is set.
            importMessage?.let { Text(it, Modifier.padding(horizontal = 16.dp, vertical = 4.dp), style = MaterialTheme.typography.bodySmall) }
            Box(Modifier.pullToRefresh(importRunning, pullState, onRefresh = { startImport() })) {
            ContentSlot(
                importRunning, pagerState, scope, pullState, allView, allColumns, shown, openShelfBook, applySelection,
                openDetails, manageBook, updateBook, moveBook, openTag, editSource, openSource, shareBook, 0.dp,
                recent, recentView, recentColumns, openShelfBook, shelves ?: emptyList<Any?>(),
                shelfCovers ?: emptyMap<Any?, Any?>(), shelfView, shelfColumns, openShelf, updateTags, renameTag,
                openTagList, mergeTags, bookCovers ?: emptyMap<Any?, Any?>(), ready, favourites, selecting, chosen,
            ).invoke(currentComposer, 0)
            }
        }
    }
}

/**
 * The "all" page's order for [sortMode] (SortFilterContent's keys): 阅读 ("recent") the books read
 * first, most recently read first; 入库 ("added") the newest first; 标题 ("title") by title;
 * 作者 ("author") the books with an author first, by author, then by title; 标签 ("tags") the
 * books with tags first, by tags, then by title. KindComparator's kinds 3-8 compare the books as
 * [SortableBook]s.
 */
private fun BookEntity.sortable() = SortableBook(title, author, uri, createdAt, lastReadAt)

/** KindComparator's kind [k] on the books' [SortableBook]s. */
@Suppress("UNCHECKED_CAST")
private fun kind(k: Int): Comparator<Any?> {
    val books = KindComparator(k.toByte()) as Comparator<Any?>
    return Comparator { a, b -> books.compare((a as BookEntity).sortable(), (b as BookEntity).sortable()) }
}

private fun shelfOrder(sortMode: String?): Comparator<Any?> = when (sortMode) {
    "recent" -> kind(3).then(kind(8))
    "added" -> kind(5)
    "title" -> kind(4)
    "author" -> kind(6).then(compareBy { (it as BookEntity).author.lowercase() }).then(kind(4))
    "tags" -> compareBy<Any?> { (it as BookEntity).tags.isBlank() }.thenBy { (it as BookEntity).tags.lowercase() }.then(kind(4))
    else -> Comparator { _, _ -> 0 }
}
