package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D

/** What animateToTarget (SpreadCheckLambda.kt) drives: a holder of one float [animatable] (written from its caller). */
interface AnimatableHolder {
    val animatable: Animatable<Float, AnimationVector1D>
}
