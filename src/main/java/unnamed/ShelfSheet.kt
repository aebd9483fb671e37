package unnamed

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.ui.Alignment
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// The book's shelf sheet (renderApp piece M) and the pieces renderApp hands it: written
// because the tree has no file for the sheet `ba2.o`, for `nn2` (a shelf ticked or unticked),
// for the effect `x9` kind 15 (the book's shelf ids) nor for `ApplySelectionCoroutine` (the batch
// 加入). The panel inside the sheet is the first commit's BookshelfPickerContent mode 1.

/**
 * `ba2.o(book, shelves, bookShelfIds, toggle, createShelf, close, batch, applyBatch, composer,
 * changed)` (renderApp piece M): while renderApp holds a book ([book], the single-book sheet) or
 * a list of chosen books ([batch]), a bottom sheet with BookshelfPickerContent's 加入书架 panel
 * over [shelves] (privacy mode has already left private shelves out). A book's sheet ticks the
 * shelves in [bookShelfIds] and hands a tapped shelf's id and its new state to [toggle]; its
 * 新建书架… row asks a name (BookshelfDialogContent 7 and 9, as the shelves page) and hands it to
 * [createShelf]. A batch sheet picks shelves and its 加入 hands their ids to [applyBatch].
 * Dismissing runs [close].
 */
object ShelfSheet {
    @JvmStatic
    fun o(
        book: BookEntity?, shelves: List<*>?, bookShelfIds: Set<*>?, toggle: (Any?, Any?) -> Any?, createShelf: (Any?) -> Any?, close: () -> Any?,
        batch: List<*>?, applyBatch: (Any?) -> Any?, composer: Composer, changed: Int,
    ) = runComposable(composer) {
        if (book != null || batch != null) BookShelfSheet(book, shelves.orEmpty(), bookShelfIds.orEmpty(), toggle, createShelf, close, batch, applyBatch)
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun BookShelfSheet(
    book: BookEntity?, shelves: List<*>, bookShelfIds: Set<*>, toggle: (Any?, Any?) -> Any?, createShelf: (Any?) -> Any?, close: () -> Any?,
    batch: List<*>?, applyBatch: (Any?) -> Any?,
) {
    var naming by remember { mutableStateOf(false) }
    // The batch sheet's picked shelf ids.
    val picked = remember(batch) { mutableStateOf<Any?>(emptySet<Long>()) }
    // The panel remembers its two click actions once; they run what these states hold.
    val newShelf = remember { mutableStateOf<Any?>(null) }
    newShelf.value = { naming = true }
    val addBatch = remember { mutableStateOf<Any?>(null) }
    addBatch.value = { applyBatch(picked.value) }
    val record = book?.let { SelectableBook(it.id, it.title, it.coverPath, it.lastReadAt) }
    // Opened at full height; the panel scrolls when the shelves don't fit.
    ModalBottomSheet(onDismissRequest = { close() }, sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)) {
        Column(Modifier.verticalScroll(rememberScrollState())) {
            // The batch sheet's header is the first commit's ComicShelfLambda: the first chosen book's
            // cover with its percent (kind 0) and "N 本漫画将加入书架" (kind 4).
            if (batch != null) ShelfCardHeader(batch)
            BookshelfPickerContent(batch, record, shelves, bookShelfIds, picked, toggle, newShelf, addBatch).invoke(this, currentComposer, 0)
        }
    }
    if (naming) {
        ShelfNameDialog(7, 9, "", { naming = false }) { name ->
            naming = false
            createShelf(name)
        }
    }
}

/** The chosen books as ComicShelfLambda's cards: the cover file first (where the card draws its image), the title, the progress of a book begun. */
@Suppress("UNCHECKED_CAST")
@Composable
private fun ShelfCardHeader(batch: List<*>) {
    val cards = remember(batch) {
        batch.map { val b = it as BookEntity; ShelfCoverCard(b.coverPath, b.title, if (b.lastReadAt > 0L) b.progress else 0f) }
    }
    if (cards.isEmpty()) return
    Row(Modifier.padding(horizontal = 16.dp, vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        (ComicShelfLambda(0, cards) as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
        Spacer(Modifier.width(12.dp))
        (ComicShelfLambda(4, cards) as Function2<Composer, Int, Any?>).invoke(currentComposer, 0)
    }
}

/**
 * `nn2(scope, selectedBook, database, version)`: a shelf of the book's sheet ticked (true) or
 * unticked (false): the book goes on or off that shelf (ReadingRecordCoroutine, which raises
 * [version] so that the sheet reads the book's shelves again). Nothing happens without a book.
 */
class ShelfToggle(
    private val scope: CoroutineScope,
    private val selectedBook: MutableState<Any?>,
    private val database: AppDatabase,
    private val version: Counter,
) : (Any?, Any?) -> Any? {
    override fun invoke(shelfId: Any?, on: Any?): Any? {
        val book = selectedBook.value as BookEntity? ?: return Unit
        scope.launch(Dispatchers.IO) {
            ReadingRecordCoroutine(on != true, database, shelfId as Long, book, version).invoke(this)
        }
        return Unit
    }
}

/**
 * `x9(selectedBook, database, shelfIds, null, 15)`: the effect renderApp keys on the selected
 * book's id and the shelf version: the ids of the shelves the book is on (DatabaseAction 17's
 * query) into [shelfIds]; an empty set without a book.
 */
@Suppress("UNUSED_PARAMETER")
fun bookShelfIdsLoad(selectedBook: MutableState<Any?>, database: AppDatabase, shelfIds: MutableState<Any?>, completion: Any?, kind: Byte): suspend CoroutineScope.() -> Unit = {
    val book = selectedBook.value as BookEntity?
    shelfIds.value = if (book == null) emptySet<Any?>() else {
        (RoomTransactions.perform({ c -> DatabaseAction(book.id, 17).invoke(c) }, database, true, false) as List<*>).toSet()
    }
}

/**
 * The batch sheet's 加入 (ReaderActionLambda2 kind 9): each of the chosen [books] is put on each
 * picked shelf of [shelfIds] (a `shelf_books` row, as ReadingRecordCoroutine puts one book on).
 */
class ApplySelectionCoroutine(
    private val shelfIds: Set<*>,
    private val books: List<*>,
    private val database: AppDatabase,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val now = System.currentTimeMillis()
        for (book in books) {
            for (shelfId in shelfIds) {
                database.recentBookDao().insert(ShelfBookEntity(shelfId as Long, now, (book as BookEntity).id))
            }
        }
    }
}
