package unnamed.statics

import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import unnamed.flagFactoryRoundToInt

// Kotlin callers of the merged static class unnamed.FlagFactory (a multifile facade, which Kotlin
// does not see as a class): `import unnamed.statics.FlagFactory`. Only the members Kotlin callers use.

object FlagFactory {
    /** `FlagFactory.createSpec(ms)`: animation-core `tween<Float>(durationMillis = ms)` (its defaults otherwise). */
    fun createSpec(durationMillis: Int): TweenSpec<Float> = tween(durationMillis)

    fun roundToInt(value: Float): Int = flagFactoryRoundToInt(value)
}
