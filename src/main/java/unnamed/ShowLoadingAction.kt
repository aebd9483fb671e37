/*
 * Starts a download for one book as a no-argument callback. The loading, error and status states
 * are set at once, before `ImportTask` is launched in `scope`.
 */
package unnamed

import unnamed.AnyMutableState as MutableState

import android.content.Context
import kotlinx.coroutines.CoroutineScope

// 开始下载：标记加载中、清除错误信息、显示准备提示，并启动下载任务
class ShowLoadingAction(
    private val bookId: Int,
    private val scope: CoroutineScope,
    private val isLoading: MutableState,
    private val errorMessage: MutableState,
    private val statusText: MutableState,
    private val context: Context,
    private val onDone: () -> Unit,
    private val progress: MutableState,
) : () -> Unit {

    override fun invoke() {
        isLoading.value = true
        errorMessage.value = null
        statusText.value = "准备下载…"

        // The states are passed to `ImportTask` under other names: `statusText` as `sourceUrl`,
        // `isLoading` as `pending`, `errorMessage` as `parseType`, `scope` as `destPath` and
        // `progress` as `downloadTask`, with `isBook` false and `onDone` as the completion
        // callback.
        CoroutineLauncher.launch(
            scope = scope,
            task = ImportTask(
                context = context,
                isBook = false,
                bookId = bookId,
                onImportComplete = onDone,
                sourceUrl = statusText,
                pending = isLoading,
                parseType = errorMessage,
                destPath = scope,
                downloadTask = progress
            ),
        )
    }
}
