// adapter: t61 (shrunk animation-core Easing.kt statics) -> compose-animation-core easing constants
package unnamed

import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutLinearInEasing

object t61 {
    /** `t61.c`: the third easing of Easing.kt (guess by declaration order: FastOutLinearInEasing). */
    @JvmField
    val c: Easing = FastOutLinearInEasing
}
