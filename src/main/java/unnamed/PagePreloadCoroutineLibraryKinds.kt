/*
 * Runs one of two suspend jobs, chosen by kind. Kind 2 collects a flow into the produceState scope
 * it is handed, either in the caller's coroutine or under a given context. Every other kind syncs
 * observed tables. Under a sync lock and then a count lock, it compares each table's observer
 * count with its observed flag and records ADD, REMOVE or NO_OP for each table. The changes are
 * applied in a transaction only if some flag flipped. Input, auxiliary and progress are untyped
 * slots whose meaning depends on kind.
 */
package unnamed

import android.graphics.Bitmap
import android.util.Log
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.CubicBezierEasing
import androidx.compose.animation.core.keyframes
import androidx.compose.runtime.ProduceStateScope
import java.util.concurrent.TimeUnit
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/**
 * Kinds 2 and 3 of the merged PagePreloadCoroutine, copies of library internals moved unchanged
 * out of PagePreloadCoroutine.kt (the app's kinds 0 and 1 stay there): kind 2 is compose-runtime's
 * collectAsState (the produceState block collecting a flow), the other kind room-runtime's
 * TriggerBasedInvalidationTracker.syncTriggers (ObservedTableStates). The real libraries are used.
 */
class PagePreloadCoroutineLibraryKinds private constructor(
    val kind: Byte,
    val input: Any?,
    val auxiliary: Any?,
    val progress: Any?,
) : suspend (Any?) -> Any? {

    /**
     * Only kind 2 is built here: the flow goes in input, the context rides in auxiliary and
     * progress stays null.
     */
    constructor(context: CoroutineContext, flow: Flow<*>) : this(2, flow, context, null)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?): Any? {
        when (kind) {
            2.toByte() -> {
                val context = auxiliary as CoroutineContext
                val flow = input as Flow<Any?>
                val key = value as ProduceStateScope<*>
                // With an empty context no switch is needed, so the flow is collected where the
                // caller runs; otherwise collection happens inside withContext with that context.
                if (context == EmptyCoroutineContext) {
                    flow.collect(StateValueCollector(key, 2))
                } else {
                    withContext(context, FlowCollectBlock(flow, key, null, 5))
                }
                return Unit
            }
            else -> {
                val stateFlow = value as ValueHolder3
                // If a transaction is already open, the sync does nothing and returns, so it never
                // runs nested inside one.
                if (stateFlow.inTransaction()) {
                    return Unit
                }
                val data = input as NoArgAction
                val key = data.observedTables
                val syncLock = key.syncLock
                // The sync lock is taken first and the count lock inside it. The count lock is
                // released before the transaction starts, so counts may change while the changes
                // are applied. The finally blocks reset syncing and unlock even when the
                // transaction throws.
                syncLock.lock()
                try {
                    key.syncing = true
                    val countLock = key.countLock
                    countLock.lock()
                    val indices = try {
                        if (key.needsSync) {
                            // Clearing the flag before the scan lets a later count change set it
                            // again and trigger another sync. Example: counts [0,2,1] with flags
                            // [false,false,true] give [NO_OP, ADD, NO_OP] and flip the middle
                            // flag.
                            key.needsSync = false
                            val length = key.observerCounts.size
                            val changes = arrayOfNulls<ListChangeType>(length)
                            var changed = false
                            for (index in 0 until length) {
                                val newValue = key.observerCounts[index] > 0L
                                val observed = key.tableObserved
                                if (newValue != observed[index]) {
                                    observed[index] = newValue
                                    changes[index] = if (newValue) ListChangeType.ADD else ListChangeType.REMOVE
                                    changed = true
                                } else {
                                    changes[index] = ListChangeType.NO_OP
                                }
                            }
                            // When no flag flipped, null is returned and no transaction is
                            // started.
                            if (changed) changes else null
                        } else {
                            null
                        }
                    } finally {
                        countLock.unlock()
                    }
                    try {
                        if (indices != null && indices.isNotEmpty()) {
                            stateFlow.withTransaction(
                                ThreadRunner.IMMEDIATE,
                                StepDispatchContinuation(indices, data, stateFlow, null),
                            )
                        }
                    } finally {
                        key.syncing = false
                    }
                } finally {
                    syncLock.unlock()
                }
                return Unit
            }
        }
    }
}
