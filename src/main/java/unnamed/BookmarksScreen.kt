package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.launch

/**
 * The bookmarks screen (MainActivity's BookmarksRoute: `hv.b(view, columns, sort, onSettings,
 * onBack, onJump, bookId)`): the stored bookmarks, of one book when [bookId] is given, as a grid of
 * [columns] or a list ([viewMode] "grid" / "list"), newest first ([sort] "time") or by book title
 * ("work"), each a BookmarkListItem; a tap jumps to the bookmark's page ([onJump] bookId, chapter,
 * page), a long press edits its note or deletes it. [onSettings] (view, columns, sort; MainActivity
 * stores them) is what the organise sheet, OrganizeBookmarkContent kind 0, calls; the sheet closes
 * once a sort is picked (its callback).
 * Written for the missing holder: the bar, its 整理书签 button, the dialog and the sort are guesses
 * around the first commit's pieces (its strings 编辑笔记, 笔记, 可选，≤200 字).
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BookmarksScreen(
    viewMode: String,
    columns: Int,
    sort: String,
    onSettings: (String?, Int?, String?) -> Unit,
    onBack: () -> Unit,
    onJump: (String, Int, Int) -> Unit,
    bookId: String?,
) {
    val context = LocalContext.current
    val database = remember { AppDatabase.baseMigration.getInstance(context) }
    val coverCache = remember { CoverCache(context) }
    val stored by remember { database.chapterDao().observeBookshelves() }.collectAsState(emptyList<MarkerData>())
    @Suppress("UNCHECKED_CAST")
    val bookmarks = sortBookmarks((stored as List<MarkerData>).filter { bookId == null || it.bookId == bookId }, sort)
    val scope = rememberCoroutineScope()
    var editing by remember { mutableStateOf<MarkerData?>(null) }
    var organizing by remember { mutableStateOf(false) }
    val onTap: (Any?) -> Unit = { (it as MarkerData).let { b -> onJump(b.bookId, b.chapterIndex, b.pageIndex) } }
    val onLongPress: (Any?) -> Unit = { editing = it as MarkerData }

    Column(Modifier.fillMaxSize()) {
        TopAppBar(
            title = { Text("书签") },
            navigationIcon = { IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, "返回") } },
            actions = { IconButton(onClick = { organizing = true }) { Icon(Icons.Filled.Settings, "整理书签") } },
        )
        val cell = BookmarkListItem(bookmarks, onLongPress, onTap, coverCache)
        val key = ListItemKeyLambda(0, bookmarks)
        if (viewMode == "grid") {
            LazyVerticalGrid(GridCells.Fixed(columns), Modifier.fillMaxSize()) {
                items(bookmarks.size, key) { cell.invoke(this, it, currentComposer, 0) }
            }
        } else {
            // The first commit's LazyItemsContent kind 1 fills the list.
            LazyColumn(Modifier.fillMaxSize()) { LazyItemsContent(bookmarks, onLongPress, onTap, coverCache, 1).invoke(this) }
        }
    }
    if (organizing) {
        ModalBottomSheet(onDismissRequest = { organizing = false }) {
            val update: (Any?, Any?, Any?) -> Unit = { v, c, o -> onSettings(v as String?, c as Int?, o as String?) }
            OrganizeBookmarkContent(viewMode, update, columns, sort) { organizing = false }.invoke(currentComposer, 0)
        }
    }
    editing?.let { bookmark ->
        var note by remember(bookmark.id) { mutableStateOf(bookmark.note) }
        AlertDialog(
            onDismissRequest = { editing = null },
            title = { Text("编辑笔记") },
            text = {
                OutlinedTextField(
                    note, { if (it.length <= 200) note = it },
                    label = { Text("笔记") }, placeholder = { Text("可选，≤200 字") },
                )
            },
            confirmButton = {
                TextButton(onClick = {
                    editing = null
                    scope.launch { database.chapterDao().updatePath(bookmark.id, note.trim()) }
                }) { Text("保存") }
            },
            dismissButton = {
                TextButton(onClick = {
                    editing = null
                    scope.launch {
                        database.chapterDao().deleteBookmark(bookmark.id)
                        coverCache.deleteBookmark(bookmark.id)
                    }
                }) { Text("删除") }
            },
        )
    }
}

/**
 * The order of the bookmarks screen: "work" groups them by book title (newest first within a
 * book), any other value ("time") puts the newest first (guess from the first commit's selectors
 * of the bookmark rows: book title, created time).
 */
fun sortBookmarks(bookmarks: List<MarkerData>, sort: String): List<MarkerData> =
    if (sort == "work") bookmarks.sortedWith(compareBy<MarkerData> { it.bookTitle }.thenByDescending { it.createdAt })
    else bookmarks.sortedByDescending { it.createdAt }
