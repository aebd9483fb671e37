/*
 * Click handler that resets the download UI state, shows a preparing message and launches an
 * import task on the given scope. It passes along whether the start index differs from the end
 * index.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * 开始下载：更新界面状态，显示“准备下载…”，然后启动导入任务。
 */
class PrepareDownloadAction(
    val startIndex: Int,
    val endIndex: Int,
    val isDownloading: MutableState<Boolean>,
    val scope: CoroutineScope,
    val isReady: MutableState<Boolean>,
    val selectedFile: MutableState<Any?>,
    val statusText: MutableState<String>,
    val context: Context,
    val onDone: () -> Unit,
    val taskState: MutableState<*>,
) : () -> Unit {

    override fun invoke() {
        isDownloading.value = false
        val index = startIndex
        // changed is true only when startIndex differs from endIndex; for example, 3 and 3 give
        // false. The flag and the index go to NpuImportTask together with the shared states.
        val changed = (index != endIndex)
        isReady.value = true
        selectedFile.value = null
        statusText.value = "准备下载…"
        scope.launch(block = NpuImportTask(context, changed, index, onDone, statusText, isReady, selectedFile, scope, taskState))
    }
}
