@file:JvmName("a40")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.Composer

// a40 (shrunk merged statics; state part): Layout's SetCompositeKeyHash step (`w`, as Lerp.w) and
// `remember { mutableFloatStateOf(initial) }`'s body (`g`; callers cast the result to kf3).

/** A snapshot float state made and stored as the caller's remembered value. */
@JvmName("g")
fun a40G(initial: Float, composer: Composer): kf3 = kf3(initial).also { composer.updateRememberedValue(it) }
