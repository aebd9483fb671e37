@file:JvmName("FlagFactory")
@file:JvmMultifileClass
package unnamed

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

// FlagFactory (modif part): adapter: `FlagFactory.spec(duration, delay, easing, mask)` -> animation-core `tween`.

/** tween(durationMillis, delayMillis, easing); set bits of `mask` leave delay (2) and easing (4) at their defaults. */
@JvmName("spec")
fun <T> flagFactoryTweenSpec(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<T> =
    tween(durationMillis, if (mask and 2 != 0) 0 else delayMillis,
        if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing)
