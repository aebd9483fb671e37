/*
 * Shared flow of i12 events with no replay and a 16-slot buffer that drops the oldest event when
 * full, so emits never suspend or fail.
 */
package unnamed

import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow

internal class PageEventBus {
    val flow: MutableSharedFlow<i12> = MutableSharedFlow<i12>(replay = 0, extraBufferCapacity = 16, onBufferOverflow = BufferOverflow.DROP_OLDEST)

    suspend fun emitProgress(event: i12) = flow.emit(value = event)

    fun tryEmitProgress(event: i12) {
        flow.tryEmit(event)
    }
}
