package unnamed

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import kotlin.math.roundToInt
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * ZIP 读取诊断, the reader 更多 menu's item for a book read from a zip ([ZipPageSource], local or
 * remote): the dialog that times the pages from the shown one ([LoadResultCoroutine], which runs
 * [ZipScanCoroutine] on the IO dispatcher; the decode target is the screen's size) and shows, in
 * OnlineBookScreenContent's default kind, the error, the progress "测量中 done/total" or the report
 * (ReaderComposeUtils.SummaryPage); its 复制全文 button (DeferredContentLambda's default body,
 * CapturedAction kind 18) copies the report's text. Leaving the dialog cancels the timing. Written
 * because the tree has no file for the dialog's host.
 */
@Composable
fun ZipDiagnosticsDialog(source: ZipPageSource, page: Int, onDismiss: () -> Unit) {
    val context = LocalContext.current
    val clipboard = LocalClipboardManager.current
    val error = remember(source) { mutableStateOf<String?>(null) }
    val report = remember(source) { mutableStateOf<PageTimingReport?>(null) }
    val progress = remember(source) { mutableStateOf(0f) }
    // The body shows the pages done of the pages planned: at most 10 from the clamped start page,
    // as ZipScanCoroutine times them.
    val planned = remember(source, page) {
        val entries = source.zipEntries.size
        (entries - page.coerceIn(0, (entries - 1).coerceAtLeast(0))).coerceIn(0, 10)
    }
    val counts = remember(source) { mutableStateOf<Any?>(0 to planned) }
    val metrics = context.resources.displayMetrics
    val timing = remember(source, page) {
        LoadResultCoroutine(source, page, metrics.widthPixels, metrics.heightPixels, progress, report, error)
    }
    // The timing runs on the main dispatcher, so that the report is set on the main thread after the
    // IO work, as under the app's own effect dispatcher. An effect dispatcher that resumes in place
    // (the Compose test rule's) sets it from the IO thread while the progress's recomposition is
    // pending, and the dialog can stay at 测量中 done/total.
    LaunchedEffect(source, page) { withContext(Dispatchers.Main) { timing(this) } }
    LaunchedEffect(source, planned) {
        snapshotFlow { progress.value }.collect { counts.value = (it * planned).roundToInt() to planned }
    }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { DeferredContentLambda(clipboard, report, context, 17.toByte()).invoke(currentComposer, 0) },
        dismissButton = { TextButton(onDismiss) { Text("关闭") } },
        title = { ComposeSlotRenderer(16).invoke(currentComposer, 0) },
        text = { OnlineBookScreenContent(error, report, counts, 4.toByte()).invoke(currentComposer, 0) },
    )
}

/**
 * The zip timing report's composable pieces that the tree names but holds no file for (written):
 * the tabs of ReaderComposeUtils.SummaryPage, the lazy lists' contents of its two tabs and the
 * restart blocks of its composables.
 */
object ZipDiagnosticsParts {
    /** The copy button's label (`ContentHost.sessionButtonLabel`, DeferredContentLambda's default body). */
    @JvmField
    val copyLabel: Function3<RowScope, Composer, Int, Unit> = CopyLabel()

    private class CopyLabel : Function3<RowScope, Composer, Int, Unit> {
        override fun invoke(scope: RowScope, composer: Composer, changed: Int) = runComposable(composer) {
            Text("复制全文")
        }
    }
}

/** The report's two tabs (ReaderComposeUtils.SummaryPage): 汇总 and 明细 (the pages). */
enum class SummaryMode { SUMMARY, PAGES }

/** SummaryPage's tab callback (kind 27): the chosen tab into [state]. */
class SummaryKindSetter(private val state: MutableState<Any?>, @Suppress("UNUSED_PARAMETER") kind: Byte) : (Any?) -> Unit {
    override fun invoke(mode: Any?) {
        state.value = mode
    }
}

/** The 汇总 tab's list (ListSection, kind 20): one item, the summary ([TimingSummaryItem]). */
class SummaryListCallback(
    private val report: PageTimingReport,
    private val timings: ReadStats,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item { TimingSummaryItem(report, timings).invoke(this, currentComposer, 0) }
    }
}

/** The 明细 tab's list (ListContent, kind 2): one row a page sample ([PageSampleRow]). */
class ListContentCallback(private val pages: ArrayList<*>, @Suppress("UNUSED_PARAMETER") kind: Byte) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val row = PageSampleRow(pages)
        scope.items(pages.size) { index -> row.invoke(this, index, currentComposer, 0) }
    }
}

/** ListContent's restart block (`SpineCollector(changed, list)`): composes it again. */
class SpineCollector(private val changed: Int, private val pages: ArrayList<*>) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        ReaderComposeUtils.ListContent(pages, composer, ChangedFlags.update(changed or 1))
    }
}

/** LabelText's restart block: composes it again. */
class LabelTextUpdater(private val changed: Int, private val defaults: Int, private val color: Long, private val text: String) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        ReaderComposeUtils.LabelText(text, color, composer, ChangedFlags.update(changed or 1), defaults)
    }
}

/** DividerSection's restart block (`ComparisonFunction(changed, 22)`): composes it again. */
class DividerSectionRestart(private val changed: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        ReaderComposeUtils.DividerSection(ChangedFlags.update(changed or 1), composer)
    }
}
