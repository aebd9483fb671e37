/*
 * Maps a subscriber count to sharing commands, sending START once when the count first becomes
 * positive.
 */
package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.StateFlow

class LazySharingFlow(private val subscriptionCount: StateFlow<Int>) {

    suspend fun collect(collector: FlowCollector<SharingCommand>) {

        // Fresh per collect call.
        val started = Ref.BooleanRef()
        subscriptionCount.collect(StartOnceCollector(started, collector))
    }

}
