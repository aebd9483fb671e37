package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext

/**
 * The update dialog (MainActivity.renderApp's `o72.f`), drawn over every update state but idle:
 * a found update (its version and release notes; 立即更新 / 稍后), the download's progress, the
 * finished download (安装 / 稍后) and a failed one (重试 / 稍后). 稍后 and a dismiss cancel the download
 * and go back to idle; a canceled download draws nothing. The button labels are ToolbarActionHandler's
 * kinds 9-14, the done and failed titles BookshelfDialogContent's kinds 27 and 29.
 */
@Composable
fun UpdateDialog(state: UpdateState?) {
    val context = LocalContext.current
    val later = { UpdateManager.cancelDownload() }
    when (state) {
        is UpdateBadge -> AlertDialog(
            onDismissRequest = later,
            confirmButton = { TextButton(onClick = { downloadUpdate(context) }) { ToolbarActionHandler(9).invoke(this, currentComposer, 0) } },
            dismissButton = { TextButton(onClick = later) { ToolbarActionHandler(11).invoke(this, currentComposer, 0) } },
            title = { Text("发现新版本 v${state.version}") },
            text = if (state.notes != null) { { Text(state.notes) } } else null,
        )
        is DownloadProgress -> AlertDialog(
            onDismissRequest = later,
            confirmButton = {},
            title = { Text("正在下载更新") },
            text = {
                Column {
                    LinearProgressIndicator(progress = { state.progress }, modifier = Modifier.fillMaxWidth())
                    Text("${(state.progress * 100).toInt()}%")
                }
            },
        )
        is DownloadComplete -> AlertDialog(
            onDismissRequest = later,
            confirmButton = { TextButton(onClick = { UpdateManager.installApk(context, state.apkFile) }) { ToolbarActionHandler(10).invoke(this, currentComposer, 0) } },
            dismissButton = { TextButton(onClick = later) { ToolbarActionHandler(13).invoke(this, currentComposer, 0) } },
            title = { BookshelfDialogContent(27).invoke(currentComposer, 0) },
        )
        is DownloadFailed -> AlertDialog(
            onDismissRequest = later,
            confirmButton = { TextButton(onClick = { UpdateManager.startDownload(context, state.url) }) { ToolbarActionHandler(12).invoke(this, currentComposer, 0) } },
            dismissButton = { TextButton(onClick = later) { ToolbarActionHandler(14).invoke(this, currentComposer, 0) } },
            title = { BookshelfDialogContent(29).invoke(currentComposer, 0) },
            text = { Text(state.message) },
        )
        else -> Unit
    }
}

/** 立即更新: downloads the release's APK, or opens the releases page when the release names none. */
private fun downloadUpdate(context: Context) {
    val url = UpdateManager.overrideUrl
    if (url != null) {
        UpdateManager.startDownload(context, url)
    } else {
        val page = context.getSharedPreferences("app_update", Context.MODE_PRIVATE)
            .getString("releases_url", null) ?: "https://gitee.com/sample-dev/reader-app/releases/"
        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(page)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    }
}
