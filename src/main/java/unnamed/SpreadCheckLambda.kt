package unnamed

import androidx.compose.animation.core.AnimationSpec
import kotlinx.coroutines.CoroutineScope

/** 以给定动画规格把 holder 的动画值驱动到 target */
fun animateToTarget(
    holder: AnimatableHolder,
    target: Float,
    spec: AnimationSpec<Float>
): suspend CoroutineScope.() -> Unit = {
    holder.animatable.animateTo(target, spec)
}
