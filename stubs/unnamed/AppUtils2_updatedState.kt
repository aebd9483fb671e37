@file:JvmName("AppUtils2")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState

// AppUtils2 (updated state part): rememberUpdatedState under the name of its second outlined copy (the
// first commit's AppUtils2.kt holds createMutableState, createState and rememberMutableState).

/** rememberUpdatedState(value) in the caller's composer (another outlined copy). */
@JvmName("rememberUpdatedState")
fun appUtils2RememberUpdatedState(value: Any?, composer: Composer): MutableState<Any?> =
    StateFactory.rememberUpdated(value, composer)
