package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.CancellationException

/*
 * The SMB form's browse (J12), which ScanAction launches as
 * `ShareConnectionWorker(config, pathState, resultState, context, messageState, dirState, countState,
 * callback, shareListState, entryListState, busyState, null)`: in the shrunk build a suspend lambda
 * of that name (its last argument the continuation slot), here an invoke on the
 * ShareConnectionWorker object that hands back the block to launch. It lists through
 * RemoteLibraries.runSmbCall as the connection test does: a blank share lists the server's shares
 * (step 2, the share picker: "选择共享文件夹"), a named share the folders of its root folder.
 *
 * Guesses (from the connection test, whose "pathState" is its secret): [secretState] is the
 * password field, not read for an anonymous library; [resultState] receives the settings that
 * answered, [dirState] the folder listed. [callback] (the form's save) is not called by the browse.
 */

/** The block ScanAction launches: lists shares or folders for [config] into the form's states. */
@Suppress("UNUSED_PARAMETER")
internal operator fun ShareConnectionWorker.invoke(
    config: SmbLibraryConfig, secretState: MutableState<Any?>, resultState: MutableState<Any?>, context: Context,
    messageState: MutableState<Any?>, dirState: MutableState<Any?>, stepState: MutableState<Any?>,
    callback: (Any?, Any?, Any?, Any?) -> Any?, shareListState: MutableState<Any?>,
    entryListState: MutableState<Any?>, busyState: MutableState<Any?>, continuation: Any?,
): suspend CoroutineScope.() -> Unit = {
    browseShare(config, secretState, resultState, context, messageState, dirState, stepState, shareListState, entryListState, busyState)
}

internal suspend fun browseShare(
    config: SmbLibraryConfig, secretState: MutableState<Any?>, resultState: MutableState<Any?>, context: Context,
    messageState: MutableState<Any?>, dirState: MutableState<Any?>, stepState: MutableState<Any?>,
    shareListState: MutableState<Any?>, entryListState: MutableState<Any?>, busyState: MutableState<Any?>,
) {
    val secret = if (config.anonymous) null else (secretState.value as String?)?.takeIf { it.isNotEmpty() }
    try {
        val result = RemoteLibraries.runSmbCall(config, secret)
        val failure = result.exceptionOrNull()
        if (failure != null) {
            setStateAndToast(context, messageState, ConnectionResult(false, "连接失败：" + (failure.message ?: failure.javaClass.simpleName)))
            return
        }
        val folders = result.getOrThrow().filter { it.isDir }.map { it.name }
        if (config.share.isBlank()) {
            if (folders.isEmpty()) {
                setStateAndToast(context, messageState, ConnectionResult(false, "连接成功，但没有发现可用的磁盘共享"))
            } else {
                shareListState.value = folders
                stepState.value = 2
                setStateAndToast(context, messageState, ConnectionResult(true, "连接成功，发现 " + folders.size + " 个共享，请选择一个"))
            }
        } else {
            resultState.value = config
            dirState.value = config.rootPath
            entryListState.value = folders
            messageState.value = ConnectionResult(true, "连接成功，目录中有 " + folders.size + " 个文件夹")
        }
    } catch (cancellation: CancellationException) {
        throw cancellation
    } catch (throwable: Throwable) {
        recordRemoteFailure("SMB", "浏览目录 UI", config.toUrl(), throwable)
        setStateAndToast(context, messageState, ConnectionResult(false, "连接失败：" + (throwable.message ?: throwable.javaClass.simpleName)))
    } finally {
        busyState.value = false
    }
}

/**
 * The form's fields as SMB settings (AppUtils.copyWith in ScanAction), or null when the host is
 * blank or the port is not a port. A blank port is 445; the share and folder lose their slashes;
 * the library is anonymous when both user and password are blank. Guess: the fifth state is the
 * subfolder field ("子目录（可空）") and the sixth the password (the browse's secret); the seventh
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
