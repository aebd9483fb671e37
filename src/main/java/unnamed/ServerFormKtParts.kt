package unnamed

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import android.content.Context
import java.net.URI
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

// The Komga form's (ServerFormKt.ServerEditDialog) lambdas with no file, written from their one call each.

/** Kind 7: a text field's label (ServerFormKt.LabeledTextField). */
class LabelLambda(@JvmField val label: String?, @JvmField val kind: Byte) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (kind.toInt() != 7) throw IllegalStateException("LabelLambda kind $kind")
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        runComposable(composer) { Text(label ?: "") }
    }
}

/** Kind 4: the Komga form's dismiss button ("取消"), calling the dialog's onDismiss. */
class DismissAction(@JvmField val captured: Any?, @JvmField val kind: Byte) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (kind.toInt() != 4) throw IllegalStateException("DismissAction kind $kind")
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        val onDismiss = captured as Function0<*>
        runComposable(composer) { TextButton({ onDismiss() }) { Text("取消") } }
    }
}

/** Kind 1: the Komga form's auth-type menu, one item per ServerFormKt.authTypes; a pick sets the type and closes the menu. */
@Suppress("UNCHECKED_CAST")
class AuthModeLambda(@JvmField val authType: MutableState<*>, @JvmField val expanded: MutableState<*>, @JvmField val kind: Byte) :
    Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if (kind.toInt() != 1) throw IllegalStateException("AuthModeLambda kind $kind")
        if (changed and 17 == 16 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        runComposable(composer) {
            for (option in ServerFormKt.authTypes as List<Pair<String, String>>) {
                DropdownMenuItem(text = { Text(option.second) }, onClick = {
                    (authType as MutableState<Any?>).value = option.first
                    (expanded as MutableState<Any?>).value = false
                })
            }
        }
    }
}

/**
 * The Komga form's confirm button: the settings are built from the form (ServerFormKt.buildServerConfig;
 * an address it can't read is refused with the message of the first commit's BookLoadTask), the server is
 * asked for the signed-in user (ApiClient.fetchCurrentUser, which has no other caller) with the typed
 * credentials, and only a server that answers is handed to onSave (display name, settings, password or
 * key; none for "anonymous"). The button is off while the check runs; a failed check shows its reason.
 * [context] is captured by the first commit's call but nothing written here needs it.
 */
@Suppress("UNCHECKED_CAST")
class ServerEditLambda(
    @JvmField val scope: CoroutineScope, @JvmField val context: Context, @JvmField val onSave: Function3<*, *, *, *>,
    @JvmField val isLoading: MutableState<*>, @JvmField val serverUrl: MutableState<*>, @JvmField val publicUrl: MutableState<*>,
    @JvmField val username: MutableState<*>, @JvmField val authType: MutableState<*>, @JvmField val allowPlainHttp: MutableState<*>,
    @JvmField val allowPlainAuth: MutableState<*>, @JvmField val error: MutableState<*>, @JvmField val password: MutableState<*>,
    @JvmField val displayName: MutableState<*>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (changed and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        runComposable(composer) {
            TextButton({ save() }, enabled = isLoading.value != true) { Text("保存") }
        }
    }

    private fun save() {
        val loading = isLoading as MutableState<Any?>
        val message = error as MutableState<Any?>
        // buildServerConfig's fourth state is the auth type (the config's authScheme).
        val config = ServerFormKt.buildServerConfig(serverUrl, publicUrl, username, authType, allowPlainHttp, allowPlainAuth)
        if (config == null) {
            message.value = "请填完整服务器地址（以 http:// 或 https:// 开头，含端口）"
            return
        }
        val secret = if (config.authScheme == "anonymous") null else password.value as String
        val name = (displayName.value as String).trim().ifEmpty { URI(config.rootUrl).host }
        message.value = null
        loading.value = true
        scope.launch {
            val checked = runCatching { withContext(Dispatchers.IO) { ApiClient(config, secret).fetchCurrentUser() } }
            loading.value = false
            checked.onSuccess { (onSave as Function3<Any?, Any?, Any?, Any?>).invoke(name, config, secret) }
                .onFailure { message.value = "连接失败：" + (it.message ?: it.javaClass.simpleName) }
        }
    }
}
