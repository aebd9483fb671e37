package unnamed

import androidx.compose.runtime.MonotonicFrameClock
import androidx.compose.runtime.monotonicFrameClock
import androidx.compose.runtime.withFrameNanos
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/**
 * Adapter: `CoroutineSupport.frameClock(context)` and `clock.awaitFrame(onFrame, continuation)`
 * (PageLoadContinuation3's hand-written frame loop) -> compose-runtime `context.monotonicFrameClock`
 * and `withFrameNanos(onFrame)` called with the loop's own continuation (COROUTINE_SUSPENDED or
 * the result).
 */
object CoroutineSupport {
    @OptIn(androidx.compose.runtime.ExperimentalComposeApi::class)
    @JvmStatic fun frameClock(context: CoroutineContext): MonotonicFrameClock = context.monotonicFrameClock
}

@Suppress("UNCHECKED_CAST")
fun MonotonicFrameClock.awaitFrame(onFrame: (Long) -> Unit, continuation: Continuation<*>): Any? =
    (suspend { withFrameNanos(onFrame) }).startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
