/*
 * Loads an image asynchronously and paints it. The request, config, image state, chosen painter,
 * alpha and color filter live in observable state holders, so drawing always reads their latest
 * values. Once remembered, the painter owns a supervisor coroutine scope on the immediate main
 * dispatcher. That scope either launches a LoadCoroutine or, in preview mode, goes straight to a
 * loading state. Each new ImageState passes through updateState, which transforms it, picks a
 * painter and publishes it for draw. Forgetting or abandoning cancels the scope and passes the
 * lifecycle call on to the current painter.
 */
package unnamed

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Trace

class AsyncImagePainter(request: ImageRequest?, config: ImageConfig?) : Painter2(), JobController {
    companion object {
        /**
         * Default value of transform; updateState casts whatever the transform returns to
         * ImageState.
         */
        val DEFAULT_TRANSFORM: SettingsToggleAction = SettingsToggleAction(8.toByte())
    }

    /**
     * Non-null only between onRemembered and onForgotten or onAbandoned, and updateState treats it
     * as the "remembered" flag before passing lifecycle calls on to painters.
     */
    var scope: CoroutineScope2? = null

    /**
     * Same painter that is published in painterState; lifecycle forwarding reads this field, while
     * drawing and intrinsic size read the state holder.
     */
    var currentPainter: Painter2? = null

    var isPreview: Boolean = false

    val sizeFlow: MutableStateFlow2<BlockCoordinate> = StateFlows.MutableStateFlow(BlockCoordinate(0L))

    val painterState: LicenseStateHolder = AppUtils2.createMutableState(null, BangumiSubjectApi.structuralEqualityPolicy)

    /**
     * Holds the alpha from setAlpha, 1.0 until changed, and is passed to the painter on every
     * draw.
     */
    val sizeScale: FloatAnimation = FloatAnimation(1.0f)

    val colorFilter: LicenseStateHolder = AppUtils2.createMutableState(null, BangumiSubjectApi.structuralEqualityPolicy)

    var currentState: ImageState = EmptyState.INSTANCE

    var transform: Fn1<Any?, Any?> = DEFAULT_TRANSFORM

    var filterQuality: ScaleMode = ScaleModes.DEFAULT

    val stateHolder: LicenseStateHolder = AppUtils2.createMutableState(currentState, BangumiSubjectApi.structuralEqualityPolicy)

    val requestHolder: LicenseStateHolder = AppUtils2.createMutableState(request, BangumiSubjectApi.structuralEqualityPolicy)

    val configHolder: LicenseStateHolder = AppUtils2.createMutableState(config, BangumiSubjectApi.structuralEqualityPolicy)

    override fun onAbandoned() {
        val coroutineScope2 = this.scope
        if (coroutineScope2 != null) {
            // Cancelling the scope stops any running LoadCoroutine, and clearing the field lets a
            // later onRemembered build a fresh scope.
            CoroutineScopes.`cancel$default`(coroutineScope2, null, 1, null)
        }
        this.scope = null
        val painter = this.currentPainter
        if (painter is JobController) {
            painter.onAbandoned()
        }
    }

    override fun setAlpha(brightness: Float) {
        this.sizeScale.setValue(brightness)
    }

    override fun onForgotten() {
        val coroutine = this.scope
        if (coroutine != null) {
            CoroutineScopes.`cancel$default`(coroutine, null, 1, null)
        }
        this.scope = null
        val painter = this.currentPainter
        if (painter is JobController) {
            painter.onForgotten()
        }
    }

    override fun setColorFilter(cf: ColorFilterHolder?) {
        this.colorFilter.setValue(cf)
    }

    override fun getIntrinsicSize(): Long {
        val currentPainter = painterState.getValue() as Painter2?
        // fixed sentinel size while no painter is set
        return currentPainter?.getIntrinsicSize() ?: 9205357640488583168L
    }

    override fun draw(event: Event) {
        val drawScope: DrawScope2 = event.drawScope
        // The size is published before the null check, so it is recorded even while no painter is
        // set.
        sizeFlow.setValue(BlockCoordinate(drawScope.getSize()))
        val painter = painterState.getValue() as Painter2?
        painter?.drawWithParams(event, drawScope.getSize(), sizeScale.getValue(), colorFilter.getValue() as ColorFilterHolder?)
    }

    fun toPainter(drawable: Drawable): Painter2 {
        // A BitmapDrawable is painted from its bitmap; any other drawable is mutated first, so
        // state changes made while painting are not shared with other drawables.
        return if (drawable is BitmapDrawable) {
            val bitmap: Bitmap = drawable.getBitmap()
            ComposeHelper.bitmapPainter(BitmapImage(bitmap))
        } else {
            DrawablePainter(drawable.mutate())
        }
    }

    fun updateState(state: ImageState) {
        val previousState = currentState
        // The transformed state, not the incoming one, becomes currentState, and painters are
        // taken from it.
        val updatedState = transform.invoke(state) as ImageState
        currentState = updatedState
        stateHolder.setValue(updatedState)

        var painter: Painter2? = null
        // FailureState and CompletedState are handled the same way: the request's transition
        // factory decides, and only a ResultSuccess produces a cross-fade; otherwise the state's
        // own painter is used below.
        if (updatedState is FailureState) {
            val dataSource = updatedState.result
            val result = dataSource.request().transitionFactory.create(ComposeHelper.transitionTarget, dataSource)
            if (result is ResultSuccess) {
                val resultPainter = previousState.painter()
                // The fade starts from the old painter only when the previous state was loading;
                // after any other state it starts from nothing.
                val previousPainter = if (previousState is LoadingState) resultPainter else null
                val successPainter = updatedState.painter()
                val quality = filterQuality
                val data = result.durationMillis
                // Example: a cached AsyncSource gives false; an uncached AsyncSource or any other
                // source gives true.
                val crossFade = !(dataSource is AsyncSource) || !dataSource.isCached
                painter = CrossFadePainter(previousPainter, successPainter, quality, data, crossFade)
            }
        } else if (updatedState is CompletedState) {
            val dataSource = updatedState.result
            val result = dataSource.request().transitionFactory.create(ComposeHelper.transitionTarget, dataSource)
            if (result is ResultSuccess) {
                val resultPainter = previousState.painter()
                val previousPainter = if (previousState is LoadingState) resultPainter else null
                val successPainter = updatedState.painter()
                val quality = filterQuality
                val data = result.durationMillis
                val crossFade = !(dataSource is AsyncSource) || !dataSource.isCached
                painter = CrossFadePainter(previousPainter, successPainter, quality, data, crossFade)
            }
        }

        painter = painter ?: updatedState.painter()
        currentPainter = painter
        painterState.setValue(painter)
        // Lifecycle calls are handed over only while remembered, and only when the two states'
        // painters differ by identity; the cross-fade painter built above is not part of this
        // comparison.
        if (scope != null && previousState.painter() !== updatedState.painter()) {
            val oldPainter = previousState.painter()
            if (oldPainter is JobController) {
                oldPainter.onForgotten()
            }
            val newPainter = updatedState.painter()
            if (newPainter is JobController) {
                newPainter.onRemembered()
            }
        }
    }

    override fun onRemembered() {
        Trace.beginSection("AsyncImagePainter.onRemembered")
        try {
            // The null check makes repeated calls do nothing until onForgotten or onAbandoned
            // clears the scope.
            if (scope == null) {
                val coroutineScope2 = CoroutineScopes.CoroutineScope(
                    SupervisorJobs.`SupervisorJob$default`(null, 1, null)
                        .plus(AppDispatchers.getMain().getImmediate())
                )
                scope = coroutineScope2
                val painter = currentPainter
                if (painter is JobController) {
                    painter.onRemembered()
                }

                // Preview mode launches no coroutine and moves straight to LoadingState(null)
                // through updateState.
                if (isPreview) {
                    val request = ImageRequest.newBuilder(requestHolder.getValue() as ImageRequest)
                    request.sizeSpec = (configHolder.getValue() as ImageConfig).sizeSpec
                    request.target = null
                    request.build().options
                    val defaultSize: SizeSpec = SizeDefaults.DEFAULT
                    updateState(LoadingState(null))
                } else {
                    CoroutineLauncher.`launch$default`(
                        coroutineScope2,
                        null,
                        null,
                        LoadCoroutine(this, null, 0),
                        3,
                        null
                    )
                }
            }
        } finally {
            Trace.endSection()
        }
    }
}
