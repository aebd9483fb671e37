package unnamed

import android.content.Context
import android.graphics.Bitmap
import android.graphics.SurfaceTexture
import android.graphics.Typeface
import android.hardware.camera2.TotalCaptureResult
import android.util.ArrayMap
import android.util.LongSparseArray
import android.view.Surface
import com.brabenia.reader.app.MainActivity
import com.brabenia.reader.app.online.OnlineDownloadManager
import java.io.File
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.runBlocking

// Runs one of several deferred actions; the tag selects which one and how first and second are used.
class DispatchTask2(val first: Any?, val second: Any?, val tag: Byte) : Runnable {
    /**
     * The tag picks the branch, and each branch casts first and second to its own types. A pair
     * that does not match the tag throws ClassCastException here, not where the task was built.
     */
    override fun run() {
        when(tag.toInt()) {
            0 -> {
                val surface = first as TranslationTarget
                val text = second as LongSparseArray<CharSequence>
                ViewTranslationHelper.applyTranslationResponses(surface, text)
            }

            1 -> {
                val result = first as ApiClient
                val listener = second as ImageListener
                listener.onResult(result)
            }

            2 -> {
                val holder = first as SessionHolder
                val callback = second as Listener2
                // The listener waits for the next update id taken from the holder, so only an
                // update issued after this call can complete it.
                val value = holder.nextSessionUpdateId()
                val predicate = Listener2()
                val safeCompletable = SafeCompletable().also { predicate.completable = it }
                val completer = Completer(predicate).also { predicate.completer = it }
                // The tag stays the Lerp class unless registration succeeds; after that it becomes
                // a text label naming the awaited id.
                predicate.tag = Lerp::class.java
                try {
                    holder.addSessionUpdateListener(SessionUpdatePredicate(value, predicate))
                    predicate.tag = "waitForSessionUpdateId:$value"
                } catch (e: Exception) {
                    completer.fail(e)
                }
                // The callback is bound on every path, whether registration failed or not. Binding
                // uses the direct executor, so the callback runs on the thread that completes the
                // future.
                ReaderUtils.bindFutureCallback(true, completer, callback, ExecutorProvider.directExecutor())
            }

            3 -> {
                val capture = first as SessionHolder
                val callback = second as SessionCallback
                // The callback is removed from both the callback set and the executor map, so
                // neither keeps a stale entry.
                val captureCallbacks = capture.callbackRegistry
                (captureCallbacks.callbacks as HashSet<SessionCallback>).remove(callback)
                (captureCallbacks.executors as ArrayMap<SessionCallback, Any?>).remove(callback)
            }

            4 -> {
                val filter = first as CaptureFilter
                val result = second as TotalCaptureResult
                // Matches are collected first and removed after the loop, because removing from
                // the HashSet while iterating it would throw ConcurrentModificationException.
                val markedForRemoval: MutableSet<CaptureListener> = HashSet()
                val listeners = filter.listeners as HashSet<CaptureListener>
                for (listener in listeners) {
                    if (listener.matches(result)) {
                        markedForRemoval.add(listener)
                    }
                }
                if (!markedForRemoval.isEmpty()) {
                    listeners.removeAll(markedForRemoval)
                }
            }

            5 -> {
                val surface1 = first as Surface
                val surface2 = second as SurfaceTexture
                surface1.release()
                surface2.release()
            }

            6 -> {
                val session = first as CameraSession
                val callback = second as Listener2
                val request = session.activeRequest
                // With no active request, the callback reports false rather than querying attach
                // state.
                if (request == null) {
                    callback.set(false)
                    return
                }
                val context = CameraSession.useCaseIdOf(request)
                val result = session.attachState.isAttached(context)
                callback.set(result)
            }

            7 -> {
                val session = first as CameraSession
                val reason = second as String
                session.debugLog("Use case $reason INACTIVE", null)
                val map = session.attachState.useCases as LinkedHashMap<String, UseCaseState>
                val privateCamera = map[reason]
                // The entry is dropped only when it is neither active nor attached. An attached
                // use case stays in the map and is just marked inactive.
                if (map.containsKey(reason)) {
                    privateCamera!!.active = false
                    if (!privateCamera.attached) {
                        map.remove(reason)
                    }
                }
                // The session is refreshed even when the reason names no known use case.
                session.updateSession()
            }

            8 -> {
                val runner = first as CallbackRunner
                val callbackEvent = second as CallbackArg
                runner.deliver(callbackEvent)
            }

            9 -> {
                val des = first as MainActivity
                val callback = second as PermissionResult
                // The result handler is posted to callbackHost rather than run inline on this
                // thread.
                des.callbackHost.post(ActivityResultHandler(callback, des, 0))
            }

            10 -> {
                val textRenderer = first as SurfaceBinder
                val surface = second as SurfaceSource
                val surfaceCallback = SurfaceCallback(textRenderer, surface, 1)
                val receiver = surface.getSurface(textRenderer.glExecutor, surfaceCallback)
                textRenderer.renderer.registerOutputSurface(receiver)
                // The surface-to-receiver mapping is recorded only after the renderer has accepted
                // the output surface.
                textRenderer.outputSurfaces.put(surface, receiver)
            }

            11 -> {
                val textRenderer = first as SurfaceBinder
                val owner = second as PipelineResult
                textRenderer.inputSurfaceCount++
                val renderer = textRenderer.renderer
                // The renderer must be initialized and this must run on its GL thread before a
                // texture-backed SurfaceTexture is created.
                CameraUtils.checkInitialized(renderer.initialized, true)
                CameraUtils.checkGlThread(renderer.glThread)
                val queue = renderer.textureId
                val surfaceTexture = SurfaceTexture(queue)
                val frameSize = owner.resolution
                // The buffer takes the requested resolution; for example, 1280x720 yields 1280x720
                // frames.
                surfaceTexture.setDefaultBufferSize(frameSize.width, frameSize.height)
                val surface = Surface(surfaceTexture)
                val executor = textRenderer.glExecutor
                val releaser = Callback2(textRenderer, owner, 2)
                owner.setTransformationListener(executor, releaser)
                val cleanup = SurfaceReleaser(textRenderer, owner, surfaceTexture, surface)
                owner.provideSurface(surface, executor, cleanup)
                // The frame listener is attached last, after the surface and its cleanup have been
                // handed over. It runs on the GL handler.
                surfaceTexture.setOnFrameAvailableListener(textRenderer, textRenderer.glHandler)
            }

            12 -> {
                val deferrableSurface = first as TrackedSurface
                val suffix = second as String
                try {
                    // This blocks until the surface's termination future completes. Only then is
                    // the live total decremented.
                    deferrableSurface.terminationFuture.get()
                    deferrableSurface.logCounts(
                            TrackedSurface.totalCount.decrementAndGet(),
                            TrackedSurface.usedCount.get(),
                            "Surface terminated"
                    )
                } catch (e: Exception) {
                    AppUtils.logError("DeferrableSurface", "Unexpected surface termination for $deferrableSurface\nStack Trace:\n$suffix")
                    val value = deferrableSurface.lock
                    // Holding the surface's lock keeps closed and useCount consistent in the
                    // message. The exception that follows carries the original failure as its
                    // cause.
                    synchronized(value) {
                        val debugText = String.format(
                                "DeferrableSurface %s [closed: %b, use_count: %s] terminated with unexpected exception.",
                                deferrableSurface,
                                deferrableSurface.closed,
                                deferrableSurface.useCount
                        )
                        throw IllegalArgumentException(debugText, e)
                    }
                }
            }

            13 -> {
                val textRenderer = first as SurfaceOwner
                val owner = second as PipelineResult
                textRenderer.inputSurfaceCount++
                val renderer = textRenderer.renderer
                val isInput = owner.isInputSurface
                val frameSize = owner.resolution
                CameraUtils.checkInitialized(renderer.initialized, true)
                CameraUtils.checkGlThread(renderer.glThread)
                // Input and output requests get separate textures. Only the output texture gets a
                // frame listener, below.
                val texName = if (isInput) renderer.inputTextureId else renderer.outputTextureId
                val inputSurfaceTexture = SurfaceTexture(texName)
                inputSurfaceTexture.setDefaultBufferSize(frameSize.width, frameSize.height)
                val inputSurface = Surface(inputSurfaceTexture)
                val executor = textRenderer.glExecutor
                owner.provideSurface(inputSurface, executor, SurfaceCleanup(textRenderer, inputSurfaceTexture, inputSurface))
                if (isInput) {
                    textRenderer.inputSurfaceTexture = inputSurfaceTexture
                } else {
                    textRenderer.outputSurfaceTexture = inputSurfaceTexture
                    inputSurfaceTexture.setOnFrameAvailableListener(textRenderer, textRenderer.glHandler)
                }
            }

            14 -> {
                val inputSurfaceTexture = first as SurfaceOwner
                val inputSurface = second as SurfaceSource
                val callback = SurfaceCallback(inputSurfaceTexture, inputSurface, 2)
                val outputSurface = inputSurface.getSurface(inputSurfaceTexture.glExecutor, callback)
                inputSurfaceTexture.renderer.registerOutputSurface(outputSurface)
                inputSurfaceTexture.outputSurfaces.put(inputSurface, outputSurface)
            }

            15 -> {
                val textRenderer = first as Releasable
                // The second releasable may be null; only the first is always released.
                val owner = second as Releasable?
                textRenderer.release()
                owner?.release()
            }

            16 -> {
                val inputSurface = first as PointerInputEvent
                val observer = second as ObserverHolder
                (inputSurface.liveData as MainThreadLiveData<*>).removeObserver(observer)
            }

            17 -> {
                val holder = first as ObserverHolder
                val result = second as ResultBox
                val active = holder.active
                val isActive = active.get()
                // A null active value counts as inactive, so the observer is not notified.
                if (isActive == true) {
                    holder.observer.onChanged(result.value)
                }
            }

            18 -> {
                val result = first as ImageResult
                val listener = second as ImageListener
                listener.onResult(result)
            }

            19 -> {
                val url = first as String
                val task = second as OnlineDownloadManager.Task
                OnlineDownloadManager.persistTask(url, task)
            }

            20 -> {
                val context = first as Context
                val url = second as String
                OnlineDownloadManager.deleteLocalCopy(context, url)
            }

            21 -> {
                // The bitmap may be null and is passed through unchanged.
                second as Bitmap?
                (first as BitmapLambda).invoke(second)
            }

            22 -> {
                val analyzer = first as PreviewAnalyzer
                val result = second as PipelineResult
                analyzer.analyze(result)
            }

            23 -> {
                val surface = first as ImeControllerBase
                val result = second as PipelineResult
                (surface.host as InputHost).analyzer.analyze(result)
            }

            24 -> {
                second as Bitmap?
                (first as TextureLoadCallback).invoke(second)
            }

            25 -> {
                val surfaceTexture = first as ReaderContainerView
                val surface = second as PageFlipTarget
                surfaceTexture.refreshViewer(surface, 4)
            }

            26 -> {
                (second as Bitmap?).let {
                    (first as ReaderActionLambda2).invoke(it)
                }
            }

            27 -> {
                val bitmap = first as TypefaceReceiver
                val surface = second
                (surface as Typeface?).let { face ->
                    bitmap.applyTypeface(face)
                }
            }

            28 -> {
                val context = first as Context
                val state = second as IntState
                // This throws if the task list has never been set. The ids are copied into a new
                // list first, so removing tasks does not modify the list being iterated.
                val activeTasks = BookCacheManager.tasksState.value!!
                for (bookId in activeTasks.map { it.bookId }) {
                    BookCacheManager.removeTask(bookId)
                }
                val scope = CacheStore.ioScope
                val manager = context.filesDir
                FileCleaner.deleteRecursively(File(manager, "sr_cache"))
                // This blocks the calling thread until the cache-clear block finishes, and only
                // then refreshes archive names.
                runBlocking(block = CacheClearLambda(context, null, 10))
                ArchiveNames.refresh(state)
            }

            else -> {
                // Any tag not listed above lands here. The consumer is read from the
                // AtomicReference when the task runs, not when it is created.
                val inputSurface = first as SurfaceSource
                val text = (second as AtomicReference<*>).get() as ValueConsumer
                val option = ResultWrapper(inputSurface)
                text.accept(option)
            }
        }
    }

}
