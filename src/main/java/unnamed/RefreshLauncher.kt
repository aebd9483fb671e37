/*
 * Acts as a four-argument callback: the first argument is the source handed to connectSource, the
 * third a label, the fourth the connection type. invoke resets the reload flag synchronously, then
 * launches on Dispatchers.IO in the given scope and returns without waiting; connectSource
 * receives that same scope plus the progress and result states.
 */
package unnamed

import androidx.compose.runtime.MutableState
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 连接确认回调：先把 [reloadState] 置为 false，再在 IO 线程上连接所给的来源。
 * [mode] 为 0 时第二个参数是 SMB 配置，否则是 WebDAV 配置。
 */
class RefreshLauncher(
    private val scope: CoroutineScope,
    private val reloadState: MutableState<Boolean>,
    private val database: AppDatabase,
    private val activity: MainActivity,
    private val progressState: MutableState<String?>,
    private val resultState: MutableState<*>,
    private val mode: Byte
) : kotlin.jvm.functions.Function4<String, Any, String?, ConnectionType, Unit> {
    override fun invoke(p1: String, p2: Any, p3: String?, p4: ConnectionType) {
        val source = p1
        val label = p3
        val type = p4
        reloadState.value = false
        when (mode.toInt()) {
            0 -> {
                // A mismatched config type throws ClassCastException on the calling thread before
                // any coroutine starts.
                val config = p2 as SmbLibraryConfig
                scope.launch(Dispatchers.IO) {
                    connectSource(database, activity, config, source, type, label, scope, progressState, resultState)
                }
            }
            else -> {
                val config = p2 as WebDavConfig
                scope.launch(Dispatchers.IO) {
                    connectSource(database, activity, config, source, type, label, scope, progressState, resultState)
                }
            }
        }
    }
}
