// adapter: StateUtils -> compose-runtime mutableStateOf(value, policy), State.value read as Boolean; a lazily built icon's cache
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.vector.ImageVector

object StateUtils {
    @JvmStatic
    fun mutableStateOf(value: Any?, policy: Any?): MutableState<Any?> = mutableStateOf(value, policyOf(policy))

    @JvmStatic
    fun readBoolean(state: State<*>): Boolean? = state.value as Boolean?

    /** The skip-previous icon, built once by its first caller. */
    @JvmField
    var skipPreviousIcon: ImageVector? = null
}
