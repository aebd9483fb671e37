package unnamed

import androidx.compose.animation.core.AnimationSpec

/**
 * Animates the animatable of [ItemAnimationState] selected by [mode] to its target value in [source].
 */
suspend fun ItemAnimationState.drawAnimation(
    mode: Byte,
    source: StackPositionConfig,
    animation: AnimationSpec<Float>
) {
    // Any mode other than 0 to 3 uses the instant animatable. The call suspends until the
    // animation ends.
    when (mode) {
        0.toByte(), 2.toByte() -> itemEnter.animateTo(source.enterTarget, animation)
        1.toByte(), 3.toByte() -> itemExit.animateTo(source.exitTarget, animation)
        else -> {
            instant.animateTo(source.instantTarget, animation)
        }
    }
}
