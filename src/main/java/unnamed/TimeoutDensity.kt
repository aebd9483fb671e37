/*
 * Acts as a pointer-input scope for InputHandlerNode, with density calls delegated to or computed
 * from the owner. awaitEvent stores the pending continuation and its stage. awaitWithTimeout runs
 * a block while a timer coroutine in the owner's scope runs. When resumed as a Continuation, this
 * object removes itself from the owner's lock collection and forwards the result to
 * resultContinuation.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal class TimeoutDensity(private val owner: InputHandlerNode, private val resultContinuation: CancellableContinuation<Any?>) : DensityScope by owner, Continuation<Any?> {
    /**
     * Set by awaitEvent. An already expired timeout in awaitWithTimeout fails this continuation.
     */
    var pendingContinuation: CancellableContinuation<Any?>? = null
    /**
     * The stage requested by the latest awaitEvent call.
     */
    var pointerPass: Stage = Stage.Main

    override fun dpToPx(dp: Float): Float = owner.getDensity() * dp

    override fun toDp(px: Float): Float = px / owner.getDensity()

    // Half of the amount by which the minimum size exceeds the node's size, per axis.
    fun centerOffset(): Long {
        val pxOffset = owner.toPxOffset(ComposeUtils2.anchorRule(source = owner).viewConfiguration.minimumSize())
        val size = owner.size
        // The upper 32 bits of size are the width and the lower 32 bits the height. For example, a
        // 48x48 minimum and a 40x30 node give (4, 9); a node larger than the minimum gives 0 on
        // that axis.
        return ReaderComposeUtils.packFloats(x = Math.max(0.0f, BlockCoordinate.x(packed = pxOffset) - (size shr 32).toInt()) / 2.0f, y = Math.max(0.0f, BlockCoordinate.y(packed = pxOffset) - (size and 4294967295L).toInt()) / 2.0f)
    }

    fun getViewConfiguration(): ShapeConfig = ComposeUtils2.anchorRule(source = owner).viewConfiguration

    suspend fun awaitEvent(stage: Stage): Any? = suspendCancellableCoroutine { continuation ->
        pointerPass = stage
        pendingContinuation = continuation
    }

    suspend fun <T> awaitWithTimeout(timeMillis: Long, block: suspend TimeoutDensity.() -> T): T {
        // An already expired timeout fails the pending wait at once.
        if (timeMillis <= 0L) {
            val continuation = pendingContinuation
            continuation?.let {
                it.resumeWith(result = Result.failure(exception = AwaitTimeoutException(timeMillis)))
            }
        }
        // The timer is started even for non-positive timeouts. It is cancelled with
        // TimeoutJobCancellation whether the block returns or throws.
        val job: Job = owner.coroutineScope.launch { DelayedResumeCoroutine(timeMillis, this@TimeoutDensity) }
        try {
            val invoke = block(this@TimeoutDensity)
            job.cancel(TimeoutJobCancellation)
            return invoke
        } catch (th: Throwable) {
            job.cancel(TimeoutJobCancellation)
            throw th
        }
    }

    /**
     * Only AwaitTimeoutException becomes null; any other exception from the block propagates.
     */
    suspend fun <T> awaitOrNull(timeMillis: Long, block: suspend TimeoutDensity.() -> T): T? {
        try {
            return awaitWithTimeout(timeMillis = timeMillis, block = block)
        } catch (e: AwaitTimeoutException) {
            return null
        }
    }

    /**
     * An empty context, so resuming this continuation carries no dispatcher or job.
     */
    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    override fun resumeWith(result: Result<Any?>) {
        val lock = owner.lock
        // The removal is synchronized on the collection itself, but the result is forwarded
        // outside the lock.
        synchronized(lock = lock) {
            owner.lock.remove(element = this@TimeoutDensity)
        }
        resultContinuation.resumeWith(result = result)
    }
}
