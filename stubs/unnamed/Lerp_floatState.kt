@file:JvmName("Lerp")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.Composer

// Lerp (floatState part): `remember { mutableFloatStateOf(initial) }`'s body, outlined by the shrunk
// build: the float state is made and stored as the composer's remembered value (every caller casts
// the result to FloatAnimation, the snapshot MutableFloatState).

@JvmName("createAnimation")
fun lerpCreateAnimation(initial: Float, composer: Composer): FloatAnimation =
    FloatAnimation(initial).also { composer.updateRememberedValue(it) }

@JvmName("rememberFloatState")
fun lerpRememberFloatState(initial: Float, composer: Composer): FloatAnimation =
    lerpCreateAnimation(initial, composer)
