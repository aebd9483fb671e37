package unnamed

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import java.net.URI
import unnamed.AppUtils.isPrivateHost

/*
 * The OPDS library form: MainActivity.renderApp's `m63.b(onDismiss, onSave, draft, config, name,
 * password, composer, changed, default)`, opened empty (or filled from a scanned connection code, the
 * draft) from the source pickers (default mask 56) and filled from a stored library by the library
 * editor (mask 4). It has no file in the first commit; written from what it is made of there: its
 * title (ContentLambda7 kind 9: "添加 / 编辑 OPDS 漫画库"), its body ServerFormContent (the address,
 * public address, display name, auth type menu, user, password/token, header name, plain-HTTP and
 * self-signed switches and the error line, over the states made here) and its save, SubmitLambda
 * mode 0 (name, the server settings as NetworkRequest = ServerConfig, password), which adds the library
 * and syncs it (the editor's save takes the same three values).
 */
object OpdsLibraryForm {
    @JvmStatic
    fun b(
        onDismiss: () -> Any?, onSave: (Any?, Any?, Any?) -> Any?, draft: ConnectionConfig?, config: ServerConfig?,
        name: String?, password: String?, composer: Composer, changed: Int, default: Int,
    ) = runComposable(composer) {
        val serverUrl = remember { mutableStateOf<Any?>(draft?.url ?: config?.rootUrl ?: "") }
        val publicUrl = remember { mutableStateOf<Any?>(config?.publicRootUrl ?: "") }
        val displayName = remember { mutableStateOf<Any?>(name ?: "") }
        val authType = remember { mutableStateOf<Any?>(draft?.authType ?: config?.authScheme ?: "anonymous") }
        val menuOpen = remember { mutableStateOf<Any?>(false) }
        val username = remember { mutableStateOf<Any?>(draft?.username ?: config?.username ?: "") }
        val secret = remember { mutableStateOf<Any?>(draft?.password ?: password ?: "") }
        val headerName = remember { mutableStateOf<Any?>(draft?.headerName ?: config?.headerName ?: "X-API-Key") }
        val plainHttp = remember { mutableStateOf<Any?>(config?.allowInsecureAuth ?: false) }
        val trustSelfSigned = remember { mutableStateOf<Any?>(config?.trustAllCerts ?: false) }
        val error = remember { mutableStateOf<Any?>(null) }
        val host = hostOf((serverUrl.value as String).trim())
        // A private address (the LAN) lets credentials go over plain HTTP without the switch (OpdsClient's rule).
        val privateHost = host != null && isPrivateHost(host)
        val save = {
            val url = (serverUrl.value as String).trim().trimEnd('/')
            val public = (publicUrl.value as String).trim().trimEnd('/')
            val auth = authType.value as String
            error.value = when {
                hostOf(url) == null -> "请填写以 http:// 或 https:// 开头的服务地址"
                public.isNotEmpty() && hostOf(public) == null -> "公网地址须以 http:// 或 https:// 开头"
                else -> null
            }
            if (error.value == null) {
                val settings = ServerConfig(
                    url, if (auth == "basic" || auth == "digest") (username.value as String).trim() else "", auth,
                    (headerName.value as String).trim(), plainHttp.value == true, trustSelfSigned.value == true, public,
                )
                val title = (displayName.value as String).trim().ifEmpty { hostOf(url)!! }
                onSave(title, settings, if (auth == "anonymous") null else (secret.value as String).ifEmpty { null })
            }
        }
        AlertDialog(
            onDismissRequest = { onDismiss() },
            confirmButton = { TextButton({ save() }) { Text(if (config == null) "添加" else "保存") } },
            dismissButton = { TextButton({ onDismiss() }) { Text("取消") } },
            title = { ContentLambda7(config, 9.toByte()).invoke(currentComposer, 0) },
            text = {
                ServerFormContent(
                    privateHost, serverUrl, publicUrl, displayName, authType, menuOpen, username, secret, headerName,
                    plainHttp, trustSelfSigned, error,
                ).invoke(currentComposer, 0)
            },
        )
    }

    /** The host of an http(s) address, null when it is not one. */
    private fun hostOf(url: String): String? = runCatching {
        URI(url).takeIf { it.scheme.equals("http", true) || it.scheme.equals("https", true) }?.host
    }.getOrNull()
}

