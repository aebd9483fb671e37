/*
 * Carries out the DispatchAction kinds handled here: queuing chapter downloads, running a filter
 * callback, handing a fling velocity to two progress repositories, a back press, a retried
 * category check and a local scan. Each branch casts the action's four slots, first to fourth, to
 * the types its kind needs. The slots do not follow one order across kinds: kind 2 takes its job
 * from fourth and its callback from third. Work that may take long goes to a launched coroutine
 * or, for the scan, a new thread.
 */
package unnamed

import android.app.Activity
import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.util.VelocityTracker
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Velocity
import com.brabenia.reader.app.online.OnlineDownloadManager
import java.security.MessageDigest
import java.time.LocalDate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/*
 * The kinds of DispatchAction whose names are other areas', moved unchanged out of DispatchAction.kt
 * while those names are missing (out of the build: see its row in out-of-build.tsv). When they
 * compile, DispatchAction.invoke hands every other kind on with `else -> invokeOtherKind()`, and
 * this constructor (kind 11) goes back into its class body (kind 13's is back):

    constructor(scope: CoroutineScope, context: Context, category: CategoryEntry, dialogState: MutableState<Any?>) : this(11.toByte(), context, scope, dialogState, category)
 */

internal fun DispatchAction.invokeOtherKind() {
        when (kind) {
            0.toByte() -> {
                val context = first as Context
                val onDownloadCachedBookClick = second as String
                val chapter = fourth as ChapterRow
                val title =third as MutableState<String>
                // Enqueues a single chapter under the id string from second, using the title the
                // third state holds when the action runs.
                ChapterDownloadManager.enqueue(context, onDownloadCachedBookClick, title.value, listOf(
                    QueuedChapter(chapter.url, chapter.index, chapter.title)
                ))
            }
            1.toByte() -> {
                val context = first as Context
                val bookId = second as String
                val linkState = third as MutableState<String>
                val downloadChapters = fourth as MutableState<List<ChapterRow>>
                // Every chapter in the list at the moment the action runs is queued in one call,
                // in the list's order; an empty list hands an empty list to enqueue.
                ChapterDownloadManager.enqueue(context, bookId, linkState.value, downloadChapters.value.map { QueuedChapter(it.url, it.index, it.title) })
            }
            2.toByte() -> {
                val controller = first as ContentOptions
                val scope = second as CoroutineScope
                val active = fourth as CoroutineJob
                val onFilterSelected = third as () -> Unit

                // The listener runs synchronously, before the coroutine is launched.
                controller.listener()
                scope.launch {
                    FilterJobCoroutine(active, onFilterSelected)
                }
            }
            3.toByte() -> {
               val velocityTracker = first as VelocityTracker
               val scope = second as CoroutineScope
               val previous = fourth as ProgressRepository
               val next = third as ProgressRepository
               // Float.MAX_VALUE on both axes sets no real cap on the measured velocity.
               val velocity = velocityTracker.calculateVelocity(Velocity(Float.MAX_VALUE, Float.MAX_VALUE))
               // Both repositories get the same velocity in separate coroutines, so neither waits
               // for the other.
               scope.launch {
                   ProgressUpdateCoroutine(previous, velocity)
               }
               scope.launch {
                   ProgressUpdateCoroutine(next, velocity)
               }
           }
            8.toByte() -> {
                val origin = first as Activity?
                val pendingProtectedAction = third as MutableState<Any?>
                val selectedQuickSheetTab = second as MutableState<Any?>
                val showQuickSheet= fourth as MutableState<Any?>
                // A pending protected action is dismissed first. Only when there is none does the
                // press finish the activity, and a null activity leaves the press with no effect.
                if (hasPendingAction(pendingProtectedAction)) {
                    dismissPendingAction(pendingProtectedAction, selectedQuickSheetTab, showQuickSheet)
                }else if (origin != null) {
                    origin.finish()
                }
            }
            11.toByte() -> {
                val retryScope = second as CoroutineScope
                val context = first as Context
                val selectedCategory = fourth as CategoryEntry
                val promptMessage = third as MutableState<Any?>
                retryScope.launch(Dispatchers.IO) {
                    ContextCheck(context, selectedCategory)
                }
                // The prompt is cleared at once, without waiting for the check launched on
                // Dispatchers.IO to finish.
                promptMessage.value = null
            }
            else -> {
                // Any kind not listed above, such as 4 or 12, takes this branch.
                val launchLocalTree = third as MutableState<Boolean>
                val isScanning = second as MutableState<Boolean>
                val context = first as Context
                val counter = fourth as MutableIntState
                launchLocalTree.value = false
                isScanning.value = true
                // The scan runs on its own thread with the counter, after the two states mark the
                // scan as started.
                Thread(ScanRunnable(context, counter)).start()
            }
    }
}
