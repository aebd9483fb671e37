package unnamed

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.platform.LocalConfiguration
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The reader's bookmark sheet (a long press on the bar's bookmark button, or 更多 -> 添加笔记):
 * the first commit's BookmarkSheetContent (添加书签, or 编辑书签 for the [bookmark] already on this
 * page) in a bottom sheet. Written because the tree has no file for the sheet that holds it: the
 * page's panels are found as the reader finds them (PanelDetection; without the model the page stays
 * whole), the note is edited in a dialog (the strings of the bookmarks screen's note editor, 确定 to take it), 保存
 * stores the bookmark with its note and thumbnail through the first commit's CoverSaveTask (the
 * trial's 10 bookmarks), 删除书签 removes it. [page] is the shown page's bitmap, if decoded.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun BookmarkSheet(
    context: Context, database: AppDatabase, noteStore: CoverCache, pageCache: MutableState<Any?>,
    bookId: String, bookmark: BookmarkRow?, page: Bitmap?, chapterIndex: Int, pageIndex: Int, chapterTitle: String,
    onDismiss: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val state = { value: Any? -> mutableStateOf(value) }
    val preview = remember { state(page) }
    val loading = remember { state(page != null) }
    val layout = remember { state(null) }
    val panels = remember { state(emptyList<PanelBox>()) }
    val selected = remember { state(if (bookmark != null) -1 else 0) }
    val note = remember { state(bookmark?.note ?: "") }
    val draft = remember { state("") }
    val editing = remember { state(false) }
    val saving = remember { state(false) }
    LaunchedEffect(page) {
        if (page != null) {
            val boxes = withContext(Dispatchers.Default) { runCatching { PanelDetection.detect(page) }.getOrNull() }
            layout.value = Pair(page.width, page.height)
            // One box or none: the page is one panel, so only the whole page is offered.
            panels.value = if (boxes != null && boxes.size > 1) boxes else emptyList()
        }
        loading.value = false
    }
    val save = { thumbnail: Any?, text: Any? ->
        scope.launch(Dispatchers.IO) {
            CoverSaveTask(
                bookmark, database, bookId, chapterIndex, pageIndex, chapterTitle, text as String, thumbnail as Bitmap?,
                pageIndex, context, pageCache, noteStore,
            ).run(this)
        }
    }
    val delete = { row: Any? ->
        scope.launch(Dispatchers.IO) {
            database.chapterDao().deleteBookmark((row as BookmarkRow).id)
            noteStore.deleteBookmark(row.id)
        }
    }
    val wide = LocalConfiguration.current.screenWidthDp >= 600
    ModalBottomSheet(onDismissRequest = { if (saving.value != true) onDismiss() }) {
        remember(bookmark) {
            BookmarkSheetContent(wide, preview, loading, layout, panels, selected, note, draft, editing, bookmark, onDismiss, saving, delete, scope, save)
        }.invoke(currentComposer, 0)
    }
    if (editing.value == true) {
        AlertDialog(
            onDismissRequest = { editing.value = false },
            title = { Text(if ((note.value as String).isBlank()) "添加笔记" else "编辑笔记") },
            text = {
                OutlinedTextField(
                    draft.value as String, { if (it.length <= 200) draft.value = it },
                    label = { Text("笔记") }, placeholder = { Text("可选，≤200 字") },
                )
            },
            confirmButton = { TextButton({ note.value = draft.value; editing.value = false }) { Text("确定") } },
            dismissButton = { TextButton({ editing.value = false }) { Text("取消") } },
        )
    }
}
