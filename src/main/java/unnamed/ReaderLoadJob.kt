/*
 * Runs a PanelLoader for a document as a suspending call, and the caller resumes when the loader's
 * callback fires. The loader is stored in loaderHolder before loading starts at startPage, so
 * other code holding that NavigationState can reach it while the load is under way.
 */
package unnamed

import android.content.Context
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

class ReaderLoadJob(
    private val context: Context,
    private val document: PageSource,
    private val reflow: Boolean,
    private val loaderHolder: NavigationState,
    private val startPage: Int,
    private val listener: PageRenderer
) {
    suspend operator fun invoke() {
        suspendCancellableCoroutine<Unit> { continuation ->
            val loader = PanelLoader(
                context = context,
                document = document,
                reflow = reflow,
                forEditing = false,
                forAnnotation = false,
                listener = PanelListener(listener),
                callback = { continuation.resume(Unit) }
            )
            loaderHolder.loader = loader
            loader.suspend(startPage, true)
        }
    }
}
