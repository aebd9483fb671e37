package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** 在 IO 线程加载状态，结果写入 [stateHolder] */
internal class WifiStateLoader(
    val context: Context,
    val info: ModelInfo,
    val stateHolder: MutableState<ModelStatus?>,
    val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val s = when (kind.toInt()) {
            // kind 0 gives the task 0. Every other kind gives it 2.
            0 -> withContext(Dispatchers.IO, StatusLoadTask(context, info, 0))
            else -> withContext(Dispatchers.IO, StatusLoadTask(context, info, 2))
        }
        // This is assigned after withContext returns, so it runs on the caller's dispatcher, not
        // IO.
        stateHolder.value = s as ModelStatus?
    }
}

/**
 * The status check of a model on the NPU: NpuContextInstaller's modes 0 and 2
 * (HtpAccelerator.checkModel), as the suspend block withContext runs.
 */
@Suppress("UNCHECKED_CAST")
private fun StatusLoadTask(context: Context, info: ModelInfo, mode: Int) =
    NpuContextInstaller(context, info, null, mode.toByte()) as suspend CoroutineScope.() -> Any?
