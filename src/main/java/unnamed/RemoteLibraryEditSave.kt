package unnamed

import androidx.compose.runtime.MutableState
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.NameRuleJson.buildNameRuleJson
import unnamed.statics.ArchiveNames

/*
 * `km2(library, scope, editingRemote, database, activity, importMessage, importRunning, 0/1)`
 * (MainActivity.renderApp's library editor, "SMB" 0 and "WEBDAV" 1): the save the SMB and WebDAV
 * forms get when they edit a stored library, in the shape of their add (RefreshLauncher: name,
 * settings, password, folder-name rule). No file in the first commit; written from that caller and
 * the add it mirrors (ConnectSourceJob): the editor closes, the library's row takes the new
 * address, name and settings with the rule, its password is kept, and it is scanned again.
 */
class RemoteLibraryEditSave(
    private val library: RepoEntity, private val scope: CoroutineScope, private val editing: MutableState<Any?>,
    private val database: AppDatabase, private val activity: MainActivity, private val message: MutableState<Any?>,
    private val running: MutableState<Any?>, private val kind: Byte,
) : (Any?, Any?, Any?, Any?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val name = p1 as String
        val rule = p4 as ConnectionType
        editing.value = null
        scope.launch(Dispatchers.IO) {
            val uri: String
            val settings: String
            if (kind.toInt() == 0) {
                val config = p2 as SmbLibraryConfig
                uri = config.toUrl()
                settings = config.toJson()
            } else {
                val config = p2 as WebDavConfig
                uri = ("dav://" + config.basicUrl.substringAfter("://")).trimEnd('/')
                settings = config.toJson()
            }
            database.bookmarkDao().update(RepoEntity(library.id, uri, name, library.addedAt, library.lastScanAt, library.bookCount, library.type, buildNameRuleJson(settings, rule)))
            withContext(Dispatchers.Main) {
                ArchiveNames.rememberOpened(library.id, activity, (p3 as String?) ?: "")
                if (running.value != true) {
                    running.value = true
                    scope.launch(Dispatchers.IO, block = RefreshLibrary(activity, database, library.id, running as MutableState<Boolean?>, message as MutableState<String?>, null, kind))
                }
            }
        }
        return Unit
    }
}
