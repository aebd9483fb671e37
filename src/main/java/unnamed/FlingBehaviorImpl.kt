/*
 * Implements fling for a scroll target by choosing between two animations: the decay spec when the
 * decay distance is large enough, and the motion spec otherwise. performFling calls
 * calculateFling, which calls fling, which runs scrollWithDecay on flingDispatcher and wraps the
 * resulting state in an AnimationResult.
 */
package unnamed

import kotlinx.coroutines.withContext

class FlingBehaviorImpl(
    val scrollScope: LayoutInfoProvider,
    val decayAnimation: DecayAnimationSpec<Float>,
    val motionSpec: MotionSpec
) : ScrollBehavior {

    override suspend fun performFling(
        scope: ScrollScope,
        initialVelocity: Float
    ): Float {
        return calculateFling(
            scope,
            initialVelocity,
            NoOpCallbacks.floatCallback
        )
    }

    val flingDispatcher = androidx.compose.foundation.gestures.a.b

    suspend fun fling(
        scope: ScrollTarget,
        initialVelocity: Float,
        onRemainingVelocity: (Float) -> Unit
    ): AnimationResult {
        val result = withContext(flingDispatcher) {
            AnimationResult(
                initialVelocity,
                scrollWithDecay(
                    scope, initialVelocity,
                    initialVelocity, StepCallback(onRemainingVelocity)
                )
            )
        }
        // This runs once the animation returns normally, so the callback's last report is zero
        // whatever the steps reported.
        onRemainingVelocity(0.0f)
        return result
    }

    suspend fun calculateFling(
        scope: ScrollTarget,
        initialVelocity: Float,
        onRemainingVelocity: (Float) -> Unit
    ): Float {
        val result = fling(scope, initialVelocity, onRemainingVelocity)
        val state = result.state
        // A remaining of exactly 0.0f gives zero; any other value, however small, returns the
        // animated state's value.
        return if (result.remaining != 0.0f) state.value else 0.0f
    }

    /**
     * Animates with [decayAnimation] when the decay distance for [targetVelocity] reaches at
     * least [initialVelocity], otherwise with [motionSpec]. Returns at once when either value
     * is zero.
     */
    suspend fun scrollWithDecay(
        scope: ScrollTarget,
        initialVelocity: Float,
        targetVelocity: Float,
        onStep: StepCallback
    ): AnimationState<Float> {
        if (Math.abs(initialVelocity) == 0.0f || Math.abs(targetVelocity) == 0.0f) {
            return CommonUtils.animationState(initialVelocity, targetVelocity)
        }
        // fling passes the same number as both velocities. For example, a velocity of 1000 whose
        // decay travels 800 takes the motionSpec branch, because 800 < 1000.
        val decayDistance = DecayTargetCalculator(decayAnimation.spec)
            .targetValue(AnimationVector(0.0f), AnimationVector(targetVelocity)).value
        val animator = if (Math.abs(decayDistance) >= Math.abs(initialVelocity))
            ComposeLauncher(decayAnimation)
        else
            ComposeLauncher2(motionSpec)
        return animator.run(scope, initialVelocity, targetVelocity, onStep).state
    }


    /**
     * Equality uses all three constructor properties, and hashCode combines the same three, so
     * equal behaviors hash alike.
     */
    override fun equals(other: Any?) = when (other) {
        is FlingBehaviorImpl -> other.motionSpec == motionSpec &&
                other.decayAnimation == decayAnimation &&
                other.scrollScope == scrollScope

        else -> false
    }

    override fun hashCode() = (motionSpec.hashCode() * 31 + decayAnimation.hashCode()) * 31 + scrollScope.hashCode()

}
