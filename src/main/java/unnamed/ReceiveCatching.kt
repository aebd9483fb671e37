/*
 * Suspends on the channel's receiveCatching and returns its ChannelResult unchanged.
 */
package unnamed

import kotlinx.coroutines.channels.ChannelResult

suspend fun receiveCatching(channel: BufferedChannel<Any?>): ChannelResult<Any?> =
    channel.receiveCatching()
