package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.room.util.performSuspending
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.launch

/**
 * `ba2.p(shelfId, goBack, ql2 8, ql2 9, bm2 1, xl2 2, a7 7, zl2 2, cm2 1, sf1 18, view, columns,
 * saveView, saveColumns, composer, changed)` (MainActivity.renderRoute's ShelfRoute, `nb4`): [ShelfDetail]
 * in the route's composition. What the branch hands it: [goBack] pops the route (PopStateAction 14),
 * [openRoute] (`ql2` 8) pushes a route, [view] and [saveView] the "shelf_view" setting
 * (PreferenceWriter 6), [columns] the "shelf_grid_columns" one. `ql2` 9, the book actions `bm2` 1
 * (refresh), `xl2` 2, `a7` 7, `zl2` 2 (rename), `cm2` 1, `sf1` 18 (the book's shelf sheet, renderApp
 * piece M, ShelfSheet) and saveColumns have no control here that the tree shows: they are not drawn.
 */
object ShelfDetailScreen {

    @JvmStatic
    fun p(
        shelfId: Long, goBack: () -> Any?, openRoute: (Any?) -> Any?, second: (Any?) -> Any?, refreshBook: (Any?) -> Any?, syncBook: (Any?) -> Any?, bookAction: (Any?) -> Any?,
        renameBook: (Any?, Any?) -> Any?, updateBook: (Any?) -> Any?, openSheet: (Any?) -> Any?, view: String?, columns: Int, saveView: (Any?) -> Any?, saveColumns: (Any?) -> Any?,
        composer: Composer, changed: Int,
    ) = runComposable(composer) { ShelfDetail(shelfId, { goBack() }, { openRoute(it) }, view ?: "grid", columns, { saveView(it) }) }
}

/**
 * One shelf's books, written because the tree has no file for the screen (`ba2.p`) and its loader
 * (ShelfBooksCollector, "书架详情加载", waits for names with no file): the shelf's name over the
 * books placed on it, newest first, read again whenever the shelves, their books or the books
 * change; a grid of [columns] columns when [view] is "grid", else a list (列表/网格 switches and
 * saves it). A tap opens the book's detail route; a long press offers 移除书架 (ShelfRemoveContent)
 * with BookshelfDialogContent 12's note, which takes the book off the shelf (ReadingRecordCoroutine).
 * 添加 lists the library's books that are not on the shelf; a tap puts one on it (ReadingRecordCoroutine),
 * as the book's sheet would (BookshelfPickerContent in renderApp piece M, ShelfSheet).
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ShelfDetail(shelfId: Long, onBack: () -> Unit, openRoute: (Any?) -> Unit, view: String, columns: Int, saveView: (String) -> Unit) {
    val context = LocalContext.current
    val database = remember { AppDatabase.baseMigration.getInstance(context) }
    val scope = rememberCoroutineScope()
    var name by remember { mutableStateOf("") }
    var books by remember { mutableStateOf(emptyList<BookEntity>()) }
    var removing by remember { mutableStateOf<BookEntity?>(null) }
    var adding by remember { mutableStateOf(false) }
    LaunchedEffect(shelfId) {
        database.invalidationTracker.createFlow("shelves", "shelf_books", "books").collect {
            val (title, ids) = readShelf(database, shelfId)
            name = title
            books = ids.mapNotNull { database.bookDao().findById(it) }
        }
    }
    Column(Modifier.fillMaxSize()) {
        val grid = view == "grid"
        val actions: Function3<Any?, Composer, Int, Unit> = { _, c, _ ->
            runComposable(c) {
                TextButton(onClick = { adding = true }) { Text("添加") }
                TextButton(onClick = { saveView(if (grid) "list" else "grid") }) { Text(if (grid) "列表" else "网格") }
            }
        }
        ComposeHelpersKt.TitleBar(name, null, onBack, false, actions, currentComposer, 0, 10)
        LazyVerticalGrid(GridCells.Fixed(if (grid) columns.coerceAtLeast(1) else 1), Modifier.fillMaxWidth().weight(1f)) {
            items(books, key = { it.id }) { book ->
                Column(
                    Modifier.fillMaxWidth()
                        .combinedClickable(onClick = { openRoute(DetailRoute(book.id, false)) }, onLongClick = { removing = book })
                        .padding(16.dp),
                ) {
                    Text(book.title, maxLines = 2, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
                }
            }
        }
    }
    if (adding) {
        val library by remember { database.bookDao().observeAll() }.collectAsState(emptyList())
        val onShelf = books.map { it.id }.toSet()
        AlertDialog(
            onDismissRequest = { adding = false },
            confirmButton = { TextButton(onClick = { adding = false }) { Text("完成") } },
            title = { Text("添加") },
            text = {
                LazyColumn {
                    items(library.filter { it.id !in onShelf }, key = { it.id }) { book ->
                        Text(
                            book.title,
                            Modifier.fillMaxWidth().clickable {
                                scope.launch { ReadingRecordCoroutine(false, database, shelfId, book, Counter(0)).invoke(this) }
                            }.padding(vertical = 12.dp),
                        )
                    }
                }
            },
        )
    }
    removing?.let { book ->
        AlertDialog(
            onDismissRequest = { removing = null },
            confirmButton = {
                TextButton(onClick = {
                    removing = null
                    scope.launch { ReadingRecordCoroutine(true, database, shelfId, book, Counter(0)).invoke(this) }
                }) { ShelfRemoveContent(true).invoke(this, currentComposer, 0) }
            },
            dismissButton = { TextButton(onClick = { removing = null }) { Text("取消") } },
            title = { Text(book.title) },
            text = { BookshelfDialogContent(12).invoke(currentComposer, 0) },
        )
    }
}

/** Shelf [shelfId]'s name ("" when it is gone) and the ids of its books, newest first. */
private suspend fun readShelf(database: AppDatabase, shelfId: Long): Pair<String, List<String>> =
    performSuspending(database, true, false) { connection ->
        val name = connection.prepare("SELECT name FROM shelves WHERE id = ?").use { s ->
            s.bindLong(1, shelfId)
            if (s.step()) s.getText(0) else ""
        }
        val ids = connection.prepare("SELECT bookId FROM shelf_books WHERE shelfId = ? ORDER BY addedAt DESC").use { s ->
            s.bindLong(1, shelfId)
            buildList { while (s.step()) add(s.getText(0)) }
        }
        name to ids
    }
