@file:JvmName("Lerp")
@file:JvmMultifileClass
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.runtime.Composer

// Lerp (compose part): `remember { Animatable(initial) }`'s body, outlined by the shrunk build:
// the animatable is made and stored as the composer's remembered value.

@JvmName("createAnimation")
fun lerpCreateAnimation(initial: Float, composer: Composer): Animatable<Float, AnimationVector1D> =
    Animatable(initial).also { composer.updateRememberedValue(it) }

@JvmName("rememberFloatState")
fun lerpRememberFloatState(initial: Float, composer: Composer): Animatable<Float, AnimationVector1D> =
    lerpCreateAnimation(initial, composer)
