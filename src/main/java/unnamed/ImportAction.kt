package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Click handler shared by several screens; [kind] selects which action runs.
 */
class ImportAction : () -> Unit {
    /**
     * This selects the branch in invoke. Two constructors take kind from the caller, and that
     * value must match the casts of the chosen branch.
     */
    private val kind: Byte
    private val subject: Any?
    private val source: Any?
    private val target: Any?
    private val extra: Any?
    private val firstState: MutableState<Any?>
    private val secondState: MutableState<Any?>

    constructor(bookmark: BookmarkRow, scope: CoroutineScope, mutArray: MutableState<Any?>, statusText: MutableState<Any?>, host: BookmarkHost, db: AppDatabase) {
        kind = 1
        source = bookmark
        subject = scope
        target = db
        extra = host
        firstState = mutArray
        secondState = statusText
    }

    constructor(scope: CoroutineScope, loading: MutableState<Any?>, statusText: MutableState<Any?>, loader: () -> Any?, context: Context, result: MutableState<Any?>) {
        kind = 4
        subject = scope
        firstState = loading
        secondState = statusText
        source = loader
        target = context
        extra = result
    }

    /**
     * Used for kinds 0 and 3. Owner and context must have the types that branch casts them to.
     */
    constructor(scope: CoroutineScope, owner: Any?, context: Any?, first: MutableState<Any?>, second: MutableState<Any?>, third: MutableState<Any?>, kind: Byte) {
        this.kind = kind
        subject = scope
        source = owner
        target = context
        firstState = first
        secondState = second
        extra = third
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

    /**
     * Used for kind 6 and for values with no branch of their own. For 6, mode must be a TaskMode;
     * otherwise it must be a TransferKind.
     */
    constructor(owner: Any?, first: MutableState<Any?>, source: Any?, target: Any?, mode: Enum<*>, second: MutableState<Any?>, kind: Byte) {
        this.kind = kind
        subject = owner
        firstState = first
        this.source = source
        this.target = target
        extra = mode
        secondState = second
    }

    /**
     * Fields are stored untyped and cast back per kind. A mismatched constructor argument fails
     * only here, with ClassCastException.
     */
    override fun invoke() {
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
}
