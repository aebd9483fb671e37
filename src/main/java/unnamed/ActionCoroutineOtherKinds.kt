/*
 * Runs the coroutine blocks of ActionCoroutine other than kinds 3 and 4, picked by the byte
 * caseIndex. A constructor packs a block's inputs into the six slots firstArg to sixthArg.
 * createOtherKind rebuilds a fresh instance from those slots for each start, and for kinds 0, 6, 7
 * and 8 it also puts the start value into secondArg. invokeOtherKind then runs that kind's state
 * machine. The resumed flag tells the first entry from a resumption: it is set before each
 * suspending call, so a resumed call lands in the branch that reads result. Slots also carry state
 * across a suspension, such as kind 0's channel iterator and kind 8's scale job.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import android.content.Context
import android.view.View
import androidx.compose.runtime.MutableState
import com.brabenia.reader.database.AppDatabase
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.ChannelIterator
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.statics.AnimationScaleUtils

/*
 * The blocks of ActionCoroutine other than 3 (the colorize model's 删除) and 4 (the NPU package's
 * 删除), with their constructors, moved unchanged out of ActionCoroutine.kt while the names they
 * need are missing (out of the build: see its row in out-of-build.tsv). When they compile, the
 * constructors go back into the class, and ActionCoroutine.create and invokeSuspend hand every
 * other block on with `else -> createOtherKind(value, completion)` and `else -> invokeOtherKind(result)`.
 */
private object ActionCoroutineOtherKinds {
    /**
     * Kind 2's constructor (saving reading progress); bookState goes into secondArg, and
     * createOtherKind's kind 2 branch reads secondArg back in this fourth-argument place, so each
     * state returns to its own parameter.
     */
    constructor(
        recorder: ProgressRecorder,
        sessionState: MutableState<*>,
        chapterState: MutableState<*>,
        bookState: MutableState<*>,
        pageState: MutableState<*>,
        lineState: IntStateHolder,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        caseIndex = 2
        firstArg = recorder
        thirdArg = sessionState
        fourthArg = chapterState
        secondArg = bookState
        fifthArg = pageState
        sixthArg = lineState
    }

    /**
     * Kind 0's constructor (draining progress updates from a channel); secondArg stays free for
     * the coroutine scope that createOtherKind stores there, and firstArg later holds the channel
     * iterator.
     */
    constructor(
        channel: ReceiveChannel<Any?>,
        repository: ProgressRepository,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        completion: Continuation<Any?>?
    ) : super(2, completion) {
        caseIndex = 0
        fifthArg = channel
        sixthArg = repository
        thirdArg = firstState
        fourthArg = secondState
    }

    /**
     * Shared by kinds 1 and 5, so the slots mean different things. Kind 1 has a Context, an
     * AppDatabase and a query String in firstArg, secondArg and fifthArg. Kind 5 has a callback, a
     * Context and an ImportRequest there. In both, fourthArg holds the result state and sixthArg a
     * flag that is cleared when the block ends.
     */
    constructor(
        target: Any?,
        source: Any?,
        request: Any?,
        resultState: MutableState<*>,
        busyState: MutableState<*>,
        completion: Continuation<Any?>?,
        caseIndex: Byte
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        firstArg = target
        secondArg = source
        fifthArg = request
        fourthArg = resultState
        sixthArg = busyState
    }

    /**
     * Shared by kinds 6, 7 and 8; secondArg is left unset because createOtherKind stores the start
     * value there.
     */
    constructor(
        primary: Any?,
        secondary: Any?,
        owner: Any?,
        key: Any?,
        target: Any?,
        completion: Continuation<Any?>?,
        caseIndex: Byte
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        firstArg = primary
        fifthArg = secondary
        sixthArg = owner
        thirdArg = key
        fourthArg = target
    }
}

@Suppress("UNCHECKED_CAST")
internal fun ActionCoroutine.createOtherKind(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        // Each branch calls the constructor that matches its kind and reads the slots in the order
        // that constructor stored them, so the copy gets the same inputs. The else branch builds
        // kind 8 for any index not listed.
        return when (caseIndex.toInt()) {
            0 -> {
                val copy = ActionCoroutine(fifthArg as ReceiveChannel<Any?>, sixthArg as ProgressRepository, thirdArg as MutableState<*>, fourthArg as MutableState<*>, completion as Continuation<Any?>)
                copy.secondArg = value
                copy
            }
            1 -> ActionCoroutine(firstArg as Context, secondArg as AppDatabase, fifthArg as String, fourthArg as MutableState<*>, sixthArg as MutableState<*>, completion as Continuation<Any?>, 1)
            2 -> ActionCoroutine(firstArg as ProgressRecorder, thirdArg as MutableState<*>, fourthArg as MutableState<*>, secondArg as MutableState<*>, fifthArg as MutableState<*>, sixthArg as IntStateHolder, completion as Continuation<Any?>)
            5 -> ActionCoroutine(firstArg as Function0<*>, secondArg as Context, fifthArg as ImportRequest, fourthArg as MutableState<*>, sixthArg as MutableState<*>, completion as Continuation<Any?>, 5)
            6 -> {
                val copy = ActionCoroutine(firstArg as Context, fifthArg as BookEntity2, sixthArg as AppDatabase, thirdArg as String, fourthArg as OfflineItem, completion as Continuation<Any?>, 6)
                copy.secondArg = value
                copy
            }
            7 -> {
                val copy = ActionCoroutine(firstArg as InputScope, fifthArg as Function3<*, *, *, *>, sixthArg as Function1<*, *>, thirdArg as Function1<*, *>, fourthArg as Function1<*, *>, completion as Continuation<Any?>, 7)
                copy.secondArg = value
                copy
            }
            else -> {
                val copy = ActionCoroutine(firstArg as BookEntity2, fifthArg as RenderTask, sixthArg as TaskDispatcher, thirdArg as ChangeListener, fourthArg as View, completion as Continuation<Any?>, 8)
                copy.secondArg = value
                copy
            }
        }
    }

@Suppress("UNCHECKED_CAST")
internal fun ActionCoroutine.invokeOtherKind(result: Result<Any?>): Any? {
        // Each branch hands COROUTINE_SUSPENDED straight back to its caller, so it must return
        // before it touches state that depends on the awaited value.
        when (caseIndex.toInt()) {
            0 -> {
                val channel = fifthArg as ReceiveChannel<Any?>
                val scope = secondArg as CoroutineScope
                val iterator: ChannelIterator<Any?>
                var hasNext: Any?
                if (resumed) {
                    // On resumption the iterator comes from firstArg, where the first entry saved
                    // it, and result holds the Boolean from hasNext.
                    iterator = firstArg as ChannelIterator<Any?>
                    hasNext = result.getOrThrow()
                } else {
                    iterator = channel.iterator()
                    firstArg = iterator
                    resumed = true
                    hasNext = suspend { iterator.hasNext() }.startCoroutineUninterceptedOrReturn(this)
                    if (hasNext === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // The loop ends only when hasNext answers false, which for a ReceiveChannel means
                // it is closed and empty; until then this coroutine keeps waiting on it.
                while (hasNext as Boolean) {
                    val received = iterator.next()
                    // An item that is already waiting replaces the one just received.
                    val pending = channel.tryReceive().getOrNull()
                    // tryReceive takes at most one waiting item. With A, B and C queued and A just
                    // taken, B is launched and A is never saved, while C waits for the next round.
                    val latest = pending ?: received
                    // The update is launched in the scope rather than awaited, so the loop goes
                    // back to the channel at once.
                    scope.launch(block = ProgressUpdateCoroutine(latest, sixthArg as ProgressRepository, thirdArg as MutableState<*>, fourthArg as MutableState<*>, null, 1) as suspend CoroutineScope.() -> Unit)
                    hasNext = suspend { iterator.hasNext() }.startCoroutineUninterceptedOrReturn(this)
                    if (hasNext === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            // Runs ListQueryCoroutine on Dispatchers.IO. Back in this coroutine it stores the list
            // in fourthArg and sets sixthArg to false, and it does so only after the query
            // returns.
            1 -> {
                val items: Any?
                if (resumed) {
                    items = result.getOrThrow()
                } else {
                    val context = firstArg as Context
                    val db = secondArg as AppDatabase
                    val query = fifthArg as String
                    resumed = true
                    items = suspend {
                        withContext(Dispatchers.IO, ListQueryCoroutine(null, context, db, query) as suspend CoroutineScope.() -> Any?)
                    }.startCoroutineUninterceptedOrReturn(this)
                    if (items === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                (fourthArg as MutableState<Any?>).value = items as List<*>
                (sixthArg as MutableState<Any?>).value = false
                return Unit
            }
            2 -> {
                val recorder = firstArg as ProgressRecorder
                if (resumed) {
                    result.getOrThrow()
                } else {
                    // With no session value the block ends at once, with no delay and no save.
                    if ((thirdArg as MutableState<*>).value == null) {
                        return Unit
                    }
                    resumed = true
                    // Debounces the save.
                    if (suspend { delay(400L) }.startCoroutineUninterceptedOrReturn(this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                // Chapter, book and page are read after the delay, so the save uses their values
                // at the end of the wait.
                val chapter = (fourthArg as MutableState<*>).value as ReadingChapter?
                val book = (secondArg as MutableState<*>).value as ReadingBook?
                if (chapter != null && book != null) {
                    val page = (fifthArg as MutableState<*>).value as PageInfo?
                    val pageIndex = page?.pageIndex() ?: 0
                    recorder.saveProgress(chapter, book, pageIndex, (sixthArg as IntStateHolder).intValue())
                    // Syncing follows the local save, and both are skipped unless both the chapter
                    // and the book are set.
                    recorder.syncProgress(chapter, book, pageIndex)
                }
                return Unit
            }
            // Runs ImportCoroutine on Dispatchers.IO, stores its value in fourthArg and sets
            // sixthArg to false, then calls the callback in firstArg, which therefore sees both
            // states already written.
            5 -> {
                val imported: Any?
                if (resumed) {
                    imported = result.getOrThrow()
                } else {
                    val context = secondArg as Context
                    val request = fifthArg as ImportRequest
                    resumed = true
                    imported = suspend {
                        withContext(Dispatchers.IO, ImportCoroutine(context, request, null, 1) as suspend CoroutineScope.() -> Any?)
                    }.startCoroutineUninterceptedOrReturn(this)
                    if (imported === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                val deleteMessage = fourthArg as MutableState<Any?>
                deleteMessage.value = imported
                val isRemote = sixthArg as MutableState<Any?>
                isRemote.value = false
                val onDeleted = firstArg as Function0<*>
                onDeleted()
                return Unit
            }
            // Any throwable from writing the manifest or the record is caught and returned as
            // Result.failure, not thrown; on resumption a failed database write is caught the same
            // way.
            6 -> {
                val outcome: Result<Unit> = if (resumed) {
                    try {
                        result.getOrThrow()
                        Result.success(Unit)
                    } catch (t: Throwable) {
                        Result.failure(t)
                    }
                } else {
                    val context = firstArg as Context
                    val holder = fifthArg as BookEntity2
                    val db = sixthArg as AppDatabase
                    val bookId = thirdArg as String
                    val item = fourthArg as OfflineItem
                    try {
                        // The manifest is always written first. The record row (item id, current
                        // time, bookId) is written only when the manifest reports itself complete;
                        // otherwise the block returns success without touching the database.
                        OfflineManifestLookup.writeManifest(context, holder.value as SrManifest)
                        if ((holder.value as SrManifest).isComplete()) {
                            val dao = db.recordDao()
                            val itemId = item.id
                            val currentTimeMillis = System.currentTimeMillis()
                            // resumed is set here and not at the top, because only the database
                            // call can suspend this branch.
                            resumed = true
                            val written = DatabaseCalls.execute(this, RecordWriteCall(itemId, currentTimeMillis, bookId), dao.database, false, true)
                            if (written === COROUTINE_SUSPENDED) {
                                return COROUTINE_SUSPENDED
                            }
                        }
                        Result.success(Unit)
                    } catch (t: Throwable) {
                        Result.failure(t)
                    }
                }
                return outcome
            }
            7 -> {
                val inputScope = firstArg as InputScope
                if (resumed) {
                    result.getOrThrow()
                } else {
                    val scope = secondArg as CoroutineScope
                    // The handler is built from the scope, the four functions in slots five, six,
                    // three and four, and a factory over the input scope; pollArchiveProgress does
                    // the work, and its value is dropped after the error check.
                    val factory = ValidateModelDownloadFactory(inputScope)
                    val handler = Constants(scope, fifthArg as Function3<*, *, *, *>, sixthArg as Function1<*, *>, thirdArg as Function1<*, *>, fourthArg as Function1<*, *>, factory, null)
                    resumed = true
                    if (pollArchiveProgress(inputScope, handler, this) === COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
                return Unit
            }
            else -> {
                val listener = thirdArg as ChangeListener
                val completeJob = fourthArg as View
                val sessionRouter = sixthArg as TaskDispatcher
                // The else branch runs kind 8, a render that may carry a scale preview.
                var scaleJob: Job? = null
                if (!resumed) {
                    val scope = secondArg as CoroutineScope
                    try {
                        val loadJob = firstArg as BookEntity2
                        val preview = loadJob.value as ScalablePreview?
                        if (preview != null) {
                            val scale = AnimationScaleUtils.getAnimatorScale(completeJob.context.applicationContext)
                            val targetAlpha = (scale.value as Number).toFloat()
                            preview.scale.update(targetAlpha)
                            scaleJob = scope.launch(block = ScaleTrackingCoroutine(scale, preview, null, 17) as suspend CoroutineScope.() -> Unit)
                        }
                        val task = fifthArg as RenderTask
                        // The job replaces the scope in secondArg, because the scope is no longer
                        // needed and the job must survive the suspension so it can be cancelled.
                        secondArg = scaleJob
                        resumed = true
                        val step = RenderStep(task, null)
                        val clock = clockFor(context)
                        val rendered = suspend {
                            // The render step runs on the task's own workContext.
                            withContext(task.workContext, ContextCallCoroutine(task, step, clock, null, 19) as suspend CoroutineScope.() -> Any?)
                        }.startCoroutineUninterceptedOrReturn(this)
                        if (rendered === COROUTINE_SUSPENDED) {
                            return COROUTINE_SUSPENDED
                        }
                    } catch (e: Throwable) {
                        // Cleanup runs on all three exits: a throw before suspending, a throw on
                        // resumption and a normal finish. The scale job is cancelled and the
                        // listener is removed from the dispatcher, and errors are rethrown after
                        // that.
                        scaleJob?.cancel()
                        sessionRouter.listeners().remove(listener)
                        throw e
                    }
                } else {
                    scaleJob = secondArg as Job?
                    try {
                        result.getOrThrow()
                    } catch (e: Throwable) {
                        scaleJob?.cancel()
                        sessionRouter.listeners().remove(listener)
                        throw e
                    }
                }
                scaleJob?.cancel()
                sessionRouter.listeners().remove(listener)
                return Unit
            }
        }
    }
