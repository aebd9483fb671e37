package unnamed

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

/**
 * A page load's result handed to the coroutine waiting for it (PageLoadCoroutine kind 1 passes one
 * as PageLoader.requestPage's onLoaded): resumes [continuation] with the loaded value, unless it was
 * cancelled meanwhile. Written from its callers; the kind of the shrunk merged callback is not used.
 */
class PageCallback<T>(
    private val continuation: CancellableContinuation<T>,
    @Suppress("UNUSED_PARAMETER") kind: Byte,
) : (T) -> Unit {
    override fun invoke(value: T) {
        if (continuation.isActive) continuation.resume(value)
    }
}
