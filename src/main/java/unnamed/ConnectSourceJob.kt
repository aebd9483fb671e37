/*
 * Adds an SMB or WebDAV library row through bookmarkDao and then starts a background refresh of
 * it. Both connect methods first call TrialLimiter.isLibraryEmpty; when it returns false they show
 * a toast and return without inserting anything. Otherwise each builds a RepoEntity whose source
 * is the config JSON passed through buildNameRuleJson with the connection type. The id returned by
 * the insert goes to finishConnect with kind 0 for SMB or 1 for WebDAV. finishConnect sets the
 * success message and may launch RefreshLibrary on Dispatchers.IO.
 */
package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import java.util.concurrent.CancellationException
import unnamed.NameRuleJson.buildNameRuleJson
import unnamed.scan.bookmarkDao
import unnamed.statics.ArchiveNames

class ConnectSourceJob(
    private val database: AppDatabase, private val activity: MainActivity, private val name: String, private val connectionType: ConnectionType, private val path: String, private val scope: CoroutineScope, private val message: MutableState<String?>, private val loading: MutableState<Boolean?>
) {
    suspend fun connectSmb(config: SmbLibraryConfig) {
        if (!TrialLimiter.isLibraryEmpty(database)) {
            TrialLimiter.showToast(activity, "仲夏版最多添加 1 个漫画库")
            return
        }
        val result = database.bookmarkDao.insert(RepoEntity(
            defaultSortMode = 49,
            inputUrl = config.toUrl(),
            dateAdded = System.currentTimeMillis(),
            title = name,
            source = buildNameRuleJson(config.toJson(), connectionType),
            sourceType = "SMB"
        ))
        finishConnect(result, "已添加 SMB 库 $name", 0)
    }

    suspend fun connectWebDav(config: WebDavConfig) {
        if (!TrialLimiter.isLibraryEmpty(database)) {
            TrialLimiter.showToast(activity, "仲夏版最多添加 1 个漫画库")
            return
        }
        val result = database.bookmarkDao.insert(RepoEntity(
            defaultSortMode = 49,
            inputUrl = ("dav://" + config.basicUrl.substringAfter("://")).trimEnd('/'),
            dateAdded = System.currentTimeMillis(),
            title = name,
            source = buildNameRuleJson(config.toJson(), connectionType),
            sourceType = "WEBDAV"
        ))
        finishConnect(result, "已添加 WebDAV 库 $name", 1)
    }

    private suspend fun finishConnect(libraryId: Long, successMessage: String, kind: Byte) {
        // Only a positive id is passed to rememberOpened, but the refresh below still gets the id
        // as returned.
        if (libraryId > 0) ArchiveNames.rememberOpened(libraryId, this.activity, path)
        this.message.value = successMessage
        // The refresh starts only when readFlag reports loading as unset, and loading is set to
        // true before the launch so a second call in the meantime skips it.
        if (!MainActivity.readFlag(this.loading)) {
            this.loading.value = true
            this.scope.launch(
                Dispatchers.IO,
                block = RefreshLibrary(this.activity, this.database, libraryId, this.loading, this.message, null, kind)
            )
        }
    }
}
