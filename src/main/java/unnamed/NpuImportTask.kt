/*
 * Runs the QNN extension installer on the IO dispatcher, then resets the importing flag and error
 * state. On a null result it enables the NPU and sets a success message; otherwise it stores the
 * returned text as the result. It always launches ItemsLoader with importState, and it calls
 * onNavigate only after a successful install.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

suspend fun importNpu(appContext: Context, useNpu: Boolean, qnnHexagonVersion: Int,
        onNavigate: () -> Unit, importErrorMsg: MutableState<String?>, isImporting: MutableState<Boolean>,
        importResultMsg: MutableState<String?>, coroutineScope: CoroutineScope, importState: MutableState<Set<String>>) {
    val err = withContext(Dispatchers.IO) {
        QnnExtensionInstaller(qnnHexagonVersion, appContext, useNpu, importErrorMsg)() }
    isImporting.value = false
    // The error state is cleared even on failure, because the failure text goes to importResultMsg
    // instead.
    importErrorMsg.value = null
    if (err == null) {
        HtpAccelerator.INSTANCE.setNpuEnabled(appContext, true)
        importResultMsg.value = if (useNpu)
            "导入成功，已按 v$qnnHexagonVersion 开启 NPU 加速（手动架构覆盖检测值）"
        else "导入成功，已开启 NPU 加速"
    }
    else importResultMsg.value = err
    coroutineScope.launch { ItemsLoader(appContext, importState as MutableState<Any?>, 2)(this) }
    // 仅导入成功时才回调 onNavigate
    if (err == null) onNavigate()
}
