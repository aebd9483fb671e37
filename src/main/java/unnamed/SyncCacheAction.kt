/*
 * Passes the offset's packed Long to emitProgress on the container's flow, and skips this when the
 * flag is off or there is no flow.
 */
package unnamed

import kotlinx.coroutines.coroutineScope
import androidx.compose.ui.geometry.Offset

class SyncCacheAction(
    val container: ScrollContainerView,
) : suspend (MutexDensity, Offset) -> Unit {
    override suspend fun invoke(actual: MutexDensity, maxOffset: Offset) {
        if (!container.flag) return
        val flow = container.flow ?: return
        coroutineScope {
            flow.emitProgress(actual, maxOffset.packedValue)
        }
    }
}
