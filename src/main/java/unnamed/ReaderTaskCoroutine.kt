/*
 * Many of these suspend functions run work through withContext(Dispatchers.IO), coroutineScope, a
 * mutex, a frame clock or a trace section, then write the outcome into Compose state objects the
 * caller owns. Several also bump a version counter or clear flags in a finally block, so observers
 * recompute after every run, including failed or cancelled ones. The functions share no state with
 * each other. The exception is obtainSharedEngine, which creates a single engine lazily and keeps
 * it behind a lock.
 */
package unnamed

import androidx.compose.ui.input.pointer.PointerInputScope
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Shader
import android.view.ScrollCaptureSession
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import com.brabenia.reader.database.AppDatabase
import java.io.BufferedReader
import java.io.InputStreamReader
import java.net.HttpURLConnection
import java.net.URL
import java.util.concurrent.CancellationException
import java.util.function.Consumer
import kotlin.coroutines.Continuation
import kotlin.coroutines.ContinuationInterceptor
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.asContextElement
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.isActive
import kotlinx.coroutines.job
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import unnamed.statics.Unreachable
import kotlinx.coroutines.withTimeoutOrNull
import androidx.compose.foundation.MutatePriority
import unnamed.BookEntity

internal suspend fun runEventScope(
    scope: EventScope,
    handler: (Any?) -> Unit,
    target: EventTarget,
    options: EventOptions,
): Nothing {
    // The function is declared to return Nothing, so control is not expected to get past this
    // scope; the next call marks that point.
    coroutineScope(ScopedTask(scope, handler, target, options, null, 0))
    Unreachable.fail()
}

internal suspend fun settleAnchor(
    target: Any?,
    state: AnchorState,
    spec: State<MotionSpec>,
    onSettled: State<((Any?) -> Unit)?>,
) {
    // When the target already equals the current value, both the animation and the settle callback
    // are skipped, so onSettled fires only after animateTo has run.
    if (target == state.valueState.value) return
    state.animateTo(target, spec.value)
    // The callback is read from its State only after the animation, so a callback replaced
    // mid-animation is the one invoked; a null callback reports nothing.
    onSettled.value?.invoke(state.currentValue())
}

internal suspend fun testSmbConnection(libraryConfig: SmbLibraryConfig, path: String): Result<Any?> {
    var session: SmbSession? = null
    return try {
        // The session is stored before run is called, so the finally block can close it if run
        // throws; if the constructor throws, session stays null and nothing is closed.
        session = SmbSession(libraryConfig, path)
        Result.success(session.run(""))
    } catch (t: Throwable) {
        // Rethrowing keeps coroutine cancellation from being turned into a failed connection
        // result.
        if (t is CancellationException) throw t
        // The same flattened error is both reported and returned, so the caller and the report see
        // one error.
        val error = RemoteLibraries.flattenRemote(t)
        ErrorReporter.report("SMB", "测试连接", RemoteLibraries.describeTarget(libraryConfig), error)
        Result.failure(error)
    } finally {
        // Closing failures are ignored so they do not hide the test result.
        try {
            session?.close()
        } catch (ignored: Throwable) {
        }
    }
}

internal suspend fun deleteCachedChapter(
    context: Context,
    chapter: Chapter2,
    infoMsg: MutableState<String?>,
    cacheVersion: MutableIntState,
) {
    // The chapter id is wrapped in a one-element list, and the task's result is read as a count of
    // removed entries.
    val removed = (withContext(Dispatchers.IO, CacheRemovalTask(listOf(chapter.id), context, null, 0)) as Number).toInt()
    // Any count above zero counts as success: 1 shows the deleted message and 0 shows the failure
    // message.
    infoMsg.value = if (removed > 0) "已删除「${chapter.title}」缓存" else "删除失败"
    // The version is incremented on failure too, so observers reload the cache listing after every
    // attempt.
    cacheVersion.intValue = cacheVersion.intValue + 1
}

internal suspend fun clearCachedChapters(
    context: Context,
    cacheContents: MutableState<List<Chapter2>>,
    cacheClearedMsg: MutableState<String?>,
    cacheVersion: MutableIntState,
) {
    // The ids are captured before switching threads; an empty list still runs the task and reports
    // 0 chapters.
    val ids = cacheContents.value.map { it.id }
    val res = (withContext(Dispatchers.IO, CacheRemovalTask(ids, context, null, 0)) as Number).toInt()
    cacheClearedMsg.value = "已清除 $res 章缓存"
    cacheVersion.intValue = cacheVersion.intValue + 1
}

internal suspend fun runTimedPanel(scope: CoroutineScope, panel: PageWorker, counter: MutableIntState) {
    val limit = panel.limit
    val lastFrame = Ref.LongRef()
    // The value -1 means no frame has been seen yet, and FrameStep receives this shared holder on
    // each frame.
    lastFrame.element = -1L
    // Each iteration waits one frame, and the loop ends when the panel reaches limit or the scope
    // stops being active.
    while (scope.isActive && panel.current < limit) {
        FrameClocks.forContext(coroutineContext).nextFrame(FrameStep(lastFrame, panel, counter, 2))
    }
    // This also runs after an exit caused by cancellation, so the panel always ends at limit
    // before the counter rises by 1.
    PanelAnimations.snap(panel, limit)
    IntStates.add(1, counter)
}

internal suspend fun produceLoadedValue(
    scope: ProducedValueScope,
    repository: LibraryRepository,
    request: LoadRequest,
) {
    // scope.value is assigned only after the IO task returns; if the task throws, the previous
    // value stays.
    scope.value = withContext(Dispatchers.IO, ValueLoadTask(repository, request, null, 1))
}

internal suspend fun captureScrollImage(
    controller: ScrollCaptureController,
    session: ScrollCaptureSession,
    captureArea: Rect,
    onComplete: Consumer<Rect>,
) {
    val captured = controller.captureImage(
        session,
        CaptureRect(captureArea.left, captureArea.top, captureArea.right, captureArea.bottom)
    )
    // The captured area is converted back to an android Rect before the consumer is called.
    onComplete.accept(CaptureRects.toAndroidRect(captured))
}

internal suspend fun runAnimation(
    scope: CoroutineScope,
    animator: ScrollAnimator,
    target: ScrollTarget,
    spec: ScrollSpec,
) {
    val completion = animator.completion
    val job = scope.coroutineContext.job
    var cancellation: CancellationException? = null
    try {
        // The flag is set before mutate can suspend, and the finally block always resets it.
        animator.isAnimating = true
        animator.mutex.mutate(MutatePriority.Default, ScopedTask(target, animator, spec, job, null, 2))
        // The completion is marked done only when mutate returns normally; release then gets null,
        // or the caught cancellation if there was one.
        completion.markDone()
    } catch (e: CancellationException) {
        cancellation = e
        throw e
    } finally {
        animator.isAnimating = false
        completion.release(cancellation)
        // isPending is cleared last, after the completion has been released.
        animator.isPending = false
    }
}

internal suspend fun <T> probeNetworkGate(
    check: suspend () -> Boolean?,
    error: MutableState<String?>,
    probe: MutableState<Boolean>,
    pendingResult: MutableState<T?>,
) {
    try {
        // The timeout is 15000 ms (15 s). A timeout yields null and so false, and a check that
        // returns null is also treated as not connected.
        val connected = withTimeoutOrNull(15000L, ProbeTask(check, null, 0)) ?: false
        if (!connected) {
            error.value = "连接超时——请开启代理后重试"
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        // A cancelled job is not reported as a failed connection.
        val job = coroutineContext[Job]
        if (job == null || !job.isCancelled) {
            error.value = "连接失败——请开启代理后重试"
        }
    } finally {
        // Both states are reset on every path, including cancellation, so the probe never stays
        // marked as running.
        probe.value = false
        pendingResult.value = null
    }
}

internal suspend fun runSourceTask(
    context: Context,
    key: String,
    entry: SourceEntry,
    state: MutableState<Any?>,
) {
    withContext(Dispatchers.IO, ScopedTask(context, key, entry, state, null, 7))
}

internal suspend fun drainEvents(
    onItem: (StreamItem) -> Unit,
    state: Ref.ObjectRef<StreamEvent?>,
    stream: EventStream,
) {
    // Delivers events until a terminal event arrives.
    while (true) {
        val current = state.element
        // The current element is handled before the next receive, so an item already in state at
        // entry is delivered first.
        if (current is StreamDone || current is StreamClosed) return
        if (current is StreamItem) {
            onItem(current)
        }
        state.element = stream.channel?.receive()
    }
}

/**
 * The config is derived with value first, and the derived config is used for the request.
 */
internal suspend fun requestSource(config: SourceConfig, value: String, argument: String): Result<Any?> =
    SourceClient.request(SourceConfig.derive(config, value), argument)

internal suspend fun collectSelection(
    selection: SelectionState,
    onChange: (Any?) -> Unit,
    items: List<Any?>,
    state: MutableState<Any?>,
) {
    // snapshotFlow emits again whenever the state read by the reader changes; collect suspends
    // until the caller's coroutine is cancelled.
    snapshotFlow(StateReader(selection, 10)).collect(SelectionCollector(onChange, items, state, 3))
}

internal suspend fun handleGestures(
    scope: PointerInputScope,
    first: MutableState<Any?>,
    second: MutableState<Any?>,
    third: MutableState<Any?>,
) {
    GestureDetectors.detect(scope, GestureHandler(first, second, third, 2))
}

internal suspend fun loadBookmarks(
    selectedBook: State<BookEntity?>,
    database: AppDatabase,
    bookmarkedBook: MutableState<Set<*>>,
) {
    // With no selected book, the previous bookmark set is left untouched.
    val book = selectedBook.value ?: return
    bookmarkedBook.value = withContext(Dispatchers.IO, BookmarkQuery(database, book, null, 0)) as Set<*>
}

internal suspend fun upsertShelf(
    database: AppDatabase,
    books: State<Any?>,
    repository: LibraryRepository,
    target: MutableState<Any?>,
) {
    PerfTrace.section("书架加载（书架封面堆叠）", ShelfLoadTask(database, books, repository, target, null))
}

internal suspend fun upsertShelfCovers(
    database: AppDatabase,
    books: MutableState<Any?>,
    repository: LibraryRepository,
    target: MutableState<Any?>,
) {
    PerfTrace.section("书架加载（书架封面堆叠）", ShelfCoverTask(database, books, repository, target, null))
}

internal suspend fun obtainSharedEngine(context: Context): SharedEngine? =
    SharedEngineProvider.lock.withLock {
        SharedEngineProvider.instance
            ?: runCatching { SharedEngineProvider.create(context.applicationContext) }
                .getOrNull()
                ?.also { SharedEngineProvider.instance = it }
    }

internal suspend fun requestCatalog(config: CatalogConfig, value: String, argument: String): Result<Any?> =
    CatalogClient.request(CatalogConfig.derive(config, value), argument)

internal suspend fun runInHostContext(
    scope: CoroutineScope,
    host: ContextHost,
    continuation: Continuation<Any?>,
    block: suspend CoroutineScope.() -> Any?,
) {
    // The scope must have an interceptor; if it is missing, the !! throws NullPointerException.
    val interceptor = scope.coroutineContext[ContinuationInterceptor]!!
    val context = interceptor + InterceptorElement(interceptor)
    val result = withContext(context + host.contextHolder.asContextElement(context), block)
    // The block's result resumes the given continuation only after withContext has finished in the
    // combined context.
    continuation.resume(result)
}
