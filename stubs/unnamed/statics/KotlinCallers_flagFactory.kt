package unnamed.statics

import androidx.compose.animation.core.SpringSpec
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import unnamed.flagFactoryRoundToInt
import unnamed.flagFactorySpringSpec

// Kotlin callers of the merged static class unnamed.FlagFactory (a multifile facade, which Kotlin
// does not see as a class): `import unnamed.statics.FlagFactory`. Only the members Kotlin callers use.

object FlagFactory {
    /** `FlagFactory.createSpec(ms)`: animation-core `tween<Float>(durationMillis = ms)` (its defaults otherwise). */
    fun createSpec(durationMillis: Int): TweenSpec<Float> = tween(durationMillis)

    fun roundToInt(value: Float): Int = flagFactoryRoundToInt(value)

    /** `FlagFactory.round(f)` (ReaderActionLambda2): kotlin.math `round(f)`. */
    fun round(value: Float): Float = kotlin.math.round(value)

    /** `FlagFactory.spring(damping, stiffness, threshold, mask)`: animation-core `spring` `$default` (as the Java facade's springSpec). */
    fun spring(dampingRatio: Float, stiffness: Float, visibilityThreshold: Float?, mask: Int): SpringSpec<Float> =
        flagFactorySpringSpec(dampingRatio, stiffness, visibilityThreshold, mask)

    /** `FlagFactory.createSpec(damping, stiffness, threshold, mask)` (TaskCoroutine): the same spring `$default`. */
    fun createSpec(dampingRatio: Float, stiffness: Float, visibilityThreshold: Float?, mask: Int): SpringSpec<Float> =
        flagFactorySpringSpec(dampingRatio, stiffness, visibilityThreshold, mask)

    /** `FlagFactory.updateFlags(changed)` (ReaderTaskRunner): compose-runtime `updateChangedFlags`. */
    fun updateFlags(flags: Int): Int = unnamed.ChangedFlags.update(flags)
}
