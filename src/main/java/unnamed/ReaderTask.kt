/*
 * Bundles many small coroutine bodies into one two-argument suspend lambda, with the taskId byte
 * choosing which body runs, from a ticking clock and flow collection to pager actions, render
 * queue draining, database work and sync sessions. The constructors capture a kind and up to two
 * values, create copies them into a fresh instance, and invoke starts that instance with a Unit
 * result. invokeSuspend is a resumable state machine: resumed is false on first entry and is set
 * before each suspending call, so a resumption rethrows any failure and continues after that call.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import android.content.Context
import android.util.Log
import android.view.View
import com.brabenia.reader.database.AppDatabase
import com.brabenia.reader.trial.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import unnamed.CoroutineScopes as CoroutineScopeKt
import kotlin.jvm.internal.Ref.ObjectRef
import unnamed.CoroutineBuilders as DelayKt
import unnamed.CoroutineBuilders as FlowKt
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import unnamed.ResultChecks as ResultKt
import kotlin.Result.Failure
import unnamed.statics.Unreachable
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.MutatePriority
import androidx.compose.runtime.Recomposer
import androidx.compose.ui.input.pointer.PointerInputScope

class ReaderTask : SuspendLambda, kotlin.jvm.functions.Function2<Any?, Any?, Any?> {

    /**
     * Picks the branch of invokeSuspend and decides how create builds the copy and what invoke
     * returns; the arity constructor always sets 7.
     */
    val taskId: Byte
    /**
     * First captured value or the invocation argument, depending on the kind; some kinds also
     * rewrite it before suspending.
     */
    var primary: Any? = null
    /**
     * Second captured value; kind 7 overwrites it with the job being rendered so the resumed pass
     * can find it again.
     */
    var secondary: Any? = null
    /**
     * Distinguishes first entry from a resumption; every branch sets it before its suspending
     * call.
     */
    var resumed = false

    /**
     * Leaves primary null; create uses this for kinds whose primary is the invocation argument and
     * sets it right afterwards.
     */
    constructor(secondary: Any?, continuation: Continuation<Any?>?, kind: Byte) : super(2, continuation) {
        this.taskId = kind
        this.secondary = secondary
    }

    /**
     * Used by create for kinds that keep both captured values, so the invocation argument is
     * dropped for them.
     */
    constructor(primary: Any?, secondary: Any?, continuation: Continuation<Any?>?, kind: Byte) : super(2, continuation) {
        this.taskId = kind
        this.primary = primary
        this.secondary = secondary
    }

    /** Creates the render queue worker (kind 7). */
    constructor(arity: Int, continuation: Continuation<Any?>?) : super(arity, continuation) {
        // The arity is passed straight to SuspendLambda and nothing is captured; the render scope
        // arrives later as primary through create.
        this.taskId = 7
    }

    @Suppress("UNCHECKED_CAST")
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>?
        // kinds that take the invocation argument keep it as their primary value
        return when (taskId.toInt()) {
            0, 1, 3, 8, 10, 11, 13 -> ReaderTask(secondary, continuation, taskId).also { it.primary = value }
            // Rebuilt through the arity constructor with arity 2, which gives it kind 7 and no
            // secondary value.
            7 -> ReaderTask(2, continuation).also { it.primary = value }
            else -> ReaderTask(primary, secondary, continuation, taskId)
        }
    }

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // p2 must be a Continuation or the cast throws; the fresh instance runs synchronously
        // until it first suspends or finishes.
        val outcome = (create(p1, p2 as Continuation<*>) as ReaderTask).invokeSuspend(Result.success(Unit))
        // kinds 8 and 17 collect endlessly and never produce a value
        return when (taskId.toInt()) {
            in 0..7, in 9..16 -> outcome
            else -> CoroutineSingletons.COROUTINE_SUSPENDED
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invokeSuspend(resumeResult: Result<Any?>): Any? {
        // Raw value of the result, passed through throwOnFailure on both passes before anything
        // else uses it.
        val result: Any? = resumeResult.value
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED

        when (taskId.toInt()) {
            0 -> {
                val settings = secondary as State
                val clock = primary as MutableState<Long>
                if (resumed) {
                    ResultKt.throwOnFailure(result)
                } else {
                    // Ticks as long as either limit is positive: count 0 and millis 0 returns at
                    // once, while count 0 and millis 60000 keeps ticking.
                    ResultKt.throwOnFailure(result)
                    // nothing to tick when neither limit is set
                    if ((settings.value as TimerSettings).count <= 0 && (settings.value as TimerSettings).millis <= 0L) {
                        return Unit
                    }
                }
                // update the clock state every half second
                while (true) {
                    clock.value = System.currentTimeMillis()
                    // primary keeps the same clock so the resumed pass, which recasts primary on
                    // entry, updates the same state.
                    primary = clock
                    resumed = true
                    // A resumption falls back into the loop, so ticking only stops through an
                    // exception, such as cancellation of the delay.
                    if (DelayKt.delay(500L, this) === suspended) return suspended
                }
            }
            1 -> {
                if (resumed) {
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val model = secondary as ContentModel
                    val updates = model.updates.flow
                    // Collects the model's updates into a ValueCollector built from the model and
                    // the invocation argument; Unit is returned only if that flow completes.
                    val collector = ValueCollector(model, primary, 2)
                    resumed = true
                    if (updates.collect(collector, this) === suspended) return suspended
                }
                return Unit
            }
            2 -> {
                if (resumed) {
                    ResultKt.throwOnFailure(result)
                    // The resumed value is the loader's result, returned as this task's own value.
                    return result
                }
                ResultKt.throwOnFailure(result)
                val loader = ContentLoader(primary as Context)
                val location = (secondary as BookEntry).uri.toString()
                resumed = true
                // Either the loaded value or the suspension marker is returned straight through.
                return loader.load(location, this)
            }
            3 -> {
                val controller = secondary as PagerController
                if (resumed) {
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val scope = primary as PointerInputScope
                    val onPress = PressHandler(controller, null)
                    val onTap = TapHandler(controller, 2)
                    resumed = true
                    // Tap detection runs with press and tap handlers bound to the pager
                    // controller; the branch ends only when detection returns.
                    if (TapGestures.detectTapGestures(scope, null, onPress, onTap, this, 3) === suspended) return suspended
                }
                return Unit
            }
            4 -> {
                val controller = primary as PagerController
                val inProgress = controller.inProgress
                if (resumed) {
                    try {
                        ResultKt.throwOnFailure(result)
                    } catch (e: Throwable) {
                        inProgress.value = false
                        throw e
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    // inProgress stays true for the whole mutex run and is reset to false on every
                    // exit: normal completion, a failed resumption, or an exception while
                    // starting.
                    inProgress.value = true
                    val mutex = controller.mutex
                    val scope = controller.scope
                    val action = secondary as ScopedAction
                    resumed = true
                    try {
                        // The captured action runs under the controller's mutex at UserInput
                        // priority within the controller's scope.
                        if (CoroutineScopeKt.coroutineScope(MutexTask(MutatePriority.UserInput, mutex, action, scope, null), this) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        inProgress.value = false
                        throw e
                    }
                }
                inProgress.value = false
                return Unit
            }
            5 -> {
                if (resumed) {
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val flow = primary as Flow<Any?>
                    // Values from the flow go to a StateCollector bound to the captured mutable
                    // state; the branch ends when the flow does.
                    val collector = StateCollector(secondary as MutableState<*>, 3)
                    resumed = true
                    if (flow.collect(collector, this) === suspended) return suspended
                }
                return Unit
            }
            6 -> {
                if (resumed) {
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val store = primary as StatusStore
                    // Exact, case-sensitive match: "active" maps to 0 and anything else, such as
                    // "Active" or "paused", maps to 1.
                    val status = if ((secondary as String) != "active") 1 else 0
                    resumed = true
                    if (StatusStore.setStatus(store, status, this) === suspended) return suspended
                }
                return Unit
            }
            7 -> {
                val scope = primary
                var job: RenderJob? = null
                var outcome: Any? = Unit
                // set when a resumed render already produced an outcome
                var pending: Boolean
                // On resumption the job being rendered comes back from secondary, and the render's
                // result, or a Failure wrapping its exception, becomes the outcome handled before
                // the next pick.
                if (resumed) {
                    job = secondary as RenderJob
                    try {
                        ResultKt.throwOnFailure(result)
                    } catch (e: Throwable) {
                        outcome = Failure(e)
                    }
                    pending = true
                } else {
                    ResultKt.throwOnFailure(result)
                    pending = false
                }
                try {
                    // render queued jobs one after another until none is left
                    while (true) {
                        if (!pending) {
                            // Each round takes the first QUEUED job in list order; when none
                            // remains the loop exits through break.
                            job = (RenderQueue.jobs.value as Iterable<*>)
                                .firstOrNull { (it as RenderJob).status == RenderStatus.QUEUED } as RenderJob? ?: break
                            outcome = try {
                                // Scope and job are stored before rendering because the resumed
                                // call to invokeSuspend reads the job back from secondary.
                                primary = scope
                                secondary = job
                                resumed = true
                                if (RenderQueue.INSTANCE.render(job, this) === suspended) return suspended
                                Unit
                            } catch (e: Throwable) {
                                // A failing render is caught into its outcome, so one bad job does
                                // not stop the queue.
                                Failure(e)
                            }
                        }
                        // Cleared so the next round picks a fresh job instead of handling this
                        // outcome again.
                        pending = false
                        val error = Result.exceptionOrNull(outcome)
                        if (error != null) {
                            Log.w("SrRender", "book job failed: " + error.message)
                            // Only failed jobs are updated here, with the error and the value 1
                            // passed to JobTransform; a successful render leaves its job untouched
                            // at this point.
                            RenderQueue.updateJob(job!!.id, JobTransform(error, 1))
                        }
                    }
                } catch (e: Throwable) {
                    // Render failures are caught per job, so this handles other exceptions by
                    // clearing the running flag and rescheduling if queued jobs remain, then
                    // rethrowing.
                    RenderQueue.running.set(false)
                    if ((RenderQueue.jobs.value as Iterable<*>).any { (it as RenderJob).status == RenderStatus.QUEUED }) {
                        RenderQueue.scheduleProcessing()
                    }
                    throw e
                }
                // The running flag is cleared on the normal exit as well as the exceptional one
                // above.
                RenderQueue.running.set(false)
                // jobs queued meanwhile need a new worker
                if ((RenderQueue.jobs.value as Iterable<*>).any { (it as RenderJob).status == RenderStatus.QUEUED }) {
                    RenderQueue.scheduleProcessing()
                }
                return Unit
            }
            8 -> {
                val progress = primary as MutableState<*>
                if (resumed) {
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    // The collector gets the progress state and the captured string; collecting
                    // the jobs flow is treated as never finishing, so reaching the end calls
                    // Unreachable.nothingValue.
                    val collector = ValueCollector(progress, secondary as String, 4)
                    primary = null
                    resumed = true
                    if (RenderQueue.jobs.collect(collector, this) === suspended) return suspended
                }
                Unreachable.nothingValue()
                return null
            }
            9 -> {
                if (resumed) {
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val animatable = (primary as AnimationHolder).animatable as Animatable
                    val spec = secondary as AnimationSpec
                    resumed = true
                    // Animates the holder's Animatable to 0 using the captured spec; the branch
                    // ends when the animation returns.
                    if (Animatable.animateTo(animatable, 0.0f, spec, null, null, this, 12) === suspended) return suspended
                }
                return Unit
            }
            10 -> {
                var outcome: Any? = Unit
                if (resumed) {
                    try {
                        ResultKt.throwOnFailure(result)
                    } catch (e: Throwable) {
                        outcome = Failure(e)
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    val context = secondary as Context
                    try {
                        // Errors from getting the DAO or from the database call are caught into a
                        // Failure instead of propagating.
                        val dao = AppDatabase.Companion.getInstance(context).cacheDao()
                        primary = null
                        resumed = true
                        val database = dao.database
                        // RoomUtil.performSuspending receives a StatementBlock and the cache DAO's
                        // database; its returned value is not kept, so success yields Unit.
                        if (RoomUtil.performSuspending(this, StatementBlock(15), database, false, true) === suspended) {
                            return suspended
                        }
                    } catch (e: Throwable) {
                        outcome = Failure(e)
                    }
                }
                // Returns a Result holding Unit or the caught exception, so errors from the
                // database work reach callers as values.
                return Result(outcome)
            }
            11 -> {
                if (resumed) {
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val scope = primary as PointerInputScope
                    // Each gesture on the pointer scope runs a GestureBlock built around the
                    // captured handler.
                    val block = GestureBlock(secondary as GestureHandler, null, 2)
                    resumed = true
                    if (ForEachGesture.awaitEachGesture(scope, block, this) === suspended) return suspended
                }
                return Unit
            }
            12 -> {
                if (resumed) {
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    val source = secondary as FlowHolder
                    resumed = true
                    // A fresh ObjectRef is created for each run and handed to the collector with
                    // the captured primary value.
                    val latest = ObjectRef()
                    if (source.flow.collect(ValueCollector(latest, primary, 0), this) === suspended) return suspended
                }
                return Unit
            }
            13 -> {
                if (resumed) {
                    ResultKt.throwOnFailure(result)
                    // On resumption the session's own result is passed through as this task's
                    // value.
                    return result
                }
                ResultKt.throwOnFailure(result)
                val scope = primary as SessionScope
                val session = secondary as SyncSession
                resumed = true
                // The session runs in the scope given as the invocation argument.
                return session.run(scope, this)
            }
            14 -> {
                // onDone is called exactly once on every exit: after a successful wait, after
                // awaitChanges fails on either pass, and after a non-Set result.
                val onDone = secondary as () -> Any?
                var changes: Any?
                if (resumed) {
                    try {
                        ResultKt.throwOnFailure(result)
                        changes = result
                    } catch (e: Throwable) {
                        onDone()
                        throw e
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    try {
                        val session = primary as SyncSession
                        resumed = true
                        changes = session.awaitChanges(this)
                        if (changes === suspended) return suspended
                    } catch (e: Throwable) {
                        onDone()
                        throw e
                    }
                }
                try {
                    // Only the type is checked: a null or non-Set value throws after onDone runs,
                    // and the set itself is not used.
                    changes as Set<*>
                } catch (e: Throwable) {
                    onDone()
                    throw e
                }
                onDone()
                return Unit
            }
            15 -> {
                if (resumed) {
                    ResultKt.throwOnFailure(result)
                    return result
                }
                ResultKt.throwOnFailure(result)
                val repository = primary as RecordRepository
                // The record DAO comes from the repository's context and the id is the captured
                // Long; the DAO's value or suspension marker is returned as is.
                val dao = AppDatabase.Companion.getInstance(repository.context).recordDao()
                val id = secondary as Long
                resumed = true
                return dao.findById(id, this)
            }
            16 -> {
                val recomposer = primary as Recomposer
                val view = secondary as View
                // The failure is held rather than thrown so the view cleanup below runs whether
                // the wait on the recomposer state succeeded or failed.
                var failure: Throwable? = null
                if (resumed) {
                    try {
                        ResultKt.throwOnFailure(result)
                    } catch (e: Throwable) {
                        failure = e
                    }
                } else {
                    ResultKt.throwOnFailure(result)
                    try {
                        resumed = true
                        // Waits for the first recomposer state that StatePredicate accepts.
                        if (FlowKt.first(recomposer.state, StatePredicate(2, null), this) === suspended) return suspended
                    } catch (e: Throwable) {
                        failure = e
                    }
                }
                // detach the recomposer from the view once it is done
                if (CompositionContexts.getCompositionContext(view) === recomposer) {
                    view.setTag(R.id.androidx_compose_ui_view_composition_context, null)
                }
                if (failure != null) throw failure
                return Unit
            }
            else -> {
                if (resumed) {
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    // Every kind not listed above lands here and collects the StateFlow into the
                    // ListState via UpdateCollector.
                    val flow = primary as StateFlow<Any?>
                    val collector = UpdateCollector(secondary as ListState, 2)
                    resumed = true
                    if (flow.collect(collector, this) === suspended) return suspended
                }
                // A StateFlow collection never completes normally, so this point is not reached in
                // practice.
                Unreachable.nothingValue()
                return null
            }
        }
    }
}
