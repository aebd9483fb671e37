package unnamed

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize

/**
 * Adapter: `ModifierFactory` is the shrunk build's holder of animation's EnterExitTransitionKt
 * (`fadeIn`/`fadeOut`, `slideInHorizontally`/`slideOutHorizontally`) and compose-ui's
 * `Composer.materialize`. A set bit 2 of `mask` leaves the initial/target alpha at 0, as in the
 * real `$default` functions (the callers always set it).
 */
object ModifierFactory {
    /** fadeIn(animationSpec) */
    @JvmStatic fun spacing(animationSpec: FiniteAnimationSpec<Float>, mask: Int): EnterTransition =
        fadeIn(animationSpec)

    /** fadeOut(animationSpec) */
    @JvmStatic fun size(animationSpec: FiniteAnimationSpec<Float>, mask: Int): ExitTransition =
        fadeOut(animationSpec)

    /** slideInHorizontally(initialOffsetX = offset of the full width) (guess: horizontal, a page step) */
    @JvmStatic fun spacingFrom(initialOffsetX: Function1<Int, Int>): EnterTransition =
        slideInHorizontally(initialOffsetX = initialOffsetX)

    /** slideOutHorizontally(targetOffsetX = offset of the full width) (guess: horizontal, a page step) */
    @JvmStatic fun sizeFrom(targetOffsetX: Function1<Int, Int>): ExitTransition =
        slideOutHorizontally(targetOffsetX = targetOffsetX)

    /** composer.materialize(modifier) */
    @JvmStatic fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
