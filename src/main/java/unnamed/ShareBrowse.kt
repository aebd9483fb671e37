package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

/*
 * The SMB form's connect, which ScanAction launches as
 * `ShareConnectionWorker(config, pathState, resultState, context, messageState, dirState, countState,
 * callback, shareListState, entryListState, busyState, null)`: in the shrunk build a suspend lambda
 * of that name (its last argument the continuation slot) around the first commit's
 * ShareConnectionWorker.testConnection, whose eleven parameters are the eleven values handed. Here an
 * invoke on the ShareConnectionWorker object that hands back the block running testConnection: a
 * blank share lists the server's shares (step 2, the share picker), a named share is tested and the
 * form's input submitted. Guesses: by name, [pathState] is testConnection's pathState (the password,
 * its secret); the three states left, in their order, are its enabledState (the Guest switch), its
 * hostState and its shareState. The worker submits the library's address; ScanAction's [callback]
 * takes four values, so the address goes as the first.
 */

/** The block ScanAction launches: ShareConnectionWorker.testConnection with the form's states. */
@Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST")
internal operator fun ShareConnectionWorker.invoke(
    config: SmbLibraryConfig, pathState: MutableState<Any?>, guestState: MutableState<Any?>, context: Context,
    messageState: MutableState<Any?>, hostState: MutableState<Any?>, stepState: MutableState<Any?>,
    callback: (Any?, Any?, Any?, Any?) -> Any?, shareListState: MutableState<Any?>,
    shareState: MutableState<Any?>, busyState: MutableState<Any?>, continuation: Any?,
): suspend CoroutineScope.() -> Unit = {
    testConnection(
        context, config, guestState as MutableState<Boolean>, pathState as MutableState<String>,
        messageState as MutableState<ConnectionResult?>, busyState as MutableState<Boolean>, stepState as MutableState<Int>,
        shareListState as MutableState<List<String>>, { callback(it, null, null, null) },
        hostState as MutableState<String>, shareState as MutableState<String>,
    )
}

/**
 * The form's fields as SMB settings (AppUtils.copyWith in ScanAction), or null when the host is
 * blank or the port is not a port. A blank port is 445; the share and folder lose their slashes;
 * the library is anonymous when both user and password are blank. Guess: the fifth state is the
 * subfolder field ("子目录（可空）") and the sixth the password (the connection test's secret); the seventh
 * is the SMB3 encryption switch.
 */
fun smbConfigFromForm(
    hostState: MutableState<Any?>, portState: MutableState<Any?>, shareState: MutableState<Any?>,
    userState: MutableState<Any?>, folderState: MutableState<Any?>, passwordState: MutableState<Any?>,
    encryptState: MutableState<Any?>,
): SmbLibraryConfig? {
    val host = (hostState.value as String?)?.trim().orEmpty()
    if (host.isEmpty()) return null
    val portText = (portState.value as String?)?.trim().orEmpty()
    val port = if (portText.isEmpty()) 445 else portText.toIntOrNull()?.takeIf { it in 1..65535 } ?: return null
    val share = (shareState.value as String?).orEmpty().trim().trim('/', '\\')
    val folder = (folderState.value as String?).orEmpty().trim().trim('/', '\\')
    val user = (userState.value as String?)?.trim().orEmpty()
    val anonymous = user.isEmpty() && (passwordState.value as String?).isNullOrEmpty()
    return SmbLibraryConfig(host, port, share, folder, "", user, anonymous, encryptState.value == true)
}
