package unnamed

import androidx.compose.runtime.MutableState

/**
 * PageListContent's selection callback (kinds 0, grid, and 1, list): the shelf hands the new set of
 * chosen book ids, which becomes the selection state's value.
 */
@Suppress("UNCHECKED_CAST")
class SelectionSetCallback(private val state: MutableState<*>, private val kind: Byte) : (Any?) -> Unit {
    override fun invoke(chosen: Any?) {
        (state as MutableState<Any?>).value = chosen
    }
}
