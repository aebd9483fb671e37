package unnamed

import android.net.Uri
import androidx.compose.runtime.MutableState

/*
 * The names the SMB form's connection test (ShareConnectionWorker.testConnection) and its
 * two-step connect action (ScanAction) use beside RemoteLibraries.runSmbCall.
 */

/**
 * A connection test's outcome as the form shows it: [result] true (connected), false (failed) or
 * null (still connecting), and the line shown. ReaderPanelContent reads both fields.
 */
data class ConnectionResult(@JvmField val result: Boolean?, @JvmField val message: String)

/** A listed child's folder flag under the connection test's name (a share is listed as a folder). */
val RemoteEntry.isDir: Boolean get() = isDirectory

/** A remote failure kept in the error reports (as testSmbConnection reports one): protocol, operation, target and error. */
fun recordRemoteFailure(protocol: String, operation: String, target: String, error: Throwable) =
    ErrorReporter.report(protocol, operation, target, error)

/**
 * Hands the tested input on to the form's [submit]: the host and share fields trimmed, and the
 * library's address (config's smb:// URL) built from them. Guess: [pathState] is the password
 * field (testConnection passes it as runSmbCall's secret) and [enabledState] the anonymous switch;
 * neither goes into the address, so they are not read here.
 */
fun submitTrimmedInput(
    submit: (Uri) -> Unit,
    hostState: MutableState<String>,
    enabledState: MutableState<Boolean>,
    pathState: MutableState<String>,
    shareState: MutableState<String>,
    config: SmbLibraryConfig,
) {
    hostState.value = hostState.value.trim()
    shareState.value = shareState.value.trim()
    val trimmed = SmbLibraryConfig(
        hostState.value, config.port, shareState.value, config.rootPath, config.domain, config.user,
        config.anonymous, config.smb3Encryption,
    )
    submit(Uri.parse(trimmed.toUrl()))
}
