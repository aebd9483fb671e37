/*
 * Singleton holding an unlimited ReaderEvent channel: sendEvent enqueues with trySend, which never
 * suspends, while a coroutine on Dispatchers.IO, started on first access to the object, iterates
 * the channel.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

object EventChannel
{
    val channel: Channel<ReaderEvent> = Channel(Channel.UNLIMITED)

    init {

        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            for (event in (channel)) {


            }
        }
    }

    fun sendEvent(event: ReaderEvent)
    {
        channel.trySend(event)
    }



}
