package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The 画质超分 card's NPU row state (superResolutionSettingsContent); written because the tree has no
 * file for it. Run as the card's LaunchedEffect: asks NpuContextInstaller (off the main thread) for the
 * current mode's model: the row shows when the device has an HTP and the model has a QNN spec,
 * the switch is enabled once the model's context validates (the pack is in), and it is checked
 * while NPU acceleration is on.
 */
class NpuStatusLoader(
    val scope: CoroutineScope,
    val settings: EffectiveReaderSettings,
    val context: Context,
    val supported: MutableState<Boolean>,
    val packReady: MutableState<Boolean>,
    val enabled: MutableState<Boolean>,
    val completion: Any?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(receiver: CoroutineScope) {
        // NpuContextInstaller mode 0: the model's status (HtpAccelerator.checkModel).
        val status = withContext(Dispatchers.IO, NpuContextInstaller(context, ModelInfo.fromId(settings.srModel), null, 0) as suspend CoroutineScope.() -> Any?)
        supported.value = status !is ModelStatus.NoHtp && status !is ModelStatus.Unsupported
        packReady.value = status is ModelStatus.Supported
        enabled.value = HtpAccelerator.isNpuEnabled(context)
    }
}

/**
 * The NPU row's switch; written because the tree has no file for it. HtpAccelerator keeps the
 * choice (it refuses to turn on while no model's context validates), and the row shows what it
 * stored.
 */
class NpuToggleChange(
    val context: Context,
    val scope: CoroutineScope,
    val settings: EffectiveReaderSettings,
    val supported: MutableState<Boolean>,
    val packReady: MutableState<Boolean>,
    val enabled: MutableState<Boolean>,
) : (Boolean) -> Unit {

    override fun invoke(on: Boolean) {
        scope.launch {
            withContext(Dispatchers.IO) { HtpAccelerator.INSTANCE.setNpuEnabled(context, on) }
            enabled.value = HtpAccelerator.isNpuEnabled(context)
        }
    }
}
