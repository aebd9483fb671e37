/*
 * Drives a value animation frame by frame from a coroutine. animateToValue, animateDecay,
 * animateToTarget and animateTo each build a Timeline (a SpringHolder or a FloatDecayAnim) and
 * pass it with a DownloadState to animateInternal. animateInternal waits on the context's frame
 * clock and, on each frame, has updateAnimationFrame scale the elapsed time, write the value and
 * velocity into the AnimationScope and copy them into the DownloadState. The DownloadState carries
 * value, velocity, last frame time and running flag between calls, which lets a later animation
 * continue from where an earlier one stopped.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext
import kotlin.jvm.internal.Ref
import java.util.concurrent.CancellationException
import unnamed.statics.CommonUtils
import unnamed.statics.Assertions
import androidx.compose.animation.core.AnimationScope
import androidx.compose.ui.platform.InfiniteAnimationPolicy

// copy of compose animation-core internals (animation-core 1.7.6 SuspendAnimationKt): animate(initial, target,
// velocity, spec, block) (animateToValue), the internal animate(AnimationState, Animation, startTime, block)
// (animateInternal), AnimationState.animateDecay, AnimationState.animateTo (animateToTarget / animateTo),
// doAnimationFrameWithScale (updateAnimationFrame), getDurationScale (getDensityScale) and
// AnimationScope.updateState (syncAnimationState); companion members of the merged FloatMath, moved unchanged
// out of FloatMath.kt. Stays out of the build. Callers call the real animate().

object SuspendAnimationKt {
        /**
         * Copies the scope into the state. The state's targetValue field receives the scope's last
         * frame time, which animateDecay and animateToTarget later read as a start time and which
         * the cancellation branch of animateInternal compares against. The loop runs over the
         * state vector's dimension, so the scope's velocity needs at least that many components.
         */
        @JvmStatic
        fun syncAnimationState(
            scope: AnimationScope,
            state: DownloadState
        ) {
            val value = scope.valueState.value
            state.value.value = value
            val movableContent = state.vector
            val number = scope.velocityVector
            val dimen = movableContent.getDimension()
            for (i in 0 until dimen) {
                movableContent.set(i, number.get(i))
            }
            state.playTimeNanos = scope.finishedTimeNanos
            state.targetValue = scope.lastFrameTimeNanos
            state.isRunning = scope.isRunning.value as Boolean
        }

        /**
         * Starts from scratch: it uses a fresh DownloadState, and the Long.MIN_VALUE start time
         * makes the first frame's time the start. The two-argument block is adapted to the
         * one-argument form.
         */
        @JvmStatic
        suspend fun animateToValue(
            from: Float,
            to: Float,
            velocity: Float,
            spec: AnimSpec,
            block: (Any?, Any?) -> Any?
        ) {
            val converter = VectorConverters.floatConverter
            val start: Float = from
            val target: Float = to
            val velocityVector = FloatVector(velocity)
            val animation = SpringHolder(spec, converter, start, target, velocityVector)
            animateInternal(
                DownloadState(converter, start, velocityVector, 56),
                animation,
                Long.MIN_VALUE,
                SuspendBlockAdapter(block)
            )
        }

        @JvmStatic
        suspend fun animateInternal(
            state: DownloadState,
            animation: Timeline,
            startTimeNanos: Long,
            block: (Any?) -> Any?
        ) {
            // Value and velocity at play time 0 seed the scope, whether it is created in the first
            // frame callback or below.
            val initialValue = animation.getValueAt(0L)
            val initialVelocity = animation.getCurrent(0L)
            val lateInitScope = Ref.ObjectRef<AnimationScope?>()
            try {
                // Long.MIN_VALUE means no start time is known, so FirstFrameCallback creates the
                // scope inside the first frame. lateInitScope stays null until that frame has run,
                // and the !! in the loop depends on that.
                if (startTimeNanos == Long.MIN_VALUE) {
                    val durationScale = getDensityScale(coroutineContext)
                    val onFrame = FirstFrameCallback(lateInitScope, initialValue, animation, initialVelocity, state, durationScale, block)
                    if (animation.isInfinite()) {
                        val policy = coroutineContext.get(ReaderThemes.INFINITE_POLICY_KEY) as InfiniteAnimationPolicy?
                        if (policy != null) {
                            // An infinite animation hands its frame request to the policy that the
                            // context carries.
                            policy.onInfiniteOperation { CommonUtils.frameClockOf(coroutineContext).withFrameNanos(onFrame) }
                        } else {
                            CommonUtils.frameClockOf(coroutineContext).withFrameNanos(onFrame)
                        }
                    } else {
                        CommonUtils.frameClockOf(coroutineContext).withFrameNanos(FrameCallbackAdapter(onFrame, 8.toByte()))
                    }
                } else {
                    // With a known start time the scope is built at once and the first frame is
                    // computed at startTimeNanos itself, so that update uses play time 0.
                    val scope = AnimationScope(
                        initialValue,
                        animation.getTypeConverter(),
                        initialVelocity,
                        startTimeNanos,
                        animation.getTargetValue(),
                        startTimeNanos,
                        StopRunningAction(state, 1.toByte())
                    )
                    val durationScale = getDensityScale(coroutineContext)
                    updateAnimationFrame(scope, startTimeNanos, durationScale, animation, state, block)
                    lateInitScope.element = scope
                }
                // Each pass waits for one frame. The loop ends when updateAnimationFrame clears
                // isRunning.
                while (lateInitScope.element!!.isRunning.value as Boolean) {
                    val durationScale = getDensityScale(coroutineContext)
                    val onFrame = NextFrameCallback(lateInitScope, durationScale, animation, state, block)
                    if (animation.isInfinite()) {
                        val policy = coroutineContext.get(ReaderThemes.INFINITE_POLICY_KEY) as InfiniteAnimationPolicy?
                        if (policy != null) {
                            policy.onInfiniteOperation { CommonUtils.frameClockOf(coroutineContext).withFrameNanos(onFrame) }
                        } else {
                            CommonUtils.frameClockOf(coroutineContext).withFrameNanos(onFrame)
                        }
                    } else {
                        CommonUtils.frameClockOf(coroutineContext).withFrameNanos(FrameCallbackAdapter(onFrame, 8.toByte()))
                    }
                }
            } catch (e: CancellationException) {
                // On cancellation the scope is always marked stopped. The state's running flag is
                // cleared only when the state still holds this scope's last frame time, which
                // means no other animation has written to it since. The exception is then
                // rethrown.
                val current = lateInitScope.element
                if (current != null) {
                    current.isRunning.value = false
                }
                val latest = lateInitScope.element
                if (latest != null && latest.lastFrameTimeNanos == state.targetValue) {
                    state.isRunning = false
                }
                throw e
            }
        }

        @JvmStatic
        suspend fun animateDecay(
            state: DownloadState,
            decaySpec: DecaySpec,
            continueFromLastFrame: Boolean,
            block: (Any?) -> Any?
        ) {
            val value = state.value.value
            val vector = state.vector
            val converter = state.typeConverter
            // Continues from the state's current value and velocity. With continueFromLastFrame,
            // the stored last frame time becomes the start, so the new animation picks up without
            // a gap.
            animateInternal(
                state,
                FloatDecayAnim(decaySpec, converter, value, vector),
                if (continueFromLastFrame) state.targetValue else Long.MIN_VALUE,
                block
            )
        }

        @JvmStatic
        suspend fun animateToTarget(
            state: DownloadState,
            target: Float?,
            spec: AnimSpec,
            continueFromLastFrame: Boolean,
            block: (Any?) -> Any?
        ) {
            val value = state.value.value
            val converter = state.typeConverter
            val vector = state.vector
            animateInternal(
                state,
                SpringHolder(spec, converter, value, target, vector),
                if (continueFromLastFrame) state.targetValue else Long.MIN_VALUE,
                block
            )
        }

        @JvmStatic
        suspend fun animateTo(
            state: DownloadState,
            target: Float?,
            spec: SpringAnimSpec
        ) {
            // Always starts fresh (continueFromLastFrame false) and gives no per-frame block.
            animateToTarget(
                state,
                target,
                spec,
                false,
                HfDefaults.noop
            )
        }

        @JvmStatic
        fun updateAnimationFrame(
            scope: AnimationScope,
            frameTimeNanos: Long,
            myScale: Float,
            state: Timeline,
            animationState: DownloadState,
            onFrame: (Any?) -> Any?
        ) {
            // Elapsed time is divided by the scale. For example, a start of 1_000_000_000 ns, a
            // frame at 1_016_000_000 ns and a scale of 2.0 give 8_000_000 ns of play time, so the
            // animation runs at half speed. A scale of 0 jumps straight to the Timeline's
            // duration.
            val playTimeNanos = if (myScale == 0.0f) {
                state.getDuration()
            } else {
                ((frameTimeNanos - scope.startTimeNanos) / myScale).toLong()
            }
            scope.lastFrameTimeNanos = frameTimeNanos
            val valueAt = state.getValueAt(playTimeNanos)
            scope.valueState.value = valueAt
            scope.velocityVector = state.getCurrent(playTimeNanos)
            // Once the Timeline reports isPaused at this play time, the frame time is recorded as
            // finished and isRunning is cleared. The block below still receives this final frame.
            if (state.isPaused(playTimeNanos)) {
                scope.finishedTimeNanos = scope.lastFrameTimeNanos
                scope.isRunning.value = false
            }
            syncAnimationState(scope, animationState)
            onFrame(scope)
        }

        @JvmStatic
        fun getDensityScale(context: CoroutineContext): Float {
            // Reads the scale from the context element at ReaderThemes.KEY and falls back to 1.0
            // when it is absent. A negative value goes to Assertions.fail, and 0 is returned after
            // it.
            val du = context.get(ReaderThemes.KEY) as CacheStatusLambda?
            val scale = if (du != null) du.fraction else 1.0f
            if (scale >= 0.0f) {
                return scale
            }
            Assertions.fail("negative scale factor")
            return 0.0f
        }
}
