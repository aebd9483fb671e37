// adapter: StateFactory -> compose-runtime mutableStateOf(value, policy), mutableIntStateOf, rememberUpdatedState
package unnamed

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.mutableStateOf as composeMutableStateOf

object StateFactory {
    @JvmStatic
    fun mutableStateOf(value: Any?, policy: Any?): MutableState<Any?> = composeMutableStateOf(value, policyOf(policy))

    /** mutableIntStateOf(value), as the callers' `Counter`. */
    @JvmStatic
    fun intState(value: Int): Counter = Counter(value)

    /** rememberUpdatedState(value) in the caller's composer (what the inline function compiles to). */
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun rememberUpdated(value: Any?, composer: Composer): MutableState<Any?> {
        var remembered = composer.rememberedValue()
        if (remembered === Composer.Empty) {
            remembered = mutableStateOf(value)
            composer.updateRememberedValue(remembered)
        }
        val state = remembered as MutableState<Any?>
        state.value = value
        return state
    }
}
