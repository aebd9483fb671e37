@file:JvmName("FlagFactory")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

// FlagFactory (mutableState part): compose-runtime's mutableStateOf(value, policy).

@JvmName("mutableStateOf")
fun flagFactoryMutableStateOf(value: Any?, policy: Any?): MutableState<Any?> = mutableStateOf(value, policyOf(policy))
