package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.brabenia.reader.app.online.OnlineBuiltin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.RepoEntity

/**
 * 按 [kind] 执行三种内置图源恢复任务之一；0 号任务把恢复结果文案写回 [sourcesState]，
 * 其余情况下 [sourcesState] 持有图源列表。
 */
class BuiltInSourceRestorer(
    private val context: Context,
    private val sourcesState: MutableState<in String>,
    internal val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
    /** The form ReaderComposeUtils.MainScreen builds (kind 2), with the unused continuation of the shrunk coroutine's constructor. */
    @Suppress("UNUSED_PARAMETER")
    constructor(context: Context, sourcesState: MutableState<in String>, completion: Any?, kind: Byte) : this(context, sourcesState, kind)

    // As a coroutine body (CapturedAction kind 7 launches it): the restore.
    override suspend fun invoke(scope: CoroutineScope) = restore()

    suspend fun restore() {
        when (kind.toInt()) {
            0 -> {
                // The installer runs on the IO dispatcher; the state write below happens back in
                // the caller's context.
                val count = withContext(Dispatchers.IO) {
                    OnlineBuiltin.restore(context)
                }
                // A count of zero or less means nothing was missing.
                sourcesState.value = if (count > 0) {
                    "已恢复 $count 个内置图源"
                } else {
                    "内置图源都在，无需恢复"
                }
            }
            // Kind 1 stands unchanged in BuiltInSourceRestorerOtherKinds.kt (out of the build).
            1 -> throw IllegalStateException("BuiltInSourceRestorer kind $kind")
            else -> {
                // Here the value must already be a List; an empty list skips the import entirely.
                if ((sourcesState.value as List<*>).isNotEmpty()) {
                    @Suppress("UNCHECKED_CAST")
                    val sources = sourcesState.value as List<RepoEntity>
                    // The application context is used for the IO work instead of the passed
                    // context.
                    val appContext = context.applicationContext
                    withContext(Dispatchers.IO) {
                        WifiImportServer.restoreBuiltInImports(
                            appContext,
                            sources,
                        )
                    }
                }
            }
        }
    }
}
