@file:JvmName("MiscHelpers")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.Composer

// MiscHelpers (floatState part): `remember { mutableFloatStateOf(initial) }`'s body (as Lerp.rememberFloatState).

@JvmName("rememberFloatState")
fun miscHelpersRememberFloatState(initial: Float, composer: Composer): FloatAnimation = lerpCreateAnimation(initial, composer)
