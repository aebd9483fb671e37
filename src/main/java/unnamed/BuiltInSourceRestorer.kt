package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 按 [kind] 执行三种内置图源恢复任务之一；0 号任务把恢复结果文案写回 [sourcesState]，
 * 其余情况下 [sourcesState] 持有图源列表。
 */
class BuiltInSourceRestorer(
    private val context: Context,
    private val sourcesState: MutableState<Any?>,
    private val kind: Byte,
) {
    suspend fun restore() {
        when (kind.toInt()) {
            0 -> {
                // The installer runs on the IO dispatcher; the state write below happens back in
                // the caller's context.
                val count = withContext(Dispatchers.IO) {
                    BuiltInSourceInstaller.restoreLocal(context)
                }
                // A count of zero or less means nothing was missing.
                sourcesState.value = if (count > 0) {
                    "已恢复 $count 个内置图源"
                } else {
                    "内置图源都在，无需恢复"
                }
            }
            1 -> {
                withContext(Dispatchers.IO) {
                    BuiltInSourceInstaller.restoreAppBundled(context, sourcesState)
                }
            }
            else -> {
                // Here the value must already be a List; an empty list skips the import entirely.
                if ((sourcesState.value as List<*>).isNotEmpty()) {
                    @Suppress("UNCHECKED_CAST")
                    val sources = sourcesState.value as List<Source>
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
