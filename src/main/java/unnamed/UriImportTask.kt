package unnamed

import androidx.compose.runtime.MutableState
import androidx.documentfile.provider.DocumentFile
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * `UriImportTask(db, uri, activity, pendingFolder, null, 4)` (BookTaskLambda kind 7, the folder
 * picker's result, its permission already taken): the trial keeps one library, so a second one is
 * refused as the SMB/WebDAV/OPDS/Komga adds refuse it; else the picked tree and its folder's name
 * go into renderApp's pending folder, which opens the name-and-rule dialog (SearchScreenLambda
 * kind 2 adds the library and starts the scan). Kind 4 is the only one its caller makes.
 */
class UriImportTask(
    private val database: AppDatabase,
    private val uri: android.net.Uri,
    private val activity: MainActivity,
    private val pendingFolder: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        if (kind != 4) throw IllegalStateException("UriImportTask kind $kind")
        if (!TrialLimiter.isLibraryEmpty(database)) {
            TrialLimiter.showToast(activity, "仲夏版最多添加 1 个漫画库")
            return
        }
        val name = DocumentFile.fromTreeUri(activity, uri)?.name ?: uri.lastPathSegment.orEmpty()
        (pendingFolder as MutableState<Any?>).value = Pair(uri, name)
    }
}
