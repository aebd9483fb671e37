// The stateIndex bodies of ImportCoroutine other than 4 (their constructors and invoke branches),
// moved unchanged out of ImportCoroutine.kt (in the build with stateIndex 4, a local library's add).
// They go back once what they need compiles.
package unnamed

import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.util.VelocityTracker
import android.content.Context
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.database.AppDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

// stateIndex selects which of the coroutine bodies in invoke runs; the fields are shared between them.
// Its stateIndex 2 and 3 bodies (and the constructor that took m91) were copies of Coil 2 internals:
// they stand unchanged in ImportCoroutineCoilKinds.kt, out of the build.
private object ImportCoroutineOtherKinds {

    /**
     * Kind 1 constructor: the seven states are stored under the field names they are passed as,
     * and flag is what gates the stateIndex 1 branch in invoke.
     */
    constructor(
        flag: Boolean,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        pending: MutableState<*>,
        extra: MutableState<*>,
        database: MutableState<*>,
        repoName: MutableState<*>,
        context: MutableState<*>
    ) : this(1, flag, firstState, secondState, pending, extra, database, repoName, context)

    /**
     * Kind 8 constructor: pending stays null, and the drag state, finish action, listener and
     * coroutine scope go to extra, database, repoName and context, where the default branch reads
     * them.
     */
    constructor(
        extra: DragState,
        database: () -> Unit,
        repoName: DragListener,
        firstState: MutableState<*>,
        context: CoroutineScope,
        secondState: MutableState<*>
    ) : this(8, false, firstState, secondState, null, extra, database, repoName, context)

    /**
     * Kind 7 constructor: the drag state goes to pending and the coroutine scope to database,
     * matching the casts in the stateIndex 7 branch.
     */
    constructor(
        pending: DragState,
        extra: Any?,
        database: CoroutineScope,
        firstState: MutableState<*>,
        repoName: Any?,
        context: DragTarget,
        secondState: MutableState<*>
    ) : this(7, false, firstState, secondState, pending, extra, database, repoName, context)

    /**
     * Kind 5 constructor: firstState stays null because the stateIndex 5 branch never reads it,
     * and the state that takes the result sits in context.
     */
    constructor(
        database: AppDatabase,
        repoName: String,
        secondState: MutableState<*>,
        pending: MutableState<*>,
        extra: MutableState<*>,
        context: MutableState<*>
    ) : this(5, false, null, secondState, pending, extra, database, repoName, context)

    /**
     * Kind 0 constructor: each argument is stored under the field of its own name.
     */
    constructor(
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        pending: MutableState<*>,
        extra: MutableState<*>,
        context: Context,
        database: AppDatabase,
        repoName: String
    ) : this(0, false, firstState, secondState, pending, extra, database, repoName, context)

    /**
     * Runs the body chosen by stateIndex against the shared fields, and every branch returns Unit;
     * a field holding the wrong type for that index fails its cast with ClassCastException.
     */
    suspend fun invokeOtherKind(stateIndex: Int, receiver: Any?): Any? {
        when (stateIndex) {
            0 -> {
                // Only when firstState is true: secondState is cleared before the IO work starts,
                // so it already reads false while ReaderSuspendTask kind 6 runs.
                if ((firstState as MutableState<Boolean>).value) {
                    (secondState as MutableState<Boolean>).value = false
                    withContext(
                        Dispatchers.IO,
                        ReaderSuspendTask(
                            database as AppDatabase,
                            repoName as String,
                            pending as MutableState<*>,
                            context as Context,
                            extra as MutableState<*>,
                            null,
                            6
                        )
                    )
                }
                // Reached after withContext returns, so the caller resumes only once the IO task
                // has finished, or at once when firstState was false.
                return Unit
            }
            1 -> {
                val started = secondState as MutableState<Boolean>
                val value = (firstState as MutableState<PendingRequest?>).value
                if (value != null && (flag && !started.value)) {
                    // Set before applyPending, so a later invoke on the same states finds started
                    // true and does not apply the request a second time.
                    started.value = true
                    ReaderComposables.applyPending(
                        pending as MutableState<*>,
                        extra as MutableState<*>,
                        database as MutableState<*>,
                        repoName as MutableState<*>,
                        context as MutableState<*>,
                        value
                    )
                }
                return Unit
            }
            5 -> {
                val target = context as MutableState<LoadResult?>
                // ReaderSuspendTask kind 16 runs on Dispatchers.IO, and its result, which may be
                // null, is written to the context state only after it completes, back on the
                // caller's dispatcher.
                val result = withContext(
                    Dispatchers.IO,
                    ReaderSuspendTask(
                        database as AppDatabase,
                        repoName as String,
                        secondState as MutableState<*>,
                        pending as MutableState<*>,
                        extra as MutableState<*>,
                        null,
                        16
                    )
                ) as LoadResult?
                target.value = result
                return Unit
            }
            7 -> {
                val state = pending as DragState
                // The update callback carries this branch's states plus the tag 7, and
                // state.perform then receives extra and the coroutine scope held in database.
                val callback = DragUpdateCallback(
                    state,
                    firstState as MutableState<*>,
                    repoName,
                    extra,
                    context as DragTarget,
                    secondState as MutableState<*>,
                    7
                )
                state.perform(extra, database as CoroutineScope, callback)
                return Unit
            }
            else -> {
                // Index 8 and every unlisted index land here, and receiver must be a PointerInputScope. The
                // start, end, cancel and move callbacks share ref, and all but cancel also share
                // tracker, so state passes between them.
                val scope = receiver as PointerInputScope
                // A fresh tracker and ref are made on each invoke, so each pointer-input session
                // starts without samples from an earlier one.
                val tracker = VelocityTracker()
                val ref = t04()
                val state = extra as DragState
                val onStart = DragStartCallback(ref, tracker, state, 18)
                val onDone = database as () -> Unit
                val listener = repoName as DragListener
                val target = firstState as MutableState<*>
                val coroutineScope = context as CoroutineScope
                val other = secondState as MutableState<*>
                val onEnd = DragEndCallback(ref, tracker, state, onDone, listener, target, coroutineScope, other)
                val onCancel = DragCancelCallback(ref, state, coroutineScope, 17)
                val onMove = DragMoveCallback(ref, tracker, coroutineScope, state, onDone, listener)
                // e41.e receives the scope and the callbacks in start, end, cancel, move order,
                // and swapping them would wire each drag event to the wrong handler.
                e41.e(scope, onStart, onEnd, onCancel, onMove)
                return Unit
            }
        }
    }
}
