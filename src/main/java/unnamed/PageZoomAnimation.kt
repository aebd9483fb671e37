/*
 * Animates a page zoom only when chapters exist, the view is visible and flip mode is off: any
 * stored Job is cancelled and cleared, a centring offset is computed from the container and
 * density-scaled content sizes, and an Animatable runs from 0 to 1 over 420 ms.
 */
package unnamed

import androidx.compose.ui.unit.Density
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Job
import androidx.compose.runtime.MutableFloatState

suspend fun PageZoomAnimation(
    isFlipFlop: Boolean,
    maxWidth: Float,
    maxHeight: Float,
    density: Density,
    chapterContentWidth: Float,
    chapterContentHeight: Float,
    chapterCount: MutableState<Int>,
    isVisible: MutableState<Boolean>,
    savedState: MutableState<Job?>,
    pageOffset: MutableFloatState,
    pageX: MutableFloatState,
    positionX: MutableFloatState
) {
    if (chapterCount.value != 0 && isVisible.value) {
        if (!isFlipFlop) {
            val state = savedState.value
            if (state != null) {
                state.cancel()
            }
            savedState.value = null
            val scale = density.density
            // Offset that centres the scaled content
            val zoomX = maxWidth / 2.0F - chapterContentWidth / 2.0F * scale
            // Example: maxHeight 1920, content height 600 and density 2 give 960 − 600 = 360.
            val zoomY = maxHeight / 2.0F - chapterContentHeight / 2.0F * scale
            val anim = Animatable(0.0F)
            val from = pageOffset.value
            val to = pageX.value
            val scale2 = positionX.value
            val anim2 = Vec3(zoomX, zoomY, 1.0F)
            val duration = tween<Float>(420)
            val factory_package = ZoomUpdateBlock(from, anim2, to, scale2, pageOffset, pageX, positionX, 0.toByte())
            // animateTo invokes the block on every frame, handing it the captured start values,
            // the Vec3 target and the three states.
            anim.animateTo(1.0f, duration, block = factory_package)
        }
    }
}
