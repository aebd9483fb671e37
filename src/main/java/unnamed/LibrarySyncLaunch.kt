package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/*
 * The OPDS and Komga forms' add-and-sync as SubmitLambda launches it: the job that runs
 * syncOpdsLibrary (kind 0) or syncKomgaLibrary (kind 1) of LibrarySyncJob.kt. SubmitLambda launches
 * it on the IO dispatcher while the sync shows toasts (the trial's refusal), so it runs on the main
 * thread, as connectSource does for the SMB/WebDAV form; the scan goes to the IO dispatcher itself.
 */

/** The launched block: [title], [request] and the form's secret [loadingKey] added as a library and synced; [status] is the running flag, [error] the message line. */
class LibrarySyncJob(
    private val database: AppDatabase, private val activity: MainActivity, private val title: String,
    private val request: ServerConfig, private val loadingKey: String?, private val status: MutableState<Any?>,
    private val error: MutableState<Any?>, private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = withContext(Dispatchers.Main) {
        if (kind == 0) {
            syncOpdsLibrary(database, activity, title, request, loadingKey ?: "", status, error)
        } else {
            syncKomgaLibrary(database, activity, title, request, loadingKey ?: "", status, error)
        }
    }
}

/** The form's secret kept as new library [id]'s stored secret: ArchiveNames.rememberOpened under LibrarySyncJob's name. */
fun saveLibrary(id: Long, context: Context, secret: String) = archiveNamesRememberOpened(id, context, secret)
