package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.text.input.PasswordVisualTransformation

/**
 * The password dialog of an encrypted book, written: the first commit keeps its title
 * (ContentLambda3 kind 8: "需要密码", "密码错误" after a wrong one) and its submit (ActionLambda's
 * default kind, [onSubmit]: the password, the attempt, the dialog and title closed, the password kept
 * for the book or forgotten as [keep] says), not the dialog. A password field, 记住密码, 确定 and
 * 取消 ([onDismiss]).
 */
@Composable
fun BookPasswordDialog(wrong: Boolean, keep: MutableState<Boolean>, onDismiss: () -> Unit, onSubmit: (String) -> Unit) {
    var typed by remember { mutableStateOf("") }
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton({ onSubmit(typed) }, enabled = typed.isNotEmpty()) { Text("确定") } },
        dismissButton = { TextButton(onDismiss) { Text("取消") } },
        title = { ContentLambda3(8.toByte(), wrong).invoke(currentComposer, 0) },
        text = {
            Column {
                OutlinedTextField(typed, { typed = it }, label = { Text("密码") }, singleLine = true, visualTransformation = PasswordVisualTransformation())
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(keep.value, { keep.value = it })
                    Text("记住密码")
                }
            }
        },
    )
}
