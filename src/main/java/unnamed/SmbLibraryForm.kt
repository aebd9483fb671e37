package unnamed

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import unnamed.statics.AppUtils

/*
 * The SMB library form: MainActivity.renderApp's `ba2.F(config, secret, name, nameRule,
 * onDismiss, onSave, composer, changed, default)`, opened empty from the source pickers (default
 * mask 15) and filled from a stored library by the library editor. The form itself has no file in
 * the first commit: this holds its states and its wiring, and draws the first commit's pieces: its
 * title (DeferredContentLambda variant 13: "添加 / 编辑 SMB 漫画库", "选择共享文件夹" in step 2),
 * the body below the name and host (CacheCleanupContent kind 4: the Guest switch, the login and
 * 高级设置 groups, the folder-name rule), its connect action ScanAction (the step state, the
 * seven connection fields, the message, busy, Guest, host, share-list and share states) with the
 * first commit's connection test it launches (ShareConnectionWorker: a blank share lists the shares,
 * step 2; a named share that answers is saved), and its save, RefreshLauncher mode 0
 * (name, SmbLibraryConfig, password, folder-name rule), which adds the library and scans it (the
 * editor's save, RemoteLibraryEditSave, takes the same four values).
 */
object SmbLibraryForm {
    @JvmStatic
    fun F(
        config: SmbLibraryConfig?, secret: String?, name: String?, nameRule: ConnectionType?,
        onDismiss: () -> Any?, onSave: (Any?, Any?, Any?, Any?) -> Any?, composer: Composer, changed: Int, default: Int,
    ) = runComposable(composer) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val step = remember { mutableStateOf<Any?>(0) }
        val host = remember { mutableStateOf<Any?>(config?.host ?: "") }
        val port = remember { mutableStateOf<Any?>(config?.port?.toString() ?: "") }
        val share = remember { mutableStateOf<Any?>(config?.share ?: "") }
        val user = remember { mutableStateOf<Any?>(config?.user ?: "") }
        val folder = remember { mutableStateOf<Any?>(config?.rootPath ?: "") }
        val password = remember { mutableStateOf<Any?>(secret ?: "") }
        val encrypt = remember { mutableStateOf<Any?>(config?.smb3Encryption ?: false) }
        val guest = remember { mutableStateOf<Any?>(config?.anonymous ?: false) }
        val expanded = remember { mutableStateOf<Any?>(false) }
        val libraryName = remember { mutableStateOf(name ?: "") }
        val rule = remember { mutableStateOf<Any?>(nameRule ?: NameRuleEmpty) }
        val message = remember { mutableStateOf<Any?>(null) }
        val busy = remember { mutableStateOf<Any?>(false) }
        val shares = remember { mutableStateOf<Any?>(emptyList<String>()) }
        // A guest login sends no user name or password.
        val login = { if (guest.value == true) { user.value = ""; password.value = "" } }
        val save = {
            login()
            val settings = AppUtils.copyWith(host, port, share, user, folder, password, encrypt)
            if (settings == null) {
                AppUtils.setStateAndToast(context, message, ConnectionResult(false, "请填写 IP 或主机；端口留空默认 445，共享文件夹名可以留空"))
            } else {
                onSave(libraryName.value.trim(), settings, (password.value as String).ifEmpty { null }, rule.value)
            }
        }
        // ScanAction's fifth and sixth field states are the subfolder and the password (see smbConfigFromForm);
        // its connection test (ShareConnectionWorker) reads the Guest switch, the host and the share, and
        // submits a tested share through the form's save.
        val scan = ScanAction(
            scope, { _, _, _, _ -> save() }, step, host, port, share, user, folder, password, encrypt,
            message, busy, guest, host, shares, share, context,
        )
        val connect = { login(); scan() }
        val picking = step.value == 2
        AlertDialog(
            onDismissRequest = { onDismiss() },
            title = {
                // The title and, when editing, the library's address under it.
                DeferredContentLambda(name.orEmpty(), step, config?.displayName(), 13.toByte()).invoke(currentComposer, 0)
            },
            text = {
                Column(Modifier.verticalScroll(rememberScrollState())) {
                    if (picking) {
                        @Suppress("UNCHECKED_CAST")
                        (shares.value as List<String>).forEach { item ->
                            Text(item, Modifier.fillMaxWidth().clickable {
                                share.value = item
                                step.value = 1
                                connect()
                            }.padding(vertical = 12.dp))
                        }
                    } else {
                        SmbField("名称", libraryName)
                        SmbField("IP 或主机", host)
                        // The guest switch, the login and 高级设置 groups and the folder-name rule.
                        CacheCleanupContent(guest, busy, step, user, password, encrypt, expanded, port, share, folder, rule)
                            .invoke(this, currentComposer, 0)
                    }
                    (message.value as ConnectionResult?)?.let {
                        Text(it.message, style = MaterialTheme.typography.labelSmall)
                    }
                }
            },
            confirmButton = {
                if (step.value == 1) {
                    TextButton({ save() }, enabled = busy.value != true && libraryName.value.isNotBlank()) { Text(if (name.isNullOrEmpty()) "添加" else "保存") }
                } else if (!picking) {
                    TextButton({ connect() }, enabled = busy.value != true) { Text("下一步") }
                }
            },
            dismissButton = {
                Row {
                    if (step.value == 1) TextButton({ connect() }, enabled = busy.value != true) { Text("测试连接") }
                    TextButton({ onDismiss() }) { Text("取消") }
                }
            },
        )
    }
}


/** A one-line text field with its label (password dots when [secret]); the WebDAV form's fields too. */
@androidx.compose.runtime.Composable
internal fun SmbField(label: String, state: MutableState<*>, secret: Boolean = false) =
    SmbField(state, { Text(label) }, null, null, secret)

@androidx.compose.runtime.Composable
internal fun SmbField(
    state: MutableState<*>, label: @androidx.compose.runtime.Composable () -> Unit,
    placeholder: (@androidx.compose.runtime.Composable () -> Unit)?, supporting: (@androidx.compose.runtime.Composable () -> Unit)?,
    secret: Boolean = false, enabled: Boolean = true, onEdit: () -> Unit = {},
) {
    @Suppress("UNCHECKED_CAST")
    val text = state as MutableState<Any?>
    OutlinedTextField(
        text.value as String, { text.value = it; onEdit() }, Modifier.fillMaxWidth(), enabled = enabled, label = label, placeholder = placeholder,
        supportingText = supporting, singleLine = true,
        visualTransformation = if (secret) PasswordVisualTransformation() else androidx.compose.ui.text.input.VisualTransformation.None,
    )
}

// The first commit's pieces of this form: BookshelfDialogContent variants 15-21 (the password's label; the port's
// and the share's label, example and hint).
internal fun piece(variant: Int): @androidx.compose.runtime.Composable () -> Unit =
    { BookshelfDialogContent(variant.toByte()).invoke(currentComposer, 0) }
