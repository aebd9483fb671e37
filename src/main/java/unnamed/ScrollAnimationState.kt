package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Holds the animation state of an item and launches its animations.
 *
 * @param scope The scope that the animations are launched in.
 * @param animatableFactory Creates and releases the [AnimationHandle].
 * @param config The [AnimationConfig] of the animation.
 */
class ScrollAnimationState(
    private val scope: CoroutineScope,
    private val animatableFactory: AnimatableFactory?,
    val config: AnimationConfig
) {
    val isPressed = AppUtils2.createMutableState(false)

    /**
     * Whether the animation has been launched.
     */
    val isLaunched = AppUtils2.createMutableState(false)

    /**
     * Whether the animation is currently running.
     */
    private val animating = AppUtils2.createMutableState(false)

    val isSettled = AppUtils2.createMutableState(false)

    private var isCancelled = false

    /**
     * The start offset for the animation.
     */
    private var startOffset = MAX_OFFSET

    /**
     * The target offset for the animation.
     */
    private var targetOffset = ZERO.toLong()

    /**
     * The handle created by [animatableFactory], released in [reset].
     */
    private var animatable: AnimationHandle? = animatableFactory?.create()

    private var baseOffset = MAX_OFFSET

    /**
     * The animatable offset value for the current animation.
     */
    val offsetAnimatable = AnimatableValueState(LongBox(0L), ButtonTypePairs.offsetPair)

    /**
     * The animatable float value for the current animation, starting at 1.
     */
    val scaleAnimatable = AnimatableValueState(1.0f, ButtonTypePairs.floatPair)

    /**
     * The current offset.
     */
    val offsetState = AppUtils2.createMutableState(LongBox(0L))

    /**
     * The current animation.
     */
    var currentAnim: ColorizeSessionHandle? = null

    /**
     * The queued animation.
     */
    var queuedAnim: ColorizeSessionHandle? = null

    /**
     * Launches the animation once, or finishes it while it is running.
     */
    fun updateAnimation() {
        val handle = animatable
        val current = currentAnim

        // This launches only once both a handle and currentAnim exist. It does not launch again
        // until the launched coroutine clears isLaunched.
        if (!isLaunched.value && current != null && handle != null) {
            isLaunched.value = true

            // If nothing is running yet, the handle is hidden and shown again only after the scale
            // animation ends.
            val animate = !isAnimating()

            if (animate)
                handle.setAlpha(0f)

            scope.launch {
                scaleAnimatable.set(1f, animSpec = current)
                if (animate) handle.setAlpha(1f)
                isLaunched.value = false
            }

            // Return here so the same call does not also take the finishing branch below.
            return
        }

        // While running, the handle is made fully visible and the scale animates to 0.
        if (isAnimating()) {
            handle?.setAlpha(1f)

            scope.launch {
                scaleAnimatable.set(0f, animSpec = config.animationSpec)
            }
        }
    }

    companion object {
        /** Both packed halves set to [Int.MAX_VALUE]. */
        val MAX_OFFSET = packIntPair(Int.MAX_VALUE, Int.MAX_VALUE)

        /** The number 0 */
        private const val ZERO = 0
    }

    /**
     * Whether the animation is running.
     */
    fun isAnimating(): Boolean = animating.value

    /**
     * Resets the animation values to their default values.
     */
    fun reset() {
        // Each flag is cleared and its animation stopped only if it was set, so resetting an idle
        // state launches no coroutines.
        if (isPressed.value) {
            isPressed.value = false
            scope.launch {
                offsetAnimatable.stop()
            }
        }

        if (isLaunched.value) {
            isLaunched.value = false
            scope.launch {
                scaleAnimatable.stop()
            }
        }

        if (isAnimating()) {
            animating.value = false

            scope.launch {
                scaleAnimatable.set(0f, animSpec = config.animationSpec)
            }
        }

        isCancelled = false

        setOffset(ZERO.toLong())

        startOffset = MAX_OFFSET

        // The handle is released and never recreated, because animatable is only assigned at
        // construction. After reset, the launch branch in updateAnimation cannot run again for
        // this instance.
        val handle = animatable
        if (handle != null) {
            animatableFactory?.release(handle)
        }
        animatable = null

        currentAnim = null
        queuedAnim = null
    }

    /**
     * Immediately sets the offset to [offset].
     *
     * @param offset The new offset.
     */
    fun setOffset(offset: Long) {
        offsetState.value = LongBox(offset)
    }
}
