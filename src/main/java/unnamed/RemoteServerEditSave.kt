package unnamed

import androidx.compose.runtime.MutableState
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/*
 * `jm2(library, scope, editingRemote, database, activity, importMessage, importRunning, 0/1)`
 * (MainActivity.renderApp's library editor, "OPDS" 0 and "KOMGA" 1): the save the OPDS and Komga forms
 * get when they edit a stored library, in the shape of their add (SubmitLambda: name, ServerConfig,
 * password). No file in the first commit; written from that caller, the add it mirrors (LibrarySyncJob)
 * and the SMB/WebDAV editors' save (RemoteLibraryEditSave): the editor closes, the library's row takes
 * the new name and settings, the password is stored, and the library is synced again with the add's
 * messages, unless a scan is already running.
 */
class RemoteServerEditSave(
    private val library: RepoEntity, private val scope: CoroutineScope, private val editing: MutableState<Any?>,
    private val database: AppDatabase, private val activity: MainActivity, private val message: MutableState<Any?>,
    private val running: MutableState<Any?>, private val kind: Byte,
) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val name = p1 as String
        val config = p2 as ServerConfig
        editing.value = null
        scope.launch(Dispatchers.IO) {
            val dao = database.bookmarkDao()
            dao.update(RepoEntity(library.id, library.uri, name, library.addedAt, library.lastScanAt, library.bookCount, library.type, config.config()))
            val stored = dao.findById(library.id) ?: return@launch
            withContext(Dispatchers.Main) {
                saveLibrary(library.id, activity, (p3 as String?) ?: "")
                if (MainActivity.readFlag(running)) return@withContext
                MainActivity.setFlag(running, true)
                val result = runCatching { ScanOptions.runScan(activity, database, stored, TrialLimiter.remainingFreeSlots(database, library.id)) }
                MainActivity.setFlag(running, false)
                val limit = { r: ScanResult -> if (r.truncated) " · 仲夏版最多保留 18 本" else "" }
                message.value = if (kind.toInt() == 0) {
                    result.fold({ "OPDS 同步完成 · ${it.count} 本" + limit(it) }, { "OPDS 同步失败：${it.message}" })
                } else {
                    result.fold({ "Komga 同步完成 · ${it.count} 个系列" + limit(it) }, { "Komga 同步失败：${it.message}" })
                }
            }
        }
        return Unit
    }
}
