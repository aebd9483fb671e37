/*
 * Gives composables animated state for floats, dps and generic values: animateFloat and animateDp
 * adapt their arguments and delegate to animateValue. That method remembers one ProgressRepository
 * per call site and pushes each new target through a conflated channel. A single long-running
 * effect then animates toward each target, cancelling the previous animation first.
 */
package unnamed

import androidx.compose.runtime.Composable
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object AnimateUtils {
    /**
     * Serves as a marker: animateFloat checks for this exact instance with ===, so an equal but
     * separate spring passed by a caller is used unchanged.
     */
    val DefaultSpring: FloatValue<Float> = SpringSpec()

    init {
        // 其余默认值只在初始化时创建，结果未被保留。
        ThresholdTable.map
        SpringSpec(visibilityThreshold = DpValue(0.1f))
        TransformOriginGenerator.generateKeyframes(0.5f, 0.5f)
        PivotFraction.of(0.5f, 0.5f)
    }

    @Composable
    fun animateFloat(
        targetValue: Float,
        animationSpec: FiniteAnimation,
        label: String = "FloatAnimation"
    ): ReadableState<Float> {
        val visibilityThreshold = 0.01f
        val finalSpec = if (animationSpec === DefaultSpring) {
            // Keyed on the constant threshold, so the replacement spring is built once per call
            // site and reused on later recompositions.
            remember(visibilityThreshold) {
                SpringSpec(visibilityThreshold = visibilityThreshold)
            }
        } else {
            animationSpec
        }

        return animateValue(
            targetValue = targetValue,
            typeConverter = VectorConverters.FloatToVector,
            animationSpec = finalSpec,
            visibilityThreshold = visibilityThreshold,
            label = label,
        )
    }

    @Composable
    fun animateDp(
        targetValue: Float,
        animationSpec: DecayAnimation,
        label: String = "DpAnimation",
    ): ReadableState<DpValue> {
        return animateValue(
            targetValue = DpValue(targetValue),
            typeConverter = VectorConverters.DpToVector,
            animationSpec = animationSpec,
            label = label,
        )
    }

    @Composable
    fun <T, V : Anchor> animateValue(
        targetValue: T,
        typeConverter: LambdaPair<T, V>,
        animationSpec: DecayAnimation,
        visibilityThreshold: T? = null,
        label: String,
    ): ReadableState<T> {
        val animatedValue = remember {
            mutableStateOf<ReadableState<T>?>(null, StatePolicies.Default)
        }
        val animatable = remember {
            ProgressRepository(targetValue, typeConverter, visibilityThreshold)
        }

        val listener by rememberUpdatedState<((T) -> Unit)?>(null)

        // A FloatValue spec whose threshold differs from the given one is rebuilt with the same
        // damping ratio and stiffness; the updated state lets the running loop read the newest
        // spec without restarting.
        val currentAnimationSpec by rememberUpdatedState(
            if (visibilityThreshold != null && animationSpec is FloatValue<*> &&
                animationSpec.visibilityThreshold != visibilityThreshold
            ) {
                FloatValue(animationSpec.dampingRatio, animationSpec.stiffness, visibilityThreshold)
            } else {
                animationSpec
            },
        )

        val channel = remember {
            Channel<T>(Channel.CONFLATED)
        }

        // Runs after each successful composition; CONFLATED keeps only the newest unread target,
        // so 1f, 2f and 3f sent before the loop wakes yield only 3f.
        SideEffect {
            channel.trySend(targetValue)
        }

        LaunchedEffect(channel) {
            var job: Job? = null
            for (target in channel) {
                job?.cancel()
                job = launch {
                    animatable.animateTo(target, currentAnimationSpec)
                    listener?.invoke(animatable.value)
                }
            }
        }

        return animatedValue.value ?: animatable.state
    }
}
