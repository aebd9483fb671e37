/*
 * Renders a chapter's boundary page at most once. run finds which of stateHolder's two entries
 * belongs to the requested chapter index. It then passes that entry's second value, along with
 * every held view and state argument, to PageBoundaryRenderer.renderBoundaryPage. If neither entry
 * matches, nothing renders.
 */
package unnamed

import androidx.compose.runtime.MutableState

import android.content.Context
import android.view.View
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableLongState

class ReaderViewRefresher(
    private val stateHolder: ReadingSettings,
    private val request: ChapterDescriptor,
    private val animate: Boolean,
    private val viewStates: Map<*, *>,
    private val view: View,
    private val onShow: MutableState<*>,
    private val onPrepare: MutableState<*>,
    private val context: Context,
    private val visible: Boolean,
    private val onStart: MutableState<*>,
    private val onEnd: MutableState<*>,
    private val onUpdate: MutableState<*>,
    private val onCancel: MutableState<*>,
    private val onProgress: MutableState<*>,
    private val onRetry: MutableState<*>,
    private val onSuccess: MutableState<*>,
    private val onFailure: MutableState<*>,
    private val layout: BookShelf,
    private val scope: CoroutineScope,
    private val onReady: MutableState<*>,
    private val settings: IntState,
    private val options: MutableLongState,
    private val onDone: MutableState<*>,
    private val onComplete: MutableState<*>,
    private val onAbort: MutableState<*>
) {

    /**
     * Set only after a matching source is found, so an unmatched run can be retried later while a
     * successful one is never repeated.
     */
    private var started = false

    suspend fun run() {
        if (started) {
            return
        }
        // Picks the source whose index matches the requested chapter
        val source = synchronized(stateHolder) {
            // Both entries are read under the stateHolder lock. Each entry's first value is cast
            // to Number and compared as an Int, and primary is checked first, so it wins when both
            // match.
            arrayOf(stateHolder.primary.entry, stateHolder.secondary.entry).asIterable()
                .firstOrNull { (it.first as Number).toInt() == request.index }?.second
        } ?: return
        // Marked before rendering, so a second run returns even if this render call throws.
        started = true
        PageBoundaryRenderer.renderBoundaryPage(
            viewStates, view, onShow, onPrepare, context, visible, onStart, onEnd,
            onUpdate, onCancel, onProgress, onRetry, onSuccess, onFailure, layout, scope,
            onReady, settings, options, onDone, onComplete, onAbort,
            request.index, source, animate
        )
    }
}
