package unnamed

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope

/*
 * The WebDAV form's slots (UiHelpers2.HttpAuthDialog), which have no file in the first commit;
 * written from their calls there and the save they hand on to (SwitchAction's default case: the
 * address through buildHttpAuth, the name or the address's host, the password or null, the rule).
 * Labels the tree does not hold are guesses.
 */

/** The confirm buttons: the connection test (SwitchAction case 4) and the form's save (SwitchAction default case); off while [saving]. */
class ConfigLambda(
    private val scope: CoroutineScope, private val onSave: Any, private val saving: MutableState<*>,
    private val url: MutableState<*>, private val username: MutableState<*>, private val digest: MutableState<*>,
    private val insecure: MutableState<*>, private val error: MutableState<*>, private val password: MutableState<*>,
    private val name: MutableState<*>, private val rule: MutableState<*>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) = runComposable(composer) {
        val save = SwitchAction(onSave, url, username, digest, insecure, error, name, password, rule, 5)
        // The connection test (SwitchAction case 4: ReaderSuspendTask kind 24 lists the root; the
        // result or failure in the message line, a blank name filled from the host).
        val test = SwitchAction(scope, url, username, digest, insecure, error, saving, password, name, 4)
        Row {
            TextButton(onClick = { test() }, enabled = saving.value != true) { Text("测试连接") }
            TextButton(onClick = { save() }, enabled = saving.value != true) { Text("保存") }
        }
    }
}

/** The form's fields: address, user, password, Digest and self-signed switches, name, folder-name rule, message. */
class AuthLambda(
    private val url: MutableState<*>, private val username: MutableState<*>, private val password: MutableState<*>,
    private val digest: MutableState<*>, private val insecure: MutableState<*>, private val name: MutableState<*>,
    private val rule: MutableState<*>, private val error: MutableState<*>,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, flags: Int) = runComposable(composer) {
        Column(Modifier.verticalScroll(rememberScrollState())) {
            SmbField("名称", name)
            SmbField("WebDAV 地址（http(s)://…）", url)
            SmbField("用户名", username)
            SmbField("密码", password, secret = true)
            Toggle("Digest 认证", digest)
            Toggle("信任自签名证书", insecure)
            MangaInfoEditor.MangaInfoPanel(rule.value as ConnectionType, { r: Any? -> (rule as MutableState<Any?>).value = r }, Modifier, null, currentComposer, 0, 0)
            (error.value as String?)?.let { Text(it, style = MaterialTheme.typography.labelSmall) }
        }
    }
}

/** HttpAuthDialog's restart. */
class HttpAuthLambda(
    private val onDismiss: Function0<*>, private val onSave: (Any?, Any?, Any?, Any?) -> Any?,
    private val config: BasicAuth?, private val password: String?, private val name: String?,
    private val rule: ConnectionType?, private val changed: Int, private val defaults: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, flags: Int) =
        UiHelpers2.HttpAuthDialog(onDismiss, onSave, config, password, name, rule, composer, ChangedFlags.update(changed or 1), defaults)
}

/** A switch row with its label. */
@Composable
internal fun Toggle(label: String, state: MutableState<*>) {
    @Suppress("UNCHECKED_CAST")
    val flag = state as MutableState<Any?>
    SwitchRow(label, flag.value == true, true) { flag.value = it }
}
