package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.room.util.performSuspending
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.launch
import unnamed.statics.StringUtils

/**
 * `hz0.m(bookId, goBack, openBook, flag, first, chaptersView, saveChaptersView, grouped, edit, second,
 * third, openRoute, composer, changed)` (MainActivity.renderRoute's DetailRoute, `ua4`): [BookDetail]
 * in the route's composition. What the branch hands it: [goBack] pops the route (PopStateAction 21),
 * [openBook] opens a request in the reader (ActionLambda 3), [chaptersView] and [saveChaptersView]
 * the "chapters_view" setting (PreferenceWriter 15), [grouped] the "chapters_grouped" setting.
 * [edit] (`sf1` 22) hands the book to renderApp's shelf sheet (piece M: the state it sets is the
 * book the sheet is for): the title bar's 加入书架 (the sheet's own title) opens it. [first],
 * [second], [third] are `tm2` kinds 0-2 with bodies or readers not in the tree, and [flag] is not
 * read anywhere: none of them is drawn here. [openRoute] (`ql2` 18) pushes the bar's 书签 route.
 */
object BookDetailScreen {

    @JvmStatic
    fun m(
        bookId: String, goBack: () -> Any?, openBook: (Any?) -> Any?, flag: Boolean, first: () -> Any?, chaptersView: String?,
        saveChaptersView: (Any?) -> Any?, grouped: Boolean, edit: (Any?) -> Any?, second: () -> Any?, third: () -> Any?, openRoute: (Any?) -> Any?,
        composer: Composer, changed: Int,
    ) = runComposable(composer) { BookDetail(bookId, { goBack() }, { openBook(it) }, chaptersView ?: "grid3", { saveChaptersView(it) }, { edit(it) }, { openRoute(it) }) }
}

typealias hz0 = BookDetailScreen

/**
 * One stored book's detail, written for the missing screen from the pieces the tree keeps: the
 * book's title over its chapters (the chapters table), a grid ("grid3": 3 columns) or a list
 * ("list") as the "chapters_view" setting says, the bar's 刷新章节 icon (BookScreenRenderer's default
 * kind) that reads the chapters again as ChapterSyncCoroutine does for an archive
 * (ArchiveScanner.prepareScan), and a tap on a chapter that opens it (StringUtils.toLoadRequest, as
 * BookOpenCoroutine opens a stored chapter). A book with no chapters stored (BookOpenCoroutine
 * pushes this route for one) is read again once on entry. The bar's 收藏 marks the book favourite
 * (the 收藏 tab lists it), 取消收藏 unmarks it. 编辑 opens the book-info editor
 * ([BookInfoEditor]) in its place; a save there reads the book again.
 */
@Composable
fun BookDetail(bookId: String, onBack: () -> Unit, openBook: (Any?) -> Unit, chaptersView: String, saveChaptersView: (String) -> Unit, addToShelf: (BookEntity) -> Unit = {}, openRoute: (Any?) -> Unit = {}) {
    val context = LocalContext.current
    val database = remember { AppDatabase.baseMigration.getInstance(context) }
    val scope = rememberCoroutineScope()
    val bookState = remember { mutableStateOf<BookEntity?>(null) }
    var book by bookState
    var chapters by remember { mutableStateOf(emptyList<ChapterEntity>()) }
    var refreshing by remember { mutableStateOf(false) }
    var editing by remember { mutableStateOf(false) }
    suspend fun rescan() {
        refreshing = true
        chapters = ArchiveScanner.prepareScan(context, database, bookId)
        refreshing = false
    }
    LaunchedEffect(bookId) {
        book = database.bookDao().findById(bookId)
        chapters = database.repoDao().getByBook(bookId)
        if (chapters.isEmpty() && book != null) rescan()
    }
    val shown = book
    if (editing && shown != null) {
        BookInfoEditor(shown, onClose = { editing = false }, onSaved = {
            scope.launch {
                book = database.bookDao().findById(bookId)
                editing = false
            }
        })
        return
    }
    Column(Modifier.fillMaxSize()) {
        val grid = chaptersView.startsWith("grid")
        val actions: Function3<Any?, Composer, Int, Unit> = { _, c, _ ->
            runComposable(c) {
                TextButton(onClick = { saveChaptersView(if (grid) "list" else "grid3") }) { Text(if (grid) "列表" else "网格") }
                // 刷新章节 and 书签 are drawn by the first commit's bar icons (BookScreenRenderer's default kind and kind 28)
                IconButton(onClick = { scope.launch { rescan() } }, enabled = !refreshing) { BookScreenRenderer(29).invoke(currentComposer, 0) }
                TextButton(onClick = { editing = true }, enabled = book != null) { Text("编辑") }
                book?.let { b -> TextButton(onClick = { addToShelf(b) }) { Text("加入书架") } }
                // 收藏 / 取消收藏 (SettingLambda kind 13 over the book) marks or unmarks the book
                // favourite (DispatchTask5 mode 0) and reads it again.
                book?.let { b ->
                    IconButton(onClick = {
                        scope.launch {
                            performSuspending(database, false, true) { c -> DispatchTask5(0, b.id, !b.favorite).invoke(c) }
                            book = database.bookDao().findById(bookId)
                        }
                    }) { SettingLambda(bookState, 13).invoke(currentComposer, 0) }
                }
                // 书签 opens this book's bookmarks
                IconButton(onClick = { openRoute(BookmarksRoute(bookId)) }) { BookScreenRenderer(28).invoke(currentComposer, 0) }
            }
        }
        ComposeHelpersKt.TitleBar(book?.title ?: "", null, onBack, false, actions, currentComposer, 0, 10)
        val open: (ChapterEntity) -> Unit = { openBook(StringUtils.toLoadRequest(it)) }
        val cell: @Composable (ChapterEntity) -> Unit = { chapter ->
            ChapterRow(chapter.title, null, false, onClick = { open(chapter) })
        }
        if (grid) {
            LazyVerticalGrid(GridCells.Fixed(3), Modifier.fillMaxWidth().weight(1f)) { items(chapters) { cell(it) } }
        } else {
            LazyColumn(Modifier.fillMaxWidth().weight(1f)) { items(chapters) { cell(it) } }
        }
    }
}
