// adapter: StateUtils -> compose-runtime mutableStateOf(value, policy), State.value read as Boolean; a lazily built icon's cache
package unnamed

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.vector.ImageVector

object StateUtils {
    @JvmStatic
    fun mutableStateOf(value: Any?, policy: Any?): MutableState<Any?> = androidx.compose.runtime.mutableStateOf(value, policyOf(policy))

    @JvmStatic
    fun readBoolean(state: State<*>): Boolean? = state.value as Boolean?

    /** The skip-previous icon, built once by its first caller. */
    @JvmField
    var skipPreviousIcon: ImageVector? = null

    /**
     * `StateUtils.snapFlingBehavior(listState, snapPosition, composer, changed)` (PageFlipContent):
     * foundation `rememberSnapFlingBehavior(lazyListState, snapPosition)`, run in the caller's composer.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    fun snapFlingBehavior(state: LazyListState, position: SnapPosition, composer: Composer, changed: Int): FlingBehavior =
        runComposable(composer) { rememberSnapFlingBehavior(state, position) }

}
