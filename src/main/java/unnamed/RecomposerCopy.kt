/*
 * Runs a recomposer's main loop as a resumable suspend task. On first entry it registers the
 * coroutine's job as the recomposer's runner under its state lock, adds a global snapshot apply
 * observer, and adds the recomposer's info to the shared running set. It then invalidates every
 * known composition and enters the recompose loop inside coroutineScope. The fields scope and
 * callback carry the job and observer handle across a suspension, and invoked selects the resume
 * branch. Both paths end by disposing the observer, clearing the runner job if it is still this
 * one, and unregistering, then rethrow any held failure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import unnamed.CoroutineBuilders as Jobs
import androidx.compose.runtime.ControlledComposition
import androidx.compose.runtime.Recomposer

/*
 * Copy of compose-runtime internals (Recomposer.runRecomposeAndApplyChanges: the runner job
 * registered under the state lock, the global snapshot apply observer, the running-recomposers
 * set, invalidateAll of the known compositions, the recompose loop, and the unregistering at its
 * end), ReaderSuspendTask kind 19, moved unchanged out of ReaderSuspendTaskOtherKinds.kt with its
 * create and invoke branches. The real library is used; this stays out of the build.
 */

// createOtherKind:
            19 -> {
                val task = ReaderSuspendTask(param1, param2, param3, cont, 19.toByte())
                // The scope is read once, on first entry, to find its Job; runRecomposer then
                // reuses the same field to hold that Job for the resume branch.
                task.scope = value
                return task
            }

// invokeOtherKind:
            19 -> return runRecomposer(output)

    private fun ReaderSuspendTask.runRecomposer(output: Any?): Any? {
        val job: Job
        val handle: ObserverHandle
        var failure: Throwable? = null
        // False means first entry. True means the loop suspended earlier and output now carries
        // its result or failure.
        if (!invoked) {
            ResultChecks.throwOnFailure(output)
            job = Jobs.getJob((scope as CoroutineScope).coroutineContext)
            val recomposer = param1 as Recomposer
            // The checks and the registration share one lock, so two concurrent starts cannot both
            // see runnerJob as null.
            synchronized(recomposer.stateLock) {
                val cause = recomposer.closeCause
                if (cause != null) {
                    throw cause
                }
                // Enum order is compared: any state not later than ShuttingDown refuses to start.
                if ((recomposer.state.value as Recomposer.State).compareTo(Recomposer.State.ShuttingDown) <= 0) {
                    throw IllegalStateException("Recomposer shut down")
                }
                if (recomposer.runnerJob != null) {
                    throw IllegalStateException("Recomposer already running")
                }
                recomposer.runnerJob = job
                recomposer.updateStateLocked()
            }
            val observer = SnapshotCallbacks(param1 as Recomposer, 17.toByte())
            GlobalSnapshots.advanceGlobal(SnapshotDefaults.emptyApply)
            synchronized(GlobalSnapshots.lock) {
                GlobalSnapshots.applyObservers = GlobalSnapshots.applyObservers.plus(observer)
            }
            handle = ObserverHandle(observer, 13.toByte())
            val info = (param1 as Recomposer).recomposerInfo
            // 把当前 recomposer 加入共享的有序集合（CAS 重试）
            while (true) {
                val running = Recomposer.runningRecomposers
                val current = running.value as OrderedSet
                val end = ChainEnd.MARKER
                val links = current.links
                // Appends at the tail of the linked set. Adding C to A, B rewrites B's links to
                // point next to C, gives C previous B and next the end marker, and makes C the
                // last. On an empty set C is both first and last. A key already present leaves the
                // set as it is.
                val updated = if (links.containsKey(info)) {
                    current
                } else if (current.isEmpty()) {
                    OrderedSet(info, info, links.put(info, Links(end, end)))
                } else {
                    val last = current.last
                    val lastLinks = links.get(last) as Links
                    OrderedSet(current.first, info, links.put(last, Links(lastLinks.previous, info)).put(info, Links(last, end)))
                }
                // The same object means nothing changed and no write is needed; a failed
                // compareAndSet means another thread changed the set, so it is read again.
                if (current === updated || running.compareAndSet(current, updated)) {
                    break
                }
            }
            try {
                val owner = param1 as Recomposer
                // The list is taken under the lock, but invalidateAll runs outside it.
                val compositions = synchronized(owner.stateLock) {
                    owner.compositionsLocked()
                }
                val size = compositions.size
                for (i in 0 until size) {
                    (compositions[i] as ControlledComposition).invalidateAll()
                }
                val loop = RecomposeLoop(param2 as RecomposeAction, param3 as MonotonicClock, null, 8.toByte())
                // These are saved before the call because coroutineScope may suspend; on resume
                // the else branch reads the handle and job back from callback and scope.
                scope = job
                callback = handle
                invoked = true
                val result = CoroutineScopes.coroutineScope(loop, this)
                if (result === COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            } catch (t: Throwable) {
                // The failure is held so the teardown below still runs before it is rethrown.
                failure = t
            }
        } else {
            handle = callback as ObserverHandle
            job = scope as Job
            try {
                ResultChecks.throwOnFailure(output)
            } catch (t: Throwable) {
                failure = t
            }
        }
        // Reached on normal completion and on failure, never on suspension, which returned above.
        handle.dispose()
        val recomposer = param1 as Recomposer
        synchronized(recomposer.stateLock) {
            // Another runner may have taken over, so only this task's own job is cleared.
            if (recomposer.runnerJob === job) {
                recomposer.runnerJob = null
            }
            recomposer.updateStateLocked()
        }
        RecomposerRegistry.unregister((param1 as Recomposer).recomposerInfo)
        if (failure != null) {
            throw failure
        }
        return Unit
    }

