package unnamed

import android.content.Context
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

/**
 * The card's default toggle: the card has no collapsed state to switch, so it does nothing. A
 * NoArgAction, as UriPickCallback kind 0 casts it.
 */
class EmptyCallback(private val kind: Byte) : NoArgAction {
    override fun invoke(): Any = Unit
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

/** The delete button: the first commit's ActionCoroutine block 3 deletes the model (spinner meanwhile) and checks the card again. */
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
        (importing as MutableState<Boolean>).value = true
        scope.launch(block = ActionCoroutine(onDone, context, importing, message, loaded, bundled, null, 3) as suspend CoroutineScope.() -> Unit)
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
