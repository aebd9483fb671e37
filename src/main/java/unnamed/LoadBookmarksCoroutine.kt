package unnamed

import androidx.compose.runtime.MutableState
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope

/**
 * `LoadBookmarksCoroutine(importRunning, activity, db, library, scope, importMessage, null)`
 * (ActivityLaunchAction kind 0, "扫描这一库" in the manage-libraries sheet): the shelf's scan of
 * that one library, as BookLoadCoroutine runs it for startImport with a library id.
 */
@Suppress("UNUSED_PARAMETER")
class LoadBookmarksCoroutine(
    private val scanningState: MutableState<*>,
    private val activity: MainActivity,
    private val database: AppDatabase,
    private val library: RepoEntity,
    scope: CoroutineScope,
    private val messageState: MutableState<*>,
    continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) =
        BookLoadCoroutine(database, library.id, scanningState, messageState, activity, null).invoke(scope)
}
