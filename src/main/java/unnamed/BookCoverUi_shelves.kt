@file:JvmName("BookCoverUi")
@file:JvmMultifileClass
@file:Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
package unnamed

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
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
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// BookCoverUi (shelves part, app code): the home pager's shelves page (PageListContent page 2; no
// file in the tree).

/**
 * The shelves page: each shelf ([BookDetails], the shelf list row) with its name and book count, in
 * a grid of [columns] columns when [view] is "grid" (one column otherwise), below [topPadding]. A
 * tap opens the shelf: [onOpen] (the home route's route push, ql2 kind 10) gets its [ShelfRoute].
 * 新建书架 (BookshelfDialogContent 8; its dialog is labelled by 7 and 9) makes a shelf
 * ([createShelf], refused past the 9 shelves the limit allows); a long press edits one: 重命名书架
 * (11, 10) hands the new name to [onRename] (ActionInvoker2 kind 3, the home route's rename), and
 * 删除 (ShelfRemoveContent) asks 删除书架「…」？ (BookshelfActions 0) before BookDeletionJob kind 1
 * deletes it with its cover (its books stay in the library). The shelf and book cover maps and the other three callbacks
 * (PageListContent's ConvertingCallback kinds 10/11 and ForwardingCallback kind 1) are not used:
 * nothing in the tree shows which control hands them what.
 */
@JvmName("BookshelfContent")
fun bookCoverUiBookshelfContent(
    shelves: List<*>, shelfCovers: Map<*, *>, view: String?, columns: Int, onOpen: Function1<*, *>,
    onSelect: Function1<*, *>, onRename: Function2<*, *, *>, onStart: Function1<*, *>, onEnd: Function2<*, *, *>,
    bookCovers: Map<*, *>, modifier: Modifier?, topPadding: Float, ready: Boolean, composer: Composer, changed: Int,
) = runComposable(composer) {
    // PageListContent wraps onRename in a ForwardingCallback, which is also a Function1: Kotlin's
    // function-type cast (arity 2) refuses it.
    val rename: (Any?, Any?) -> Any? = (onRename as? ForwardingCallback)?.let { f -> { id, name -> f.invoke(id, name) } }
        ?: onRename as (Any?, Any?) -> Any?
    ShelvesPage(shelves as List<BookDetails>, view, columns, onOpen as (Any?) -> Any?, rename, modifier ?: Modifier, topPadding)
}

/** A shelf's line under its name in the book's shelf sheet (BookshelfPickerContent mode 1): its book count, as the shelves page shows it. */
@JvmName("subtitleOf")
fun bookCoverUiSubtitleOf(shelf: BookDetails): String = "${shelf.bookCount} 本"

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ShelvesPage(
    shelves: List<BookDetails>, view: String?, columns: Int, onOpen: (Any?) -> Any?, onRename: (Any?, Any?) -> Any?,
    modifier: Modifier, topPadding: Float,
) {
    val context = LocalContext.current
    val database = remember { AppDatabase.baseMigration.getInstance(context) }
    val scope = rememberCoroutineScope()
    var creating by remember { mutableStateOf(false) }
    var editing by remember { mutableStateOf<BookDetails?>(null) }
    var deleting by remember { mutableStateOf<BookDetails?>(null) }
    val count = if (view == "grid") columns.coerceAtLeast(1) else 1
    Column(modifier.padding(top = topPadding.dp)) {
        TextButton(onClick = { creating = true }, Modifier.padding(horizontal = 8.dp)) { BookshelfDialogContent(8).invoke(currentComposer, 0) }
        LazyVerticalGrid(GridCells.Fixed(count), contentPadding = PaddingValues()) {
            items(shelves, key = { it.id }) { shelf ->
                Column(
                    Modifier.fillMaxWidth()
                        .combinedClickable(onClick = { onOpen(ShelfRoute(shelf.id)) }, onLongClick = { editing = shelf })
                        .padding(16.dp),
                ) {
                    Text(shelf.name, maxLines = 1, overflow = TextOverflow.Ellipsis)
                    Text("${shelf.bookCount} 本", style = MaterialTheme.typography.bodySmall)
                }
            }
        }
    }
    if (creating) {
        ShelfNameDialog(7, 9, "", { creating = false }) { name ->
            creating = false
            scope.launch {
                if (createShelf(database, name) == null) {
                    withContext(Dispatchers.Main) { TrialLimiter.showToast(context, "最多 ${TrialLimiter.SHELF_LIMIT} 个书架") }
                }
            }
        }
    }
    editing?.let { shelf ->
        ShelfNameDialog(11, 10, shelf.name, { editing = null }, {
            TextButton(onClick = { editing = null; deleting = shelf }) { ShelfRemoveContent(false).invoke(this, currentComposer, 0) }
        }) { name ->
            editing = null
            onRename(shelf.id, name)
        }
    }
    deleting?.let { shelf ->
        AlertDialog(
            onDismissRequest = { deleting = null },
            confirmButton = {
                TextButton(onClick = {
                    deleting = null
                    scope.launch(Dispatchers.IO) { BookDeletionJob(database, shelf.id, context, 1).run() }
                }) { ShelfRemoveContent(false).invoke(this, currentComposer, 0) }
            },
            dismissButton = { TextButton(onClick = { deleting = null }) { Text("取消") } },
            title = { BookshelfActions(shelf, 0).invoke(currentComposer, 0) },
        )
    }
}

/**
 * A shelf name dialog: its title and field label are BookshelfDialogContent's [titleVariant] and
 * [labelVariant]; [onSave] gets the trimmed name (saving a blank one is not offered); [extra] sits
 * beside 取消 (the edit dialog's 删除). The book's shelf sheet (ShelfSheet.kt) asks a new shelf's name with it too.
 */
@Composable
internal fun ShelfNameDialog(
    titleVariant: Int, labelVariant: Int, initial: String, onDismiss: () -> Unit,
    extra: @Composable () -> Unit = {}, onSave: (String) -> Unit,
) {
    var name by remember { mutableStateOf(initial) }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(enabled = name.isNotBlank(), onClick = { onSave(name.trim()) }) { Text("确定") } },
        dismissButton = {
            extra()
            TextButton(onClick = onDismiss) { Text("取消") }
        },
        title = { BookshelfDialogContent(titleVariant.toByte()).invoke(currentComposer, 0) },
        text = {
            OutlinedTextField(name, { name = it }, label = { BookshelfDialogContent(labelVariant.toByte()).invoke(currentComposer, 0) }, singleLine = true)
        },
    )
}
