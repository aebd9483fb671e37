/*
 * Animates progress to 1 with the given spec, first snapping it to 0 when animate is true, calls
 * the handle on every frame, and clears isAnimating on finish, failure or cancellation.
 */
package unnamed

internal suspend fun runLoadingOverlay(
    animate: Boolean,
    state: ScrollAnimationState,
    spec: ColorizeSessionHandle,
    handle: AnimationHandle,
) {
    val isAnimating = state.isAnimating
    val progress = state.progress
    try {
        if (animate) {
            progress.snapTo(0.0f)
        }
        progress.animateTo(1.0f, spec) { handle.update(state) }
    } finally {
        isAnimating.setValue(false)
    }
}
