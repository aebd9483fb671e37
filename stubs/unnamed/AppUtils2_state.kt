@file:JvmName("AppUtils2")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// AppUtils2 (state part): compose-runtime state factories as AppUtils2.kt's own companion members
// of these names make them (createMutableState, createState, rememberMutableState), for the Java
// callers while AppUtils2.kt is out of the build.

/** mutableStateOf(value, policy); a policy that is not a SnapshotMutationPolicy is structural equality. */
@JvmName("createMutableState")
fun appUtils2CreateMutableState(value: Any?, policy: Any?): MutableState<Any?> = mutableStateOf(value, policyOf(policy))

/** mutableStateOf(value) with the structural-equality policy. */
@JvmName("createState")
fun appUtils2CreateState(value: Any?): MutableState<Any?> = mutableStateOf(value)

/** rememberUpdatedState(value) in the caller's composer. */
@JvmName("rememberMutableState")
fun appUtils2RememberMutableState(value: Any?, composer: Composer): MutableState<Any?> =
    StateFactory.rememberUpdated(value, composer)

/** rememberUpdatedState(value) in the caller's composer (another outlined copy). */
@JvmName("rememberUpdatedState")
fun appUtils2RememberUpdatedState(value: Any?, composer: Composer): MutableState<Any?> =
    StateFactory.rememberUpdated(value, composer)
