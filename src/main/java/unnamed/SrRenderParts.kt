package unnamed

import android.content.Context
import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Checkbox
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * The pieces of the whole-book super-resolution render screen (UiHelpers2.SourceStatusScreen, route
 * `pb4`) that have no file in the first commit, written from their calls there and from the screen's
 * pieces still out (ComposeActionLambda kinds 22/23 and ExportSettingsContent, the render settings, are in the build;
 * BookAnalysisCoroutine's estimate gives the start button's work):
 * the book and chapter loaders, the task and manifest readers, the body, the dialogs' slots and the
 * export. Texts the tree does not hold are marked "guess".
 */

/** Kind 0: the book (BookEntity, null if gone); kind 1: its chapters (ChapterEntity rows). */
class SrBookLoadTask(private val context: Context, private val bookId: String, unused: Any?, private val kind: Byte) :
    suspend (ProduceStateScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProduceStateScope<Any?>) {
        val db = AppDatabase.baseMigration.getInstance(context)
        scope.value = if (kind.toInt() == 0) db.bookDao().findById(bookId) else db.repoDao().getByBook(bookId)
    }
}

/** Kind 8: the book's Task in BookCacheManager's queue (null while it has none). */
class ProgressFlowTask(private val bookId: String, unused: Any?, private val kind: Byte) : suspend (ProduceStateScope<Any?>) -> Unit {
    override suspend fun invoke(scope: ProduceStateScope<Any?>) {
        BookCacheManager.tasksState.collect { tasks ->
            scope.value = tasks.firstOrNull { it.bookId == bookId }
        }
    }
}

/** Kind 21: the render cache's manifest read again whenever the book, its task's status or the recount tick changes. */
class TaskLambda(
    private val taskState: State<*>, private val pageState: State<*>, private val context: Context, private val bookId: String,
    private val manifestState: MutableState<Any?>, unused: Any?, private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        manifestState.value = withContext(Dispatchers.IO) { CacheStore.readManifest(context, bookId) }
    }
}

/** The cache's size on disk (bytes; ArchiveProgressLambda shows it as 已产生), counted again as the manifest or the recount tick changes. */
class SourceLambda(private val context: Context, private val bookId: String, private val sizeState: MutableState<Any?>, unused: Any?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val bytes = withContext(Dispatchers.IO) { CacheStore.cacheSize(context, bookId) }
        sizeState.value = bytes
    }
}

/** Kind 18: the output resolution's saveable state (ExportSettingsContent's choices; 0 = "原图x2（推荐）"). */
class SelectionSetFactory(private val kind: Byte) : Function0<Any?> {
    override fun invoke(): Any? = mutableStateOf(0)
}

/** Kinds 13-16: closes the dialog [state] shows. */
class KeyLambda(private val state: MutableState<Any?>, private val kind: Byte) : NoArgAction {
    override fun invoke(): Any {
        state.value = false
        return Unit
    }
}

/** The dialogs' titles (guesses). */
object DialogTexts {
    @JvmField
    val storageTitle: Function2<Composer, Int, Unit> = TextLambda("开始整本渲染", 13)

    /** The clear-cache dialog's title. */
    @JvmField
    val failureTitle: Function2<Composer, Int, Unit> = TextLambda("清理超分缓存", 13)
}

/** Kinds 3, 5, 6: a dialog's "取消" (closes it); kind 4: the text [state] holds. */
class DismissTextLambda(private val state: MutableState<Any?>, private val kind: Byte) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) = runComposable(composer) {
        if (kind.toInt() == 4) Text(state.value as String? ?: "") else TextButton(onClick = { state.value = false }) { Text("取消") }
    }
}

/** Kind 6: the estimate of the storage dialog: pages, bytes needed, bytes free. */
class StorageInfoLambda(private val kind: Byte, private val estimate: MemoryEstimate, private val fits: Boolean) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) = runComposable(composer) {
        Text(
            "共 ${estimate.pagesTotal} 页，预计占用 ${ReaderComposeUtils.formatFileSize(estimate.estBytes)}，" +
                "可用 ${ReaderComposeUtils.formatFileSize(estimate.freeBytes)}" + if (fits) "" else "\n磁盘剩余空间不足",
        )
    }
}

/**
 * The storage dialog's confirm: queues the book in BookCacheManager with the model, the resolution and
 * the chosen chapters. The trial edition has no whole-book render (ComposeActionLambda kind 22's
 * notice): it says so and queues nothing.
 */
class StorageConfirmLambda(
    private val context: Context, private val bookId: String, private val bookState: State<*>, private val modelState: State<*>,
    private val capState: State<*>, private val selection: Set<*>, private val fits: Boolean, private val dialogState: MutableState<Any?>,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) = runComposable(composer) {
        TextButton(enabled = fits, onClick = {
            dialogState.value = false
            if (TrialLimiter.isTrialActive) {
                TrialLimiter.showToast(context, "仲夏版不支持整本超分渲染，激活正式版后可用")
            } else {
                val book = bookState.value as BookEntity?
                BookCacheManager.enqueueTask(
                    context, bookId, book?.title, modelState.value as String, (capState.value as Number).toInt(), selection as Set<Int>,
                )
            }
        }) { Text("确定") }
    }
}

/** The clear-cache dialog's confirm ("清理"): the book's render cache is deleted and the manifest dropped. */
class RetryConfirmLambda(
    private val scope: CoroutineScope, private val busyState: MutableState<Any?>, private val context: Context, private val bookId: String,
    private val manifestState: MutableState<Any?>, private val sizeState: MutableState<Any?>, private val dialogState: MutableState<Any?>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) = runComposable(composer) {
        TextButton(onClick = {
            dialogState.value = false
            busyState.value = true
            scope.launch {
                withContext(Dispatchers.IO) { CacheStore.clearCache(context, bookId) }
                manifestState.value = null
                busyState.value = false
            }
        }) { Text("清理") }
    }
}

/** The chapters chosen to export (CompletedItemsSection's confirm). */
fun interface ItemSelectionCallback {
    fun onSelected(ids: Set<Int>)
}

/** The export's chapters are kept with the book's name and the folder picker opens (OpenSourceAction takes its answer). */
class HttpAuthDialogHost(
    private val bookId: String, private val launcher: ManagedActivityResultLauncher<Uri?, Uri?>, private val dialogState: MutableState<Any?>,
    private val bookState: State<*>, private val pendingExportState: MutableState<Any?>,
) : ItemSelectionCallback {
    override fun onSelected(ids: Set<Int>) {
        val book = bookState.value as BookEntity?
        pendingExportState.value = Pair(book?.title ?: bookId, ids)
        dialogState.value = false
        launcher.launch(null)
    }
}

/** The folder picker's answer: the pending chapters are exported there as zips (PageZipExporter). */
class OpenSourceAction(
    private val scope: CoroutineScope, private val pendingExportState: MutableState<Any?>, private val launchingState: MutableState<Any?>,
    private val messageState: MutableState<Any?>, private val context: Context, private val bookId: String,
    private val manifestState: State<*>, private val pageState: MutableState<Any?>,
) : Function1<Uri?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(uri: Uri?) {
        val pending = pendingExportState.value as Pair<String, Set<Int>>?
        pendingExportState.value = null
        if (uri == null || pending == null) return
        launchingState.value = true
        scope.launch {
            val count = PageZipExporter(context, bookId, pending.second, uri, BookCacheManager.sanitizeFileName(pending.first)).export()
            launchingState.value = false
            messageState.value = if (count > 0) "已导出 $count 章" else "没有可导出的已完成章节"
            pageState.value = (pageState.value as Int) + 1
        }
    }
}

/** The chapter dialog's confirm: the draft becomes the render range. */
class SelectionConfirmLambda(
    private val selectionState: MutableState<Any?>, private val draftState: State<*>, private val dialogState: MutableState<Any?>,
    private val context: Context, private val bookId: String,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) = runComposable(composer) {
        TextButton(onClick = {
            selectionState.value = draftState.value
            dialogState.value = false
        }) { Text("确定") }
    }
}

/** Kind 6: the chapter dialog's title with the count chosen. */
class SelectionTitleLambda(private val draftState: State<*>, private val chaptersState: State<*>, private val kind: Byte) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) = runComposable(composer) {
        Text("渲染范围（已选 ${(draftState.value as Set<*>).size}/${(chaptersState.value as List<*>).size} 章）")
    }
}

/** Kind 4: SourceStatusScreen's restart. */
class StatusRestart(private val bookId: String, private val onBack: Function0<*>, private val changed: Int, private val kind: Byte) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) =
        UiHelpers2.SourceStatusScreen(bookId, onBack, composer, ChangedFlags.update(changed or 1))
}

/** One row of checkboxes: [id] in the set [state] holds, toggled on tap. */
@androidx.compose.runtime.Composable
internal fun ChapterCheckRow(title: String, id: Int, state: MutableState<Any?>) {
    val chosen = state.value as Set<*>
    Row(Modifier.fillMaxWidth().clickable { state.value = if (id in chosen) chosen - id else chosen + id }, verticalAlignment = Alignment.CenterVertically) {
        Checkbox(checked = id in chosen, onCheckedChange = null)
        Text(title)
    }
}

/**
 * `PhSpinOverlayList` (PhSpinOverlayContent's list content, the render screen's body, drawn only out
 * of the trial): the render status, the render settings (ExportSettingsContent: model, resolution,
 * range, the start button with StatusLabelContent kind 2's label), the actions on the cache (export,
 * cancel, recount, clear: ToolbarActionHandler kinds 1-4 draw their labels) and each chapter's progress.
 */
class PhSpinOverlayList(
    private val task: Task?, private val running: Boolean, private val modelState: MutableState<Any?>,
    private val capState: MutableState<Any?>, private val selection: Set<Int>, private val scope: CoroutineScope,
    private val context: Context, private val bookId: String, private val chaptersState: State<*>,
    private val selectDialogState: MutableState<Any?>, menuExpandedState: MutableState<Any?>, pendingActionState: MutableState<Any?>,
    private val estimateState: MutableState<Any?>, private val storageDialogState: MutableState<Any?>, private val finished: Boolean,
    private val manifestState: State<*>, private val chapterItems: List<*>, private val bookState: State<*>,
    private val sizeState: State<*>, selectionState: MutableState<Any?>, private val pageState: MutableState<Any?>,
    private val anyCompleted: Boolean, private val exportingState: State<*>, private val completedDialogState: MutableState<Any?>,
    private val messageState: MutableState<Any?>, private val estimatingState: MutableState<Any?>,
    private val clearDialogState: MutableState<Any?>,
) : Function1<LazyListScope, Unit> {

    override fun invoke(lazyScope: LazyListScope) = with(lazyScope) {
        // The render status, its task's buttons and progress (a book with a task or a render cache).
        if (task != null || manifestState.value != null) item {
            ArchiveProgressLambda(
                ArrayList(chapterItems), task, context, finished, bookId, bookState as MutableState<*>, manifestState as MutableState<*>,
                selection, modelState, capState, sizeState as MutableState<*>, 0,
            ).invoke(this, currentComposer, 0)
        }
        item {
            // The render settings (the item's placeables are stacked, so the item keeps the status, settings and actions in one).
            ExportSettingsContent(
                running, modelState, capState, selection, scope, context, bookId, chaptersState as MutableState<*>, selectDialogState,
                estimatingState, messageState, estimateState, storageDialogState, finished, manifestState as MutableState<*>, 0,
            ).invoke(this, currentComposer, 0)
            Column(Modifier.fillMaxWidth().padding(16.dp, 0.dp)) {
                Row {
                    if (anyCompleted) TextButton(enabled = exportingState.value != true, onClick = { completedDialogState.value = true }) { ToolbarActionHandler(1).invoke(this, currentComposer, 0) }
                    if (task != null) TextButton(onClick = { BookCacheManager.cancelTask(context, bookId) }) { ToolbarActionHandler(2).invoke(this, currentComposer, 0) }
                    TextButton(onClick = { pageState.value = (pageState.value as Int) + 1 }) { ToolbarActionHandler(3).invoke(this, currentComposer, 0) }
                    TextButton(onClick = { clearDialogState.value = true }) { ToolbarActionHandler(4).invoke(this, currentComposer, 0) }
                }
            }
        }
        items(chapterItems.map { it as ChapterItem }) { item ->
            Row(Modifier.fillMaxWidth().padding(16.dp, 6.dp)) {
                Text(item.title, Modifier.weight(1f))
                Text("${item.done}/${item.total} 页", style = MaterialTheme.typography.bodySmall)
            }
        }
    }
}

/** Kinds 15, 16: ExportSettingsContent's segmented controls: the model or the resolution chosen is set into [state]. */
class ChangeHandler(private val state: MutableState<Any?>, private val kind: Byte) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        state.value = value
    }
}

/** Kind 24: ExportSettingsContent's render range row opens the chapter dialog. */
class StatusAction(private val state: MutableState<Any?>, private val kind: Byte) : Function0<Unit> {
    override fun invoke() {
        state.value = true
    }
}

/** Kind 0 (DeferredContentLambda variant 14, the chapter dialog's first button): every chapter is chosen. */
class SetContentLambda(private val allIds: Set<*>, private val draftState: MutableState<Any?>, private val kind: Byte) : NoArgAction {
    override fun invoke(): Any {
        draftState.value = allIds
        return Unit
    }
}

/** Kind 20 (DeferredContentLambda variant 14, the chapter dialog's second button): no chapter is chosen. */
class ClearLambda(private val draftState: MutableState<Any?>, private val kind: Byte) : NoArgAction {
    override fun invoke(): Any {
        draftState.value = emptySet<Int>()
        return Unit
    }
}

/** Kind 12 (DeferredContentLambda variant 14, the chapter dialog's list): a checkbox row a chapter of the book. */
class PickerSelectLambda(private val chaptersState: State<*>, private val draftState: MutableState<Any?>, private val kind: Byte) :
    Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        scope.items((chaptersState.value as List<*>).map { it as ChapterEntity }) { row -> ChapterCheckRow(row.title, row.chapterIndex, draftState) }
    }
}
