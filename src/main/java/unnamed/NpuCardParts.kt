package unnamed

import android.content.Context
import androidx.compose.material3.Text
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The NPU acceleration card's state and actions (ColorizeSettingsPanels.NpuAccelerationCard, the
// reader settings' AI section), written because the tree has no file for them. The card works on
// HtpAccelerator: its probe, the imported context extension (sr_qnn's ext_imported_arch, the
// contexts under files/qnn_ext) and its diagnosis; the download is PrepareDownloadAction / importNpu.

/** What the card found: no usable HTP, an HTP of [HtpDetected.version], or an imported extension. */
sealed interface HtpStatus

/** No usable Snapdragon HTP (HtpAccelerator.probeHtp found none). */
object HtpUnavailable : HtpStatus

/** An HTP of architecture [version] (0 when the SoC is not known) with no extension imported. */
class HtpDetected(@JvmField val version: Int) : HtpStatus

/**
 * An extension for HTP [version] is imported; [files] the models whose imported context is there,
 * [importedAt] when (sr_qnn's ext_imported_at), [manual] when the architecture was chosen by hand
 * (htp_arch_override). ModelSetupCoroutine kind 7 makes it.
 */
class HtpImported(@JvmField val version: Int, @JvmField val files: ArrayList<String>, @JvmField val importedAt: Long, @JvmField val manual: Boolean) : HtpStatus

/**
 * The card's HTP state, read off the main thread's caller (disk and the probe): none without a
 * usable HTP, else what ModelSetupCoroutine kind 7 finds (the imported extension, or the HTP's
 * architecture).
 */
fun readHtpStatus(context: Context): HtpStatus {
    HtpAccelerator.probeHtp(context) ?: return HtpUnavailable
    return ModelSetupCoroutine(context, null, 7.toByte()).invokeSuspend(Unit) as HtpStatus
}

/** The card's first effect (kind 16): the HTP state into [status]. */
class ScopedContextTask(
    private val scope: CoroutineScope,
    private val context: Context,
    private val status: MutableState<Any?>,
    private val continuation: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        status.value = withContext(Dispatchers.IO) { readHtpStatus(context) }
    }
}

/**
 * The download's suspend block that PrepareDownloadAction launches: importNpu with the card's states
 * (the progress line, the busy flag, the outcome and the HTP state it reads again).
 */
class NpuImportTask(
    private val context: Context, private val manual: Boolean, private val version: Int, private val onDone: () -> Unit,
    private val progress: MutableState<*>, private val busy: MutableState<*>, private val result: MutableState<*>,
    private val scope: CoroutineScope, private val status: MutableState<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(receiver: CoroutineScope) = importNpu(
        context.applicationContext, manual, version, onDone, progress as MutableState<String?>,
        busy as MutableState<Boolean>, result as MutableState<String?>, scope, status as MutableState<Set<String>>,
    )
}

/**
 * ShowLoadingAction's name for [NpuImportTask], called with the first commit's argument names there
 * (the import's states in the same order as PrepareDownloadAction hands them on).
 */
fun ImportTask(
    context: Context, isBook: Boolean, bookId: Int, onImportComplete: () -> Unit, sourceUrl: MutableState<*>,
    pending: MutableState<*>, parseType: MutableState<*>, destPath: CoroutineScope, downloadTask: MutableState<*>,
) = NpuImportTask(context, isBook, bookId, onImportComplete, sourceUrl, pending, parseType, destPath, downloadTask)

/** 删除: the first commit's ActionCoroutine block 4 removes the imported extension and reads the state again. */
class HtpRemoveAction(
    private val scope: CoroutineScope, private val busy: MutableState<Any?>, private val result: MutableState<Any?>,
    private val onDone: () -> Unit, private val context: Context, private val status: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        if (busy.value == true) return
        busy.value = true
        @Suppress("UNCHECKED_CAST")
        scope.launch(block = ActionCoroutine(onDone, context.applicationContext, busy, result, scope, status, null, 4) as suspend CoroutineScope.() -> Unit)
    }
}

/** ActionCoroutine block 4's status refresh (kind 2): the HTP state read again into [status], as ScopedContextTask reads it. */
@Suppress("UNCHECKED_CAST")
class ModelStatusCoroutine(
    private val context: Context, private val status: MutableState<*>, private val continuation: Any?, private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (status as MutableState<Any?>).value = withContext(Dispatchers.IO) { readHtpStatus(context) }
    }
}

/** The 架构 menu (kind 2): one entry per HTP architecture the SoC table knows; a pick downloads its extension. */
class ArchMenuContent(
    private val onDone: () -> Unit, private val scope: CoroutineScope, private val context: Context,
    private val version: Int, private val menuOpen: MutableState<Any?>, private val busy: MutableState<Any?>,
    private val result: MutableState<Any?>, private val progress: MutableState<Any?>,
    private val status: MutableState<Any?>, private val kind: Byte,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) = runComposable(composer) { menu() }

    @Composable
    private fun menu() {
        for (arch in listOf(69, 73, 75, 79)) {
            DropdownMenuItem(
                text = { Text(if (arch == version) "v$arch（本机）" else "v$arch") },
                onClick = PrepareDownloadAction(
                    arch, version, menuOpen as MutableState<Boolean>, scope, busy as MutableState<Boolean>, result,
                    progress as MutableState<String>, context, onDone, status,
                ),
            )
        }
    }
}

/** 查看详情与诊断: HtpAccelerator's diagnosis of the last outcome, shown in the first commit's NPU 诊断 dialog (FloatMath.DiagnosisCard) while [title] is set. */
class DiagnosticsAction(
    private val result: MutableState<Any?>, private val scope: CoroutineScope, private val title: MutableState<Any?>,
    private val text: MutableState<Any?>, private val context: Context,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            // ReaderActionSuspend's default type runs HtpAccelerator.diagnose on the last outcome.
            @Suppress("UNCHECKED_CAST")
            val report = withContext(Dispatchers.IO, ReaderActionSuspend(context, result, null, 4) as suspend CoroutineScope.() -> Any?)
            text.value = report
            title.value = "详情与诊断"
        }
    }
}

/** The diagnosis dialog's dismiss (kind 15): both its states cleared. */
class DialogDismiss(private val title: MutableState<Any?>, private val text: MutableState<Any?>, private val kind: Byte) : () -> Unit {
    override fun invoke() {
        title.value = null
        text.value = null
    }
}
