/*
 * Calls fuse with defaults put in for the arguments a caller marked as omitted in a bit mask. Bit
 * 1 stands for the context, bit 2 for the capacity and bit 4 for the overflow policy.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.internal.FusibleFlow

/**
 * Calls [FusibleFlow.fuse], filling in the defaults selected by the bits of `mask`.
 */
@OptIn(InternalCoroutinesApi::class)
abstract class FlowFuseKt {
    companion object {
        @JvmStatic
        fun `fuse$default`(
            flow: FusibleFlow<*>,
            context: CoroutineContext?,
            capacity: Int,
            onBufferOverflow: BufferOverflow?,
            mask: Int,
            superCall: Any?
        ): Flow<*>? {
            // Example: mask 3 gives EmptyCoroutineContext and capacity -3, but onBufferOverflow
            // must then be non-null, or the !! throws.
            if (superCall == null) {
                return flow.fuse(
                    if ((mask and 1) != 0) EmptyCoroutineContext else context!!,
                    if ((mask and 2) != 0) -3 else capacity,
                    if ((mask and 4) != 0) BufferOverflow.SUSPEND else onBufferOverflow!!
                )
            }
            // Any non-null superCall goes here and yields null after the helper call.
            ThrowHelper.unsupported("Super calls with default arguments not supported in this target, function: fuse")
            return null
        }
    }
}
