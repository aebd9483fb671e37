/*
 * Builds a suspend block that calls awaitScaledFloat with the list state and scale.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.lazy.LazyListState

internal fun tileRenderBlock(
    renderer: LazyListState,
    scale: Float,
): suspend CoroutineScope.() -> Unit = {
    awaitScaledFloat(renderer, scale)
}
