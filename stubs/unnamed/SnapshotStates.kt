// adapter: SnapshotStates -> compose-runtime mutableStateOf(value, policy)
package unnamed

import androidx.compose.runtime.MutableState

object SnapshotStates {
    @JvmStatic
    fun mutableStateOf(value: Any?, policy: Any?): MutableState<Any?> = androidx.compose.runtime.mutableStateOf(value, policyOf(policy))
}
