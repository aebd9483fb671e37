/*
 * A callback that starts a background database task and clears a pending value. Both kind values
 * take the same path: they launch CoroutineTask with the database, store and cover cache and code
 * 8 on Dispatchers.IO, then set pendingState to null.
 */
package unnamed

import androidx.compose.runtime.MutableState

import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class LoadStateAction(
    @JvmField val store: MarkerData,
    @JvmField val scope: CoroutineScope,
    @JvmField val database: AppDatabase,
    @JvmField val repo: CoverCache,
    @JvmField val pendingState: MutableState<Any?>,
    @JvmField val kind: Byte
) : Function0<Unit> {
    override fun invoke() {
        when (kind.toInt()) {
            0 -> {
                scope.launch(
                    Dispatchers.IO,
                    block = CoroutineTask(database, store, repo, 8)
                )
                // The state is cleared right after the launch, without waiting, so it is already
                // null while the task may still be running.
                pendingState.value = null
            }

            else -> {
                scope.launch(
                    Dispatchers.IO,
                    block = CoroutineTask(database, store, repo, 8)
                )
                pendingState.value = null
            }
        }
    }
}
