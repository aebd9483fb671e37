package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*
 * ImportAction's kinds and the three constructors whose types have no file yet, moved unchanged
 * out of ImportAction.kt (in the build with its other constructors, so that MainActivity's routes
 * can hand it on) until ScreenTask, BookmarkHost, BookmarkTask, PageIndexState, PagedLayout,
 * ReadingPosition, ImportHandler, ActionTask, KeymapStore, ReaderSettingsStore, DefaultKeymap,
 * TaskMode, SelectionState, TransferKind, ItemMapper and TransferRequest exist; then the
 * constructors go back into the class and its `throw` becomes `invokeOtherKind()`.
 */
/* constructors:
    constructor(bookmark: BookmarkRow, scope: CoroutineScope, mutArray: MutableState<Any?>, statusText: MutableState<Any?>, host: BookmarkHost, db: AppDatabase) {
        kind = 1
        source = bookmark
        subject = scope
        target = db
        extra = host
        firstState = mutArray
        secondState = statusText
    }

    constructor(visible: MutableState<Any?>, layoutState: MutableState<Any?>, positionState: MutableState<Any?>, doneState: MutableState<Any?>, pageState: PageIndexState, targetPage: PageIndexState) {
        kind = 2
        firstState = visible
        secondState = layoutState
        extra = positionState
        subject = pageState
        source = targetPage
        target = doneState
    }

    constructor(context: Context, onFirstChange: (Boolean) -> Unit, keymapStore: KeymapStore, onSecondChange: (Boolean) -> Unit, settingsState: MutableState<Any?>, keymapState: MutableState<Any?>) {
        kind = 5
        subject = context
        source = onFirstChange
        target = keymapStore
        extra = onSecondChange
        firstState = settingsState
        secondState = keymapState
    }
*/
internal fun ImportAction.invokeOtherKind() {
        when (kind.toInt()) {
            0 -> {
                val scope = subject as CoroutineScope
                val activity = source as MainActivity
                val db = target as AppDatabase
                val third = extra as MutableState<Any?>
                scope.launch(block = ScreenTask(activity, db, firstState, secondState, third, null, 10))
            }
            1 -> {
                val bookmark = source as BookmarkRow
                val scope = subject as CoroutineScope
                val db = target as AppDatabase
                val host = extra as BookmarkHost
                val id = bookmark.id
                // Deletion runs on IO. UI state is cleared at once, without waiting for it to
                // finish.
                scope.launch(Dispatchers.IO, block = BookmarkTask(db, id, host, null, 2))
                firstState.value = null
                secondState.value = null
                secondState.value = "已移除书签"
            }
            2 -> {
                val layoutState: State<Any?> = secondState
                val positionState: State<Any?> = extra as MutableState<Any?>
                val pageState = subject as PageIndexState
                val targetPage = source as PageIndexState
                val doneState = target as MutableState<Any?>
                firstState.value = false
                val layout = (layoutState.value as PageLayout?) as? PagedLayout
                // A saved reading position takes precedence over the current page index. A paged
                // layout then maps that page into its own numbering.
                val position = positionState.value as ReadingPosition?
                var page = position?.pageIndex() ?: pageState.currentIndex()
                if (layout != null) {
                    page = layout.mapPage(page)
                }
                // A negative page, for example -1, becomes 0.
                targetPage.updateIndex(if (page >= 0) page else 0)
                doneState.value = true
            }
            3 -> {
                val scope = subject as CoroutineScope
                val importer = source as ImportHandler
                val context = target as Context
                val third = extra as MutableState<Any?>
                scope.launch(block = ScreenTask(importer, context, firstState, secondState, third, null, 15))
            }
            4 -> {
                val scope = subject as CoroutineScope
                val loader = source as () -> Any?
                val context = target as Context
                val result = extra as MutableState<Any?>
                // The loading flag is set and the old status cleared before launch, so progress
                // shows before the task starts.
                firstState.value = true
                secondState.value = null
                scope.launch(block = ActionTask(loader, context, firstState, secondState, scope, result, null, 4))
            }
            5 -> {
                val context = subject as Context
                val onFirstChange = source as (Boolean) -> Unit
                val keymapStore = target as KeymapStore
                val onSecondChange = extra as (Boolean) -> Unit
                // Mode 0 is MODE_PRIVATE. All reader prefs are wiped, then defaults are saved
                // back.
                context.getSharedPreferences("reader_prefs", 0).edit().clear().apply()
                ReaderSettingsStore.save(context, ReaderSettings())
                firstState.value = ReaderSettings()
                onFirstChange(false)
                // Putting null removes the key, so later loads fall back to the default bindings.
                keymapStore.prefs.edit().putString("keymap_bindings", null).apply()
                secondState.value = DefaultKeymap
                onSecondChange(true)
            }
            6 -> {
                val scope = subject as CoroutineScope
                val loader = source as () -> Any?
                val context = target as Context
                val mode = extra as TaskMode
                firstState.value = true
                scope.launch(block = ActionTask(loader, context, mode, secondState, firstState, null, 5))
            }
            else -> {
                val selection = subject as SelectionState
                val callbackState: State<Any?> = firstState
                val kind = extra as TransferKind
                val mapState: State<Any?> = secondState
                // Each selected item is resolved through the current map before the callback
                // receives the request.
                val items = selection.items().map { ItemMapper.resolve(it, mapState.value as Map<Any?, Any?>) }
                (callbackState.value as (Any?) -> Any?).invoke(TransferRequest(source, target, kind, items))
                // Selection is hidden and deactivated only after the callback returns. If the
                // callback throws, the selection stays shown.
                selection.visible.value = false
                selection.setActive(false)
            }
        }
}
