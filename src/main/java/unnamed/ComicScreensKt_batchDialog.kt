@file:JvmName("ComicScreensKt")
@file:JvmMultifileClass
package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

// ComicScreensKt (batch dialog part, app code): the home shelf's batch dialog (ShelfScreen; no file in the
// tree). REMOVE takes the chosen books out of the shelf; DELETE deletes the files of the chosen
// content:// books, the others are skipped and the count of them is shown.

@Composable
@JvmName("batchActionDialog")
fun comicScreensBatchActionDialog(action: ListOp, count: Int, skipped: Int, onConfirm: () -> Unit, onDismiss: () -> Unit) {
    val delete = action == ListOp.DELETE
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(if (delete) "删除所选" else "移除所选") },
        text = {
            Text(
                (if (delete) "删除 $count 本书的文件" else "从书架移除 $count 本书") +
                    (if (skipped > 0) "，跳过 $skipped 本（不是本机文件）" else ""),
            )
        },
        confirmButton = { TextButton(onClick = onConfirm, enabled = count > 0) { Text("确定") } },
        dismissButton = { TextButton(onClick = onDismiss) { Text("取消") } },
    )
}
