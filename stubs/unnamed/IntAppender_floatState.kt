@file:JvmName("IntAppender")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.Composer

// IntAppender (floatState part): `remember { mutableFloatStateOf(initial) }`'s body (as Lerp.rememberFloatState).

@JvmName("rememberFloatAnim")
fun intAppenderRememberFloatAnim(initial: Float, composer: Composer): FloatAnimation = lerpCreateAnimation(initial, composer)
