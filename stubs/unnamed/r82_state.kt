@file:JvmName("r82")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// r82 (shrunk merged holder; state part): compose-runtime's mutableStateOf(value, policy) (`B`) and
// rememberUpdatedState(value) in the caller's composer (`K`). Its okhttp task-log members (`A`, `o`)
// are not here.

@JvmName("B")
fun r82MutableStateOf(value: Any?, policy: Any?): MutableState<Any?> = mutableStateOf(value, policyOf(policy))

@JvmName("K")
fun r82RememberUpdatedState(value: Any?, composer: Composer): MutableState<Any?> = StateFactory.rememberUpdated(value, composer)
