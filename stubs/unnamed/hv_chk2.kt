@file:JvmName("hv")
@file:JvmMultifileClass
package unnamed

// adapter: hv.Z (shrunk merged statics) -> compose-animation-core tween(durationMillis, delayMillis, easing) with its $default mask

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween

/** AnimationSpecKt.tween$default(durationMillis, delayMillis, easing, mask): mask bit 1 defaults delay (0), bit 2 the easing (FastOutSlowInEasing). */
@JvmName("Z")
fun <T> hvZ(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<T> =
    tween(
        durationMillis,
        if (mask and 2 != 0) 0 else delayMillis,
        if (mask and 4 != 0 || easing == null) FastOutSlowInEasing else easing,
    )
