/*
 * Runs a download-related action selected by kind when invoked as a no-argument function. Kind 0
 * restarts a chapter download, kinds 1 and 2 pause and resume an online download, and any other
 * kind copies taskId to the clipboard as diagnostic text.
 */
package unnamed

import unnamed.DownloadState2 as TaskStatus

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.widget.Toast
import com.brabenia.reader.app.online.OnlineDownloadManager
import kotlinx.coroutines.launch

class DownloadAction(val context: Context, val taskId: String, val kind: Byte) : () -> Unit {
    override fun invoke() {
        when (kind.toInt()) {
            0 -> {
                // If no queued task has this book id, the restart does nothing.
                val t = ChapterDownloadManager.queueState.value.firstOrNull { it.bookId == taskId } ?: return
                ChapterDownloadManager.cancel(taskId)
                val appCtx = context.applicationContext
                // The task is cancelled first, then re-entered as QUEUED before the new job
                // starts.
                ChapterDownloadManager.replaceTask(t.copy(status = TaskStatus.QUEUED))
                // The new job is stored under taskId, replacing the entry for the cancelled one.
                ChapterDownloadManager.jobs[taskId] = ChapterDownloadManager.scope.launch(
                    block = BookCacheTask(appCtx, taskId, null, 1.toByte())
                )
            }
            1 -> OnlineDownloadManager.pause(context, taskId)
            2 -> OnlineDownloadManager.resume(context, taskId)
            else -> {
                // In this branch taskId is the diagnostic text itself.
                val err = taskId
                val cm =
                    context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                cm.setPrimaryClip(ClipData.newPlainText("sr-diag", err))
                Toast.makeText(context, "已复制诊断信息", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
