/*
 * Acts as a flow collector whose behavior depends on kind, casting its three loosely typed fields
 * differently per kind. Emissions either replace a running job, set or bump Compose states, run a
 * database block and forward its result downstream, or invoke a callback. Lists are handed to
 * ReaderCoroutine2 on the IO dispatcher and the mapped result is stored. Kind 6 may start
 * BookStateLoader on IO.
 */
package unnamed

import unnamed.DownloadState2 as TaskStatus
import unnamed.SrManifest as BookRecord

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("UNCHECKED_CAST")
class StateCollector2(
    val state: Any?,
    val context: Any?,
    val target: Any?,
    val kind: Byte,
) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind.toInt()) {
            0 -> {
                // The previous job is cancelled and awaited before the new one starts
                val previous = (state as ValueRef).value as Job?
                if (previous != null) {
                    previous.cancel(LatestCancelledException())
                    previous.join()
                }
                val holder = state as ValueRef
                val coroutineScope = context as CoroutineScope
                // UNDISPATCHED runs the new job on the current thread up to its first suspension.
                // Its Job is stored so the next emission can cancel it.
                holder.value = coroutineScope.launch(
                    start = CoroutineStart.UNDISPATCHED,
                    block = ReaderActionSuspend(target as Function2<*, *, *>, value, coroutineScope, 0),
                )
            }

            1 -> {
                val enabled = value as Boolean
                val active = context as BookDetails
                val handler = state as MutableState<Boolean>
                // When the flow emits false, the state is forced to false without calling the
                // stored function.
                handler.value = if (enabled) {
                    ((target as MutableState<*>).value as (Any?, Any?) -> Any?)
                        .invoke(active.currentValue(), active.state.value) as Boolean
                } else {
                    false
                }
            }

            2 -> {
                val collector = state as FlowCollector<Any?>
                val db = context as BaseDatabase
                val block = target as Function1<*, *>
                // Kind 2 turns each upstream emission into a DatabaseCalls result and re-emits it;
                // the emitted value itself is ignored.
                val result = DatabaseCalls.perform(block, db, true, false)
                collector.emit(result)
            }

            3 -> {
                val index = (value as Number).toInt()
                val selected = target as State<*>
                // A tapped index is acted on only while the selected state is false, and it must
                // be within the action list.
                if (!(selected.value as Boolean)) {
                    val bookActions = context as List<*>
                    (state as (Any?) -> Any?).invoke(bookActions[index])
                }
            }

            4 -> mapBooks(value as List<*>)

            5 -> {
                val snapshot = value as Triple
                val appearance = snapshot.first as Int?
                val statusBarHeight = (snapshot.second as Number).toFloat()
                val swipeActionsEnabled = (snapshot.third as Number).toInt()
                if (appearance != null) {
                    val selectedTheme = context as MutableState<Any?>
                    selectedTheme.value = appearance
                }
                val settings = state as ScrollThreshold
                settings.position.update(statusBarHeight)
                // For example, a third value of 2 adds 2 to the counter, while zero or a negative
                // value leaves it untouched. A null first value leaves the theme as it is.
                if (swipeActionsEnabled > 0) {
                    val counter = target as MutableState<Any?>
                    counter.value = (counter.value as Number).toInt() + swipeActionsEnabled
                }
            }

            6 -> {
                val rows = value as List<*>
                val target = context as MutableState<BookRecord?>
                val updatedBookId = state as String
                val book = rows.firstOrNull { (it as ShelfRow).bookId == updatedBookId } as ShelfRow?
                if (book != null && book.status == TaskStatus.DONE) {
                    val record = target.value
                    if (record == null || !record.isComplete()) {
                        withContext(Dispatchers.IO, BookStateLoader(this.target as Context, updatedBookId, target, 1))
                    }
                }
            }

            else -> reloadPages(value as Triple)
        }
    }

    suspend fun reloadPages(cache: Triple) {
        val selectedPage = cache.first
        val sendLog = cache.second as List<*>
        val showPermissionDialog = cache.third as List<*>
        (this.state as MutableState<Any?>).value = selectedPage
        val result = this.target as MutableState<Any?>
        val mapped = withContext(
            Dispatchers.IO,
            ReaderCoroutine2(showPermissionDialog, sendLog, this.context as CoverCache, 17),
        )
        result.value = mapped
    }

    /**
     * Used by kind 4. The state field is passed to ReaderCoroutine2 as extra input, and the mapped
     * list goes into target.
     */
    suspend fun mapBooks(list: List<*>) {
        val state = this.target as MutableState<Any?>
        val mapped = withContext(
            Dispatchers.IO,
            ReaderCoroutine2(list, this.state as State<*>, this.context as CoverCache, 8),
        )
        state.value = mapped
    }
}
