package unnamed

import android.os.SystemClock
import android.util.Log
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

/**
 * The app's load timer: runs one labelled piece of loading work and logs how long it took
 * ("<label>: <n> ms", tag "PerfTrace"). ShelfLoader hands it the shelf assembly
 * ("书架数据组装") with its own continuation, as the suspend call's compiled form does: the answer
 * is the block's result, or COROUTINE_SUSPENDED when the work suspends and resumes the caller later.
 */
object PerfTrace {
    private const val TAG = "PerfTrace"

    @JvmStatic
    fun measure(label: String, block: suspend (CoroutineScope) -> Any?, completion: Continuation<Any?>): Any? {
        val timed: suspend () -> Any? = { timed(label, block) }
        return timed.startCoroutineUninterceptedOrReturn(completion)
    }

    /** `LoadTimer.measure(label, block)` (BookshelfLoadCoroutine): the same timer called as a suspend function. */
    @JvmName("measureSuspending")
    suspend fun measure(label: String, block: suspend (CoroutineScope) -> Any?): Any? = timed(label, block)

    private suspend fun timed(label: String, block: suspend (CoroutineScope) -> Any?): Any? {
        val start = SystemClock.elapsedRealtime()
        try {
            return coroutineScope { block(this) }
        } finally {
            Log.d(TAG, "$label: ${SystemClock.elapsedRealtime() - start} ms")
        }
    }
}
