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
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext
import unnamed.PanelLoader as PanelDetectWorker

/**
 * Kind 0 runs the page-turn animation and then the callback. Kind 1 is the panel-detect worker
 * loop. (Kind 2, collecting a flow into produceState, and the kind that syncs observed tables are
 * library copies: PagePreloadCoroutineLibraryKinds.kt.)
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

    /** The panel-detect worker loop (kind 1) of [worker]; [start] runs it until its scope is cancelled. */
    constructor(worker: PanelDetectWorker, enableInference: Boolean) : this(1, worker, enableInference, null)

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
        }
        // Kinds 2 and 3 (library copies) were moved to PagePreloadCoroutineLibraryKinds.kt.
        return Unit
    }

    /** Runs this coroutine in a scope of its own (the worker loop of kind 1 takes that scope). */
    suspend fun start() {
        coroutineScope { invoke(this) }
    }
}
