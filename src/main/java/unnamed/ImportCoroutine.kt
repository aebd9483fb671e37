/*
 * Runs one of two suspend bodies, chosen by stateIndex, over fields that are untyped and recast
 * inside each body. The public constructor that was used therefore decides which casts hold. Index
 * 4 inserts a RepoEntity built from the URI, the repository name, the current time and a config
 * JSON. It then posts a message and may hand the new row id to a callback. Index 6 runs
 * ReaderSuspendTask on the IO dispatcher, then updates the busy, loading and status states and
 * refreshes ColorizationStatus. Any other index throws.
 */
package unnamed

import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.ConnectionType as RepoConfig
import unnamed.NameRuleJson as ConfigJson
import androidx.compose.runtime.MutableState

// stateIndex selects which of the coroutine bodies in invoke runs; the fields are shared between them.
// Its stateIndex 2 and 3 bodies (and the constructor that took m91) were copies of Coil 2 internals:
// they stand unchanged in ImportCoroutineCoilKinds.kt, out of the build.
class ImportCoroutine private constructor(
    private val stateIndex: Byte,
    private val flag: Boolean,
    private val firstState: Any?,
    private val secondState: Any?,
    private val pending: Any?,
    private val extra: Any?,
    private val database: Any?,
    private val repoName: Any?,
    private val context: Any?
) : suspend (Any?) -> Any? {
    /**
     * This constructor sets stateIndex 4. The context slot holds the (Long) -> Unit id callback
     * here, not an Android Context.
     */
    constructor(
        database: AppDatabase,
        pending: Uri,
        repoName: String,
        extra: RepoConfig,
        context: (Long) -> Unit,
        firstState: MutableState<*>,
        secondState: MutableState<*>
    ) : this(4, false, firstState, secondState, pending, extra, database, repoName, context)

    /**
     * This constructor sets stateIndex 6. The database slot holds the no-argument callback, and
     * extra and repoName hold the states passed to ColorizationStatus.refresh.
     */
    constructor(
        database: () -> Unit,
        context: Context,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        pending: MutableState<*>,
        extra: MutableState<*>,
        repoName: MutableState<*>
    ) : this(6, false, firstState, secondState, pending, extra, database, repoName, context)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(receiver: Any?): Any? {
        when (stateIndex.toInt()) {
            4 -> {
                val repoName = repoName as String
                val uri = (pending as Uri).toString()
                val now = System.currentTimeMillis()
                val config = ConfigJson.buildNameRuleJson(null, extra as RepoConfig)
                // The insert returns the new row id, and that id is what the callback receives
                // further down.
                val id = (database as AppDatabase).bookmarkDao().insert(RepoEntity(113, now, uri, repoName, null, config))

                // The posted message is the fixed prefix followed by the repository name.
                val message = "已添加仓库 " + repoName
                (firstState as MutableState<String>).value = message

                // The id callback runs only when MainActivity.readFlag returns false for the
                // second state.
                if (!MainActivity.readFlag(secondState as MutableState<Any?>)) {
                    val action = context as (Long) -> Unit
                    action.invoke(id)
                }
                return Unit
            }
            6 -> {
                val loadingState = firstState as MutableState<Any?>
                val context = context as Context
                // The task runs on Dispatchers.IO with the loading state and a null third
                // argument, and its result is read as a nullable String.
                val text = withContext(Dispatchers.IO, ReaderSuspendTask(context, loadingState, null) as suspend CoroutineScope.() -> Any?) as String?

                (secondState as MutableState<Boolean>).value = false
                // Both the busy flag and the loading state are cleared before the status message
                // is set, whatever the task returned.
                loadingState.value = null
                (pending as MutableState<String>).value = text ?: "导入成功，AI 上色已可用"
                ColorizationStatus.refresh(context, extra as MutableState<*>, repoName as MutableState<*>)

                // The no-argument callback runs only when the task returned null, the same case
                // that shows the success message.
                if (text == null) {
                    val action = database as () -> Unit
                    action.invoke()
                }
                return Unit
            }
            else -> throw IllegalStateException("ImportCoroutine stateIndex $stateIndex is in ImportCoroutineOtherKinds.kt, out of the build")
        }
    }
}
