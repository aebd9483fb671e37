package unnamed

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The colorize model card's callbacks, restarter and button labels (ColorizeSettingsPanels.ColorizeModelCard),
// written because the tree has no file for them.

/** The card's default toggle: the card has no collapsed state to switch, so it does nothing. */
class EmptyCallback(private val kind: Byte) : () -> Unit {
    override fun invoke() = Unit
}

/** The card's first check (kind 2): which model files stand (ColorizeSettingsPanels.checkBundledModel). */
@Suppress("UNCHECKED_CAST")
class ContextStateTask(
    private val context: Context,
    private val loaded: MutableState<*>,
    private val bundled: MutableState<*>,
    private val continuation: Any?,
    private val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        withContext(Dispatchers.IO) { ColorizeSettingsPanels.checkBundledModel(context, loaded, bundled) }
    }
}

/** The picked zip is imported (importAndShowStatus) while the card shows its spinner. */
@Suppress("UNCHECKED_CAST")
class ModelPickCallback(
    private val scope: CoroutineScope,
    private val importing: MutableState<*>,
    private val message: MutableState<*>,
    private val progress: MutableState<*>,
    private val onDone: () -> Unit,
    private val context: Context,
    private val loaded: MutableState<*>,
    private val bundled: MutableState<*>,
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        uri ?: return
        (importing as MutableState<Boolean>).value = true
        (message as MutableState<String?>).value = null
        (progress as MutableState<String?>).value = "导入中…（校验需数秒）"
        scope.launch {
            importAndShowStatus(
                onDone, context, uri, importing as MutableState<Boolean>, progress as MutableState<String?>,
                message as MutableState<String?>, loaded as MutableState<Boolean>, bundled as MutableState<String?>,
            )
        }
    }
}

/** The import button: downloads the model package (ImportCoroutine's download, ModelImport.downloadUrl). */
@Suppress("UNCHECKED_CAST")
class ModelDownloadAction(
    private val scope: CoroutineScope,
    private val importing: MutableState<*>,
    private val message: MutableState<*>,
    private val progress: MutableState<*>,
    private val onDone: () -> Unit,
    private val context: Context,
    private val loaded: MutableState<*>,
    private val bundled: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        (importing as MutableState<Boolean>).value = true
        (message as MutableState<String?>).value = null
        (progress as MutableState<String?>).value = "下载中…"
        scope.launch {
            ImportCoroutine(onDone, context, progress, importing, message, loaded, bundled).invoke(null)
        }
    }
}

/** The delete button: the model goes (ModelSetupCoroutine kind 5), and the card is checked again. */
@Suppress("UNCHECKED_CAST")
class ZipMerge(
    private val scope: CoroutineScope,
    private val importing: MutableState<*>,
    private val message: MutableState<*>,
    private val onDone: () -> Unit,
    private val context: Context,
    private val loaded: MutableState<*>,
    private val bundled: MutableState<*>,
) : () -> Unit {
    override fun invoke() {
        scope.launch {
            withContext(Dispatchers.IO) {
                // ModelSetupCoroutine kind 5: the engine released under its lock, both model files deleted.
                ModelSetupCoroutine(context, null, 5.toByte()).invokeSuspend(Unit)
                ColorizeSettingsPanels.checkBundledModel(context, loaded, bundled)
            }
            (importing as MutableState<Boolean>).value = false
            (message as MutableState<String?>).value = "已删除上色模型"
            onDone()
        }
    }
}

/** Recomposes ColorizeModelCard (kind 1) or NpuAccelerationCard (kind 0) with the same arguments. */
class ToggleCardRestarter(
    private val expanded: Boolean,
    private val onClick: () -> Unit,
    private val changed: Int,
    private val defaults: Int,
    private val kind: Byte,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, force: Int) = if (kind.toInt() == 0) {
        ColorizeSettingsPanels.NpuAccelerationCard(expanded, onClick, composer, ChangedFlags.update(changed or 1), defaults)
    } else {
        ColorizeSettingsPanels.ColorizeModelCard(expanded, onClick, composer, ChangedFlags.update(changed or 1), defaults)
    }
}

/** The card's button labels. */
object ColorizeLabels {
    @JvmField
    val IMPORT_BUTTON_LABEL: @Composable RowScope.() -> Unit = { Text("下载导入") }

    @JvmField
    val DELETE_BUTTON_LABEL: @Composable RowScope.() -> Unit = { Text("删除") }
}
