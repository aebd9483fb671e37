@file:JvmName("AppUtils2")
@file:JvmMultifileClass
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf

// AppUtils2 (mutableState part): compose-runtime's `mutableStateOf(value, policy)`.

@JvmName("mutableStateOf")
fun <T> appUtils2MutableStateOf(value: T, policy: SnapshotMutationPolicy<T>): MutableState<T> = mutableStateOf(value, policy)
