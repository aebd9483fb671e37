/*
 * Builds a coroutine block that turns snapshot state into a flow of page values and hands each one
 * to a CropRegionUpdater through collectLatest. Work still running for an older page is cancelled
 * when a new page arrives.
 */
package unnamed

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull

/** Collects the current page from snapshot state; each new value goes to a [CropRegionUpdater], cancelling the previous one. */
internal fun pageFlowCollector(
    layoutState: MutableState<*>,
    pageState: MutableState<*>,
    sizeState: MutableState<*>,
    containerView: PageRenderer,
    offsetState: MutableState<*>,
    pageSource: PageSource,
    transitionState: MutableState<*>,
    screenState: MutableState<*>,
): suspend CoroutineScope.() -> Unit = {
    val pages = snapshotFlow {
        // A page is emitted only while layout and size are both set. If layout goes null and comes
        // back with the same page, the null is filtered and the repeat is dropped by
        // distinctUntilChanged.
        if (layoutState.value != null && sizeState.value != null) pageState.value else null
    }
        .filterNotNull()
        .distinctUntilChanged()
    val updater = CropRegionUpdater(
        this,
        containerView,
        layoutState,
        sizeState,
        offsetState,
        pageSource,
        transitionState,
        screenState,
    )
    pages.collectLatest(updater)
}
