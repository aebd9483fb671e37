package unnamed

import android.content.Context
import androidx.compose.runtime.MutableState
import com.brabenia.reader.app.online.OnlineBuiltin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 按 [kind] 执行三种内置图源恢复任务之一；0 号任务把恢复结果文案写回 [sourcesState]，
 * 其余情况下 [sourcesState] 持有图源列表。
 */
class BuiltInSourceRestorer(
    private val context: Context,
    private val sourcesState: MutableState<in String>,
    internal val kind: Byte,
) : suspend (CoroutineScope) -> Unit {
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
            // Kinds 1 and 2 stand unchanged in BuiltInSourceRestorerOtherKinds.kt (out of the build).
            else -> throw IllegalStateException("BuiltInSourceRestorer kind $kind")
        }
    }
}
