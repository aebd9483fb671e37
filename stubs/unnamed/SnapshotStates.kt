// adapter: SnapshotStates -> compose-runtime mutableStateOf(value, policy)
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

object SnapshotStates {
    @JvmStatic
    fun mutableStateOf(value: Any?, policy: Any?): MutableState<Any?> = mutableStateOf(value, policyOf(policy))
}
