/*
 * A suspend block that scrolls a lazy list to a computed index the first time a given key becomes
 * the selection. It then stores that key in selectionState so later runs with the same key skip
 * the scroll.
 */
package unnamed

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

class AutoScrollCoroutine(
    @JvmField val currentKey: String,
    @JvmField val kind: String,
    @JvmField val minCount: Int,
    @JvmField val reverse: Boolean,
    @JvmField val scroller: LazyListState,
    @JvmField val offset: Int,
    @JvmField val itemsState: MutableState<*>,
    @JvmField val selectionState: MutableState<Any?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // All three exits also skip recording the key: an empty list, a key already selected, or a
        // kind other than "list".
        if ((itemsState.value as List<*>).isEmpty() || selectionState.value == currentKey || kind != "list") {
            return
        }

        // With minCount of 3 or less no scroll happens, but the key is still recorded below.
        if (minCount > 3) {
            if (reverse) {
                val clamped: Int = if (offset >= 0) offset else 0
                scroller.scrollToItem(clamped)
            } else {
                // Example: offset -5 and minCount 4 give -1, clamped to 0; offset 2 and minCount 4
                // give index 6.
                val shifted = offset + minCount
                val clamped: Int = if (shifted >= 0) shifted else 0
                scroller.scrollToItem(clamped)
            }
        }

        selectionState.value = currentKey
    }
}
