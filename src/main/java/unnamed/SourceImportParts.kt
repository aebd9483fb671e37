package unnamed

import android.content.Context
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.State
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.room.util.performSuspending
import com.brabenia.reader.app.online.OnlineBuiltin
import com.brabenia.reader.app.online.OnlineSourceImporter
import com.brabenia.reader.app.online.OnlineSources
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/*
 * The pieces of the online sources screen (UiHelpers2.SourceImportScreen, route `hb4`) that have no
 * file in the first commit, written from their calls there and in SampleImportContent (mode 1, the
 * sources list) and ReaderPanelLambda kind 4 (a source's row): the screen's top bar, its import
 * actions and message, the dialogs' slots, the row's switch and the selected source's dialog, and
 * the restart lambdas. Texts the tree does not hold are marked "guess".
 */

/** Kind 11: ImportEmptyState's restart. Kind 10: the input sheet's dismiss button ("取消", guess); kind 23 the WebDAV form's (UiHelpers2.HttpAuthDialog), kind 21 the SR export dialog's (UiHelpers2.CompletedItemsSection). */
class ClickLambda(private val action: Function0<*>, private val changed: Int, private val kind: Byte) :
    Function2<Composer, Int, Unit> {
    constructor(action: Function0<*>, kind: Byte) : this(action, 0, kind)

    override fun invoke(composer: Composer, flags: Int) = when (kind.toInt()) {
        11 -> UiHelpers2.ImportEmptyState(action, composer, ChangedFlags.update(changed or 1))
        10, 21, 23 -> runComposable(composer) { TextButton(onClick = { action.invoke() }) { Text("取消") } }
        else -> throw IllegalArgumentException("ClickLambda kind $kind")
    }
}

/** Kind 13: a dialog's title or a button's label, the text itself. */
class TextLambda(private val text: String, private val kind: Byte) : Function2<Composer, Int, Unit>, Function3<Any?, Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) = runComposable(composer) { Text(text) }

    override fun invoke(scope: Any?, composer: Composer, flags: Int) = invoke(composer, flags)
}

/**
 * The input sheet's field: the text held in [state], [hint] shown while it is empty; one line for a URL.
 * Kind 6 (`StateLambda(label, checked, onChange, changed, 6)`) is UiHelpers2.SettingsRow's restart.
 */
class StateLambda private constructor(
    private val singleLine: Boolean, private val state: MutableState<Any?>?, private val hint: String,
    private val label: String?, private val checked: Boolean, private val onChange: Function1<*, *>?,
    private val changed: Int, private val kind: Byte,
) : Function2<Composer, Int, Unit> {
    constructor(singleLine: Boolean, state: MutableState<Any?>, hint: String) : this(singleLine, state, hint, null, false, null, 0, -1)

    constructor(label: String, checked: Boolean, onChange: Function1<*, *>, changed: Int, kind: Byte) :
        this(false, null, "", label, checked, onChange, changed, kind)

    override fun invoke(composer: Composer, flags: Int) {
        if (kind.toInt() == 6) {
            UiHelpers2.SettingsRow(label, checked, onChange, composer, ChangedFlags.update(changed or 1))
            return
        }
        runComposable(composer) {
            OutlinedTextField(
                value = state!!.value as String, onValueChange = { state.value = it }, modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(hint) }, singleLine = singleLine,
            )
        }
    }
}

/** UiHelpers2.LabeledCheckbox's restart (a labelled text field; [masked] hides the text as a password). */
class TextFieldRestart(
    private val label: String, private val value: String, private val masked: Boolean,
    private val onValueChange: Function1<*, *>, private val changed: Int, private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) =
        UiHelpers2.LabeledCheckbox(label, value, masked, onValueChange, composer, ChangedFlags.update(changed or 1), defaults)
}

/** ImportOptionSheet's restart. */
class ImportOptionSheetRestart(
    private val title: String, private val hint: String, private val singleLine: Boolean,
    private val onDismiss: Function0<*>, private val onConfirm: Function1<*, *>, private val changed: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) =
        UiHelpers2.ImportOptionSheet(title, hint, singleLine, onDismiss, onConfirm, composer, ChangedFlags.update(changed or 1))
}

/** Kind 7: LoadingIndicator's restart. */
class SizeLambda(private val changed: Int, private val kind: Byte) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) = UiHelpers2.LoadingIndicator(ChangedFlags.update(changed or 1), composer)
}

/**
 * The SR render screen's (UiHelpers2.CompletedItemsSection) export dialog's confirm ("导出", guess),
 * kind 15 (the first commit's DeferredContentLambda variant 15 draws two buttons there, SelectionLambda
 * kinds 0 and 1 with the callback as a Function3: not joined, see its out-of-build row). Kind 5, the
 * sources screen's top bar, is the first commit's DeferredContentLambda variant 5 (its actions are
 * [HeaderLambda]); kind 14, the chapter dialog's text, is variant 14; kind 16, CompletedItemsSection's
 * restart, is variant 16.
 */
class ScopeLambda(private val onConfirm: ItemSelectionCallback, private val selectedState: MutableState<Any?>, allState: MutableState<Any?>, private val kind: Byte) :
    Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) = runComposable(composer) {
        TextButton(enabled = (selectedState.value as Set<*>).isNotEmpty(), onClick = {
            onConfirm.onSelected(selectedState.value as Set<Int>)
        }) { Text("导出") }
    }
}

/**
 * Kind 2 (DeferredContentLambda variant 5, the sources screen's top bar): the bar's actions, a
 * spinner while an import runs and the button that opens the import options sheet ("导入", guess).
 */
class HeaderLambda(private val menuState: MutableState<Any?>, private val importingState: MutableState<Any?>, private val kind: Byte) :
    Function3<Any?, Composer, Int, Unit> {
    override fun invoke(scope: Any?, composer: Composer, flags: Int) = runComposable(composer) {
        if (importingState.value == true) CircularProgressIndicator(Modifier.size(20.dp), strokeWidth = 2.dp)
        TextButton(onClick = { menuState.value = true }) { Text("导入") }
    }
}

/** Kind 15 (the empty sources list's button): opens the import options sheet. */
class ImportEmptyStateAction(private val menuState: MutableState<Any?>, private val kind: Byte) : NoArgAction {
    override fun invoke(): Any {
        menuState.value = true
        return Unit
    }
}

/**
 * Kinds 11-13, 17: closes what [state] shows (false for a flag, null for the selected source).
 * Kind 1 (the action sheet's 取消, ListPanelContent kind 1): hides [sheetState], then [onDismiss].
 */
@OptIn(ExperimentalMaterial3Api::class)
class DismissLambda private constructor(
    private val state: MutableState<Any?>?, private val sheetState: SheetState?, private val scope: CoroutineScope?,
    private val onDismiss: Function0<*>?, private val kind: Byte,
) : Function0<Unit> {
    constructor(state: MutableState<Any?>, kind: Byte) : this(state, null, null, null, kind)

    constructor(sheetState: SheetState, scope: CoroutineScope, onDismiss: Function0<*>, kind: Byte) : this(null, sheetState, scope, onDismiss, kind)

    override fun invoke() {
        if (kind.toInt() == 1) {
            scope!!.launch { sheetState!!.hide() }.invokeOnCompletion { onDismiss!!.invoke() }
            return
        }
        state!!.value = if (kind.toInt() == 13) null else false
    }
}

/** Kinds 6: the selected source dialog's dismiss button ("取消", guess). */
class ResultDismissLambda(private val state: MutableState<Any?>, private val kind: Byte) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) =
        runComposable(composer) { TextButton(onClick = { state.value = null }) { Text("取消") } }
}

/** Kinds 10, 11: the options sheet closes and the paste / URL input sheet opens. */
class DialogToggleLambda(private val menuState: MutableState<Any?>, private val dialogState: MutableState<Any?>, private val kind: Byte) :
    Function0<Unit> {
    override fun invoke() {
        menuState.value = false
        dialogState.value = true
    }
}

/** Kind 15: the options sheet closes and the QR scanner opens. */
class ScanImportLambda(private val onScan: Function0<*>, private val menuState: MutableState<Any?>, private val kind: Byte) :
    Function0<Unit> {
    override fun invoke() {
        menuState.value = false
        onScan.invoke()
    }
}

/** Kind 1: the message under the list goes after a while (2.5 s, guess). */
class MessageClearTask(private val messageState: MutableState<Any?>, unused: Any?, private val kind: Byte) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(2500L)
        messageState.value = null
    }
}

/**
 * Imports [text] with OnlineSourceImporter.importText (a URL is fetched, anything else read as JSON),
 * with [importingState] set while it runs; the outcome goes to [messageState] (guess: the wording).
 */
internal suspend fun importSources(context: Context, text: String, messageState: MutableState<Any?>, importingState: MutableState<Any?>) {
    importingState.value = true
    try {
        val result = OnlineSourceImporter.importText(context, text)
        messageState.value = "导入完成：新增 ${result.added} 个，更新 ${result.updated} 个"
    } catch (e: OnlineSourceImporter.ImportFail) {
        messageState.value = e.message
    } finally {
        importingState.value = false
    }
}

/** The options sheet's notice: the trial edition imports no custom source (built-ins only). */
internal const val TRIAL_SOURCES_NOTICE = "仲夏版不支持自定义图源（内置源可用）· 激活正式版解锁"

/**
 * Kinds 2 (pasted JSON) and 3 (URL): the input sheet's confirm. The sheet closes and the text is
 * imported in [scope]; the trial edition shows the options sheet's notice instead (guess: where the
 * trial's check sits; ChipRenderer's trial variant 1 hands any text on).
 */
class SourceImportTask(
    private val scope: CoroutineScope, private val messageState: MutableState<Any?>, private val importingState: MutableState<Any?>,
    private val context: Context, private val dialogState: MutableState<Any?>, private val kind: Byte,
) : Function1<String, Unit> {
    override fun invoke(text: String) {
        dialogState.value = false
        if (TrialLimiter.isTrialActive) {
            messageState.value = TRIAL_SOURCES_NOTICE
            return
        }
        scope.launch { importSources(context, text, messageState, importingState) }
    }
}

/**
 * The screen's effect, keyed by [pendingUrl]: a text handed to the route (a scanned QR code) is
 * imported once, and the caller told it is handled. The trial edition imports no custom source
 * (the options sheet says so): there the sheet's notice is shown instead, as SourceImportTask does
 * (guess: the check is not in the tree).
 */
class ImportPipeline(
    private val pendingUrl: String?, private val onPendingHandled: Function0<*>, private val scope: CoroutineScope,
    private val messageState: MutableState<Any?>, private val importingState: MutableState<Any?>, private val context: Context,
    unused: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(effectScope: CoroutineScope) {
        val text = pendingUrl
        if (text.isNullOrBlank()) return
        onPendingHandled.invoke()
        if (TrialLimiter.isTrialActive) {
            messageState.value = TRIAL_SOURCES_NOTICE
            return
        }
        importSources(context, text, messageState, importingState)
    }
}

/** Kind 4 (ReaderPanelLambda kind 4, a source's row): the row's trailing switch, whether the source is enabled (ReaderActionLambda2 kind 12). */
class BookManager(private val source: OnlineSource, private val scope: CoroutineScope, private val context: Context, private val kind: Byte) :
    Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) = runComposable(composer) {
        Switch(checked = source.enabled, onCheckedChange = { enabled ->
            ReaderActionLambda2(scope, context, source, 12).invoke(enabled)
        })
    }
}

/** Deletes the source with [id]. */
suspend fun PointerStateHolder.deleteSource(id: Long) {
    performSuspending(source, false, true) { connection ->
        connection.prepare("DELETE FROM online_sources WHERE id = ?").use { s ->
            s.bindLong(1, id)
            s.step()
        }
    }
}

/**
 * Kind 15: the SR export dialog's text (UiHelpers2.CompletedItemsSection): a checkbox a completed
 * chapter, all chosen at first, and "全选" (guess). Kind 10: SourceImportScreen's restart. Kind 9: the selected source dialog's confirm ("删除",
 * guess): the source is deleted, a built-in one also hidden from seeding (OnlineBuiltin.markRemoved,
 * which the settings' "恢复内置图源" undoes), and the dialog closed.
 */
class ImportLambda private constructor(
    private val kind: Byte, private val first: Any?, private val second: Any?, private val third: Any?, private val fourth: Any?,
    private val changed: Int,
) : Function2<Composer, Int, Unit> {
    constructor(onBack: Function0<*>, onScan: Function0<*>, pendingUrl: String?, onPendingHandled: Function0<*>, changed: Int, kind: Byte) :
        this(kind, onBack, onScan, pendingUrl, onPendingHandled, changed)
    constructor(scope: CoroutineScope, context: Context, source: OnlineSource, selectedState: MutableState<Any?>, kind: Byte) :
        this(kind, scope, context, source, selectedState, 0)
    constructor(items: List<*>, completedIds: Set<*>, selectedState: MutableState<Any?>, allState: MutableState<Any?>, kind: Byte) :
        this(kind, items, completedIds, selectedState, allState, 0)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) = when (kind.toInt()) {
        10 -> UiHelpers2.SourceImportScreen(
            first as Function0<*>, second as Function0<*>, third as String?, fourth as Function0<*>, composer, ChangedFlags.update(changed or 1),
        )
        9 -> runComposable(composer) {
            val context = second as Context
            val source = third as OnlineSource
            TextButton(onClick = {
                (fourth as MutableState<Any?>).value = null
                (first as CoroutineScope).launch {
                    AppDatabase.baseMigration.getInstance(context).onlineSourceDao().deleteSource(source.id)
                    OnlineBuiltin.markRemoved(context, source.sourceUrl)
                    OnlineSources.invalidate(source.id)
                }
            }) { Text("删除") }
        }
        15 -> runComposable(composer) {
            val completed = second as Set<*>
            val selected = third as MutableState<Any?>
            val all = fourth as MutableState<Any?>
            Column(Modifier.verticalScroll(rememberScrollState())) {
                Row(Modifier.fillMaxWidth().clickable {
                    all.value = (selected.value as Set<*>).size < completed.size
                    selected.value = if (all.value == true) completed else emptySet<Int>()
                }) {
                    Checkbox(checked = (selected.value as Set<*>).size >= completed.size, onCheckedChange = null)
                    Text("全选")
                }
                for (item in first as List<*>) {
                    val chapter = item as ChapterItem
                    if (chapter.index in completed) ChapterCheckRow(chapter.title, chapter.index, selected)
                }
            }
        }
        else -> throw IllegalArgumentException("ImportLambda kind $kind")
    }
}

/** Kind 7 (ChipRenderer variant 1, the trial's input sheet confirm): hands the text typed to [action]. */
class ChipAction(private val action: Function1<Any?, *>, private val textState: MutableState<Any?>, private val kind: Byte) :
    Function0<Unit> {
    override fun invoke() {
        action.invoke(textState.value)
    }
}
