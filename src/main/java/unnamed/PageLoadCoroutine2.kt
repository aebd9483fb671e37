/*
 * Suspends the caller until one page load reports back through a PageCallback that holds the
 * continuation. Variant 0 waits for a Bitmap at 360 by 512 with cover priority, and any other
 * variant waits for Unit.
 */
package unnamed

import android.graphics.Bitmap
import kotlinx.coroutines.suspendCancellableCoroutine

class PageLoadCoroutine2(
    private val `pager`: BitmapLoader,
    private val `pageIndex`: Int,
    private val `variant`: Byte
) {
    // Variant 0 renders a cover-sized page; any other variant requests the page directly.
    suspend operator fun invoke(): Any? {
        return when (variant) {
            // The coroutine stays suspended until the callback resumes cont, and cancelling it
            // cancels the wait.
            0.toByte() -> suspendCancellableCoroutine<Bitmap?> { cont -> val callback = PageCallback(cont, 0);BitmapLoader.load(pager,pageIndex,360,512,LoadPriority.Cover,callback,16) }
            else -> suspendCancellableCoroutine<Unit> { cont -> val callback = PageCallback(cont, 2);pager.requestPage(pageIndex,callback) }
        }
    }
}
