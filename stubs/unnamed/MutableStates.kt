// adapter: MutableStates -> compose-runtime mutableStateOf(value, policy)
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.structuralEqualityPolicy

/**
 * The policy comes under shrunk holder types (`BangumiSubjectApi.structuralEqualityPolicy`,
 * `SettingsMerger.STRUCTURAL_POLICY`, ...), all named as the structural-equality policy: a real
 * [SnapshotMutationPolicy] is used as given, any other value stands for structural equality.
 */
@Suppress("UNCHECKED_CAST")
internal fun policyOf(policy: Any?): SnapshotMutationPolicy<Any?> =
    policy as? SnapshotMutationPolicy<Any?> ?: structuralEqualityPolicy()

object MutableStates {
    @JvmStatic
    fun mutableStateOf(value: Any?, policy: Any?): MutableState<Any?> = androidx.compose.runtime.mutableStateOf(value, policyOf(policy))

    @JvmStatic
    fun createMutableState(value: Any?, policy: Any?): MutableState<Any?> = mutableStateOf(value, policyOf(policy))
}
