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
 * Kind 0 runs the page-turn animation and then the callback. Kind 1 is the panel-detect worker
 * loop. Kind 2 collects a flow into produceState. Any other kind syncs observed tables.
 */
class PagePreloadCoroutine private constructor(
    val kind: Byte,
    val input: Any?,
    val auxiliary: Any?,
    val progress: Any?,
) : suspend (Any?) -> Any? {

    constructor(
        progress: Animatable<Float, AnimationVector1D>,
        onBooksLoaded: Function1<*, *>,
        fileObj: BookFile,
    ) : this(0, fileObj, onBooksLoaded, progress)

    constructor(context: CoroutineContext, flow: Flow<*>) : this(2, flow, context, null)

    constructor(input: Any?, kind: Byte) : this(kind, input, null, null)

    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(value: Any?): Any? {
        when (kind) {
            0.toByte() -> {
                val animatable = progress as Animatable<Float, AnimationVector1D>
                // Snapping to 0 makes every run start from the beginning, whatever a previous
                // animation left behind.
                animatable.snapTo(0.0f)
                animatable.animateTo(
                    1.0f,
                    keyframes {
                        // Progress rises linearly to 0.32 in the first 240 ms, then eases over the
                        // remaining 380 ms.
                        durationMillis = 620
                        0.32f at 240 using CubicBezierEasing(0.4f, 0.0f, 0.2f, 1.0f)
                        1.0f at 620
                    },
                )
                (auxiliary as Function1<Any?, Any?>).invoke(input)
                return Unit
            }
            1.toByte() -> {
                val worker = input as PanelDetectWorker
                val scope = value as CoroutineScope
                worker.ready.join()
                // Runs until the scope is cancelled
                while (true) {
                    // The one-second timeout lets an idle loop check cancellation at least once a
                    // second; ensureActive throws once the scope is cancelled.
                    val task = worker.queue.poll(1L, TimeUnit.SECONDS) as DetectTask?
                    if (task == null) {
                        scope.ensureActive()
                        continue
                    }
                    val page = task.page
                    var cached = worker.cachedPage.invoke(page) as Bitmap?
                    if (cached == null || max(cached.width, cached.height) < 480) {
                        cached = null
                    }
                    if (cached != null) {
                        val width = cached.width
                        val height = cached.height
                        Log.i("PanelLoad", "detect input page=$page cache ${width}x$height")
                    }
                    if (cached == null) {
                        Log.i("PanelLoad", "detect input page=$page render-fallback")
                    }
                    if (cached == null) {
                        cached = runCatching {
                            worker.renderer.renderPreview(page, 1280, 1280) as Bitmap?
                        }.getOrNull()
                    }
                    worker.detect(page, cached)
                }
            }
            2.toByte() -> {
                val context = auxiliary as CoroutineContext
                val flow = input as Flow<Any?>
                val key = value as ProduceStateScope<*>
                // With no extra context the flow is collected in the producer's own coroutine,
                // which avoids a context switch.
                if (context == EmptyCoroutineContext) {
                    flow.collect(StateValueCollector(key, 2))
                } else {
                    withContext(context, FlowCollectBlock(flow, key, null, 5))
                }
                return Unit
            }
            else -> {
                val stateFlow = value as ValueHolder3
                // Nothing is synced while a transaction is already open.
                if (stateFlow.inTransaction()) {
                    return Unit
                }
                val data = input as NoArgAction
                val key = data.observedTables
                val syncLock = key.syncLock
                // Locks are taken in the order syncLock, then countLock. countLock is released
                // before the transaction runs.
                syncLock.lock()
                try {
                    key.syncing = true
                    val countLock = key.countLock
                    countLock.lock()
                    val indices = try {
                        if (key.needsSync) {
                            key.needsSync = false
                            val length = key.observerCounts.size
                            val changes = arrayOfNulls<ListChangeType>(length)
                            var changed = false
                            // Each table's observer count above zero is compared with its last
                            // synced flag. A change yields ADD or REMOVE, and no change yields
                            // NO_OP. A null result means nothing changed, so no transaction runs.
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
                        // syncing is cleared even if the transaction throws.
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
