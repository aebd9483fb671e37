/*
 * Runs one of many small jobs on CameraX objects, chosen by tag, with first and second cast to
 * that tag's types. Some tags wait on or prune listener registries: they wait for the next session
 * update, remove capture callbacks and matching capture listeners, or remove and notify LiveData
 * observers. Others track use-case attachment, create or register input and output surfaces on the
 * renderer's GL executor, and release a surface with its texture or wait for a surface's
 * termination. Tags 22 and 23 hand a result to an analyzer. Every unlisted tag runs the else
 * branch, so its argument types must fit that branch.
 */
package unnamed

import android.graphics.SurfaceTexture
import android.hardware.camera2.TotalCaptureResult
import android.util.ArrayMap
import android.view.Surface
import java.util.concurrent.atomic.AtomicReference

/**
 * Copy of androidx-camera internals: the CameraX kinds of the shrunk build's shared runnable
 * (DispatchTask2 tags 2-7, 10-14, 16, 17, 22, 23 and its else branch, moved unchanged out of
 * DispatchTask2.kt): camera2 Camera2CameraControlImpl session-update waits and capture-callback
 * removal, Camera2CameraImpl use-case attach state, camera-core DeferrableSurface termination,
 * DefaultSurfaceProcessor input/output surfaces, LiveDataObservable observers, Preview's surface
 * request delivery and SurfaceOutput close events. Stays out of the build; CameraX 1.5.3 is the
 * library used.
 */
internal class CameraXDispatchKinds(val first: Any?, val second: Any?, val tag: Byte) : Runnable {
    /**
     * A tag whose first or second does not match its branch's casts fails with ClassCastException
     * before any work is done.
     */
    override fun run() {
        when(tag.toInt()) {
            2 -> {
                val holder = first as SessionHolder
                val callback = second as Listener2
                // The id is taken before the listener is added, so the wait targets the next
                // update after this point and not one already past.
                val value = holder.nextSessionUpdateId()
                val predicate = Listener2()
                // The completable and the completer are attached to the predicate before
                // registration, so a listener that fires at once already finds both set.
                val safeCompletable = SafeCompletable().also { predicate.completable = it }
                val completer = Completer(predicate).also { predicate.completer = it }
                predicate.tag = Lerp::class.java
                // If registration throws, the completer fails with that exception and the tag
                // stays the class object. On success the tag becomes a string naming the awaited
                // id.
                try {
                    holder.addSessionUpdateListener(SessionUpdatePredicate(value, predicate))
                    predicate.tag = "waitForSessionUpdateId:$value"
                } catch (e: Exception) {
                    completer.fail(e)
                }
                // Runs in both the success and the failure case. The callback is bound to the
                // completer through the direct executor, so no extra thread hop is added.
                ReaderUtils.bindFutureCallback(true, completer, callback, ExecutorProvider.directExecutor())
            }

            3 -> {
                val capture = first as SessionHolder
                val callback = second as SessionCallback
                // The callback is removed from both the set and the executor map, which keeps the
                // two in step; dropping it from only one would leave a stray entry.
                val captureCallbacks = capture.callbackRegistry
                (captureCallbacks.callbacks as HashSet<SessionCallback>).remove(callback)
                (captureCallbacks.executors as ArrayMap<SessionCallback, Any?>).remove(callback)
            }

            4 -> {
                val filter = first as CaptureFilter
                val result = second as TotalCaptureResult
                // Matches are collected first and removed after the loop. Removing from the
                // HashSet while iterating it would throw ConcurrentModificationException.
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
                // The Surface is released before the SurfaceTexture it was built on.
                surface1.release()
                surface2.release()
            }

            6 -> {
                val session = first as CameraSession
                val callback = second as Listener2
                val request = session.activeRequest
                // With no active request the answer is false, and the attach state is not
                // consulted.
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
                // containsKey guards the !! below. An unknown use case only logs and updates the
                // session. A known one is marked inactive and is dropped only if it is also not
                // attached.
                if (map.containsKey(reason)) {
                    privateCamera!!.active = false
                    if (!privateCamera.attached) {
                        map.remove(reason)
                    }
                }
                // The session is updated in every case, including when the use case was not in the
                // map.
                session.updateSession()
            }

            10 -> {
                val textRenderer = first as SurfaceBinder
                val surface = second as SurfaceSource
                // The output surface is requested on the GL executor, registered with the
                // renderer, then stored under its source, where tag 14 stores its own.
                val surfaceCallback = SurfaceCallback(textRenderer, surface, 1)
                val receiver = surface.getSurface(textRenderer.glExecutor, surfaceCallback)
                textRenderer.renderer.registerOutputSurface(receiver)
                textRenderer.outputSurfaces.put(surface, receiver)
            }

            11 -> {
                val textRenderer = first as SurfaceBinder
                val owner = second as PipelineResult
                // The input count is raised before the initialisation and GL-thread checks run.
                textRenderer.inputSurfaceCount++
                val renderer = textRenderer.renderer
                CameraUtils.checkInitialized(renderer.initialized, true)
                CameraUtils.checkGlThread(renderer.glThread)
                val queue = renderer.textureId
                val surfaceTexture = SurfaceTexture(queue)
                val frameSize = owner.resolution
                // The texture's buffers take the requested resolution, for example 1920 by 1080,
                // so producers write frames of that size.
                surfaceTexture.setDefaultBufferSize(frameSize.width, frameSize.height)
                val surface = Surface(surfaceTexture)
                val executor = textRenderer.glExecutor
                val releaser = Callback2(textRenderer, owner, 2)
                // The transformation listener and the cleanup both run on the GL executor. The
                // frame listener is set last and is delivered on the GL handler.
                owner.setTransformationListener(executor, releaser)
                val cleanup = SurfaceReleaser(textRenderer, owner, surfaceTexture, surface)
                owner.provideSurface(surface, executor, cleanup)
                surfaceTexture.setOnFrameAvailableListener(textRenderer, textRenderer.glHandler)
            }

            12 -> {
                val deferrableSurface = first as TrackedSurface
                val suffix = second as String
                try {
                    // Blocks until termination completes. On success the total count drops by one
                    // and is logged together with the current used count.
                    deferrableSurface.terminationFuture.get()
                    deferrableSurface.logCounts(
                            TrackedSurface.totalCount.decrementAndGet(),
                            TrackedSurface.usedCount.get(),
                            "Surface terminated"
                    )
                } catch (e: Exception) {
                    // Any failure of the wait is logged with the stack trace text passed in
                    // second.
                    AppUtils.logError("DeferrableSurface", "Unexpected surface termination for $deferrableSurface\nStack Trace:\n$suffix")
                    val value = deferrableSurface.lock
                    // closed and useCount are read under the surface's lock so they are consistent
                    // with each other. The exception thrown here wraps the cause and leaves run.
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
                // An input surface is built on the renderer's input texture and any other on its
                // output texture.
                val texName = if (isInput) renderer.inputTextureId else renderer.outputTextureId
                val inputSurfaceTexture = SurfaceTexture(texName)
                inputSurfaceTexture.setDefaultBufferSize(frameSize.width, frameSize.height)
                val inputSurface = Surface(inputSurfaceTexture)
                val executor = textRenderer.glExecutor
                owner.provideSurface(inputSurface, executor, SurfaceCleanup(textRenderer, inputSurfaceTexture, inputSurface))
                // Only the output texture gets a frame-available listener. The input texture is
                // stored without one.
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
                // Same steps as tag 10, on a SurfaceOwner with SurfaceCallback kind 2.
                val callback = SurfaceCallback(inputSurfaceTexture, inputSurface, 2)
                val outputSurface = inputSurface.getSurface(inputSurfaceTexture.glExecutor, callback)
                inputSurfaceTexture.renderer.registerOutputSurface(outputSurface)
                inputSurfaceTexture.outputSurfaces.put(inputSurface, outputSurface)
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
                // Comparing with true handles a null Boolean: only an explicit true delivers the
                // value, while false or null drops it.
                if (isActive == true) {
                    holder.observer.onChanged(result.value)
                }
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

            else -> {
                val inputSurface = first as SurfaceSource
                // The reference is read when run executes, so the consumer is whichever one was
                // stored last before that moment.
                val text = (second as AtomicReference<*>).get() as ValueConsumer
                val option = ResultWrapper(inputSurface)
                text.accept(option)
            }
        }
    }
}
