package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flow

/**
 * Implementation of the [SharingStarted] strategy that starts the sharing coroutine lazily,
 * when the first subscriber appears, and keeps the sharing coroutine alive forever.
 */
class SharingStartedLazily : SharingStarted {

    /**
     * Emits START once, when the subscriber count first goes above zero, and never emits STOP, so
     * sharing continues after every subscriber leaves.
     */
    override fun command(subscriptionCount: StateFlow<Int>): Flow<SharingCommand> =
        LazySharingFlow(subscriptionCount).run { flow { collect(this) } }

    override fun toString(): String = "SharingStarted.Lazily"
}
