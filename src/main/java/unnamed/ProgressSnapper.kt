/*
 * Animates the holder's offset from its current value, with NaN read as 0, to the anchor position
 * of `value` using the holder's animation spec. Nothing happens when `value` has no position,
 * which shows up as a NaN target.
 */
package unnamed

import kotlin.jvm.internal.Ref.FloatRef

suspend fun snapProgress(
    fadeState: ResultBase,
    value: Any?,
    playbackState: ZoomState,
    state: ProgressHolder,
    deltaNs: Float
) {
    val opacityState = state.offsetState
    val targetOpacity = fadeState.positionOf(value)
    if (!java.lang.Float.isNaN(targetOpacity)
    ) {
        val initialOpacity = if (java.lang.Float.isNaN(opacityState.floatValue)) 0f else opacityState.floatValue
        val velocityHolder = FloatRef().apply { this.element = initialOpacity }
        FloatFunctions.animate(
            velocityHolder.element,
            targetOpacity,
            deltaNs,
            state.animationSpec,
            SnapCallback(playbackState, velocityHolder, 0.toByte())
        )
    }
}
