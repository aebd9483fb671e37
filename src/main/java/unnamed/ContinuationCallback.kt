package unnamed

import kotlinx.coroutines.CancellableContinuation

/**
 * The callback that PageLoadTask hands to its loader while it waits: it resumes the waiting load
 * with the value delivered (kind 3: the page's bitmap, kind 4: its PageInfo). A load cancelled
 * meanwhile is not resumed.
 */
class ContinuationCallback<T>(private val cont: CancellableContinuation<T>, @JvmField val kind: Int) : (T) -> Unit {
    override fun invoke(value: T) {
        if (cont.isActive) cont.resumeWith(Result.success(value))
    }
}
