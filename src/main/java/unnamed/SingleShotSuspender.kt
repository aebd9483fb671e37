/*
 * Lets a caller suspend until ready is set or until something resumes its stored continuation.
 */
package unnamed

import androidx.compose.ui.Modifier
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

/** 未就绪时挂起，直到被外部恢复；恢复后再唤醒此前挂起的等待者。 */
class SingleShotSuspender : Modifier.Element {
    var ready = false
    var continuation: Continuation<Unit>? = null

    suspend fun suspendUntilReady() {
        if (ready) return
        // Each new waiter replaces the stored continuation and resumes the one it replaced only
        // after it is resumed itself.
        val previous = continuation
        suspendCoroutine<Unit> { cont ->
            continuation = cont
        }
        previous?.resume(Unit)
    }
}
