package unnamed

import androidx.compose.runtime.MutableState
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * The SMB/WebDAV form's save as RefreshLauncher calls it: the form's name, folder-name
 * rule and secret handed to ConnectSourceJob, which adds the library (one in the trial) and starts
 * its scan (RefreshLibrary). RefreshLauncher launches it on the IO dispatcher, while the job shows
 * toasts (the trial's refusal), so it runs on the main thread. Needs MainActivity, as
 * ConnectSourceJob and LibraryScanCoroutine do.
 */

/** Adds an SMB library from the form (RefreshLauncher mode 0). */
@Suppress("UNCHECKED_CAST")
suspend fun connectSource(
    database: AppDatabase, activity: MainActivity, config: SmbLibraryConfig, name: String, rule: ConnectionType,
    secret: String?, scope: CoroutineScope, message: MutableState<String?>, loading: MutableState<*>,
) = withContext(Dispatchers.Main) {
    ConnectSourceJob(database, activity, name, rule, secret ?: "", scope, message, loading as MutableState<Boolean?>).connectSmb(config)
}

/** Adds a WebDAV library from the form (RefreshLauncher's other mode). */
@Suppress("UNCHECKED_CAST")
suspend fun connectSource(
    database: AppDatabase, activity: MainActivity, config: WebDavConfig, name: String, rule: ConnectionType,
    secret: String?, scope: CoroutineScope, message: MutableState<String?>, loading: MutableState<*>,
) = withContext(Dispatchers.Main) {
    ConnectSourceJob(database, activity, name, rule, secret ?: "", scope, message, loading as MutableState<Boolean?>).connectWebDav(config)
}

/**
 * The scan ConnectSourceJob starts after adding library [libraryId]: LibraryScanCoroutine (kind 0
 * labels it SMB, else WebDAV); the shrunk call's sixth argument is its continuation slot (null).
 */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
fun RefreshLibrary(
    activity: MainActivity, database: AppDatabase, libraryId: Long, loading: MutableState<Boolean?>,
    message: MutableState<String?>, continuation: Any?, kind: Byte,
): LibraryScanCoroutine = LibraryScanCoroutine(activity, database, libraryId, loading as MutableState<Boolean>, message, kind)

/** MainActivity.readFlag for ConnectSourceJob's Boolean? flag (the companion's takes a MutableState<Any?>): true when set. */
fun MainActivity.Companion.readFlag(v: MutableState<Boolean?>): Boolean = v.value == true

/** MainActivity.setFlag / readFlag under the names LibraryScanCoroutine calls, for its Boolean busy flag. */
fun MainActivity.Companion.setBusy(v: MutableState<Boolean>, value: Boolean) {
    v.value = value
}

fun MainActivity.Companion.isBusy(v: MutableState<Boolean>): Boolean = v.value
