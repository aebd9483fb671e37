/*
 * Scrolls a pager to a named shelf's page, passing the three selection states to resetSelection
 * first unless the name is "shelf", and holds loading true during the scroll.
 */
package unnamed

import androidx.compose.foundation.pager.PagerState
import kotlin.math.abs
import androidx.compose.runtime.MutableState

class ShelfSwitcher(
    private val shelfName: String,
    private val pager: PagerState,
    private val animate: Boolean,
    private val leftState: MutableState<*>,
    private val rightState: MutableState<*>,
    private val targetState: MutableState<*>,
    private val shelves: List<String>,
    private val loading: MutableState<Boolean>,
) {
    suspend fun switch() {
        if (shelfName != "shelf") {
            resetSelection(leftState, rightState, targetState)
        }

        ThemeProviders
        // A name missing from shelves gives indexOf -1, which is coerced to page 0.
        val targetPage = shelves.indexOf(shelfName).coerceAtLeast(0)

        if (pager.currentPage == targetPage || pager.isScrollInProgress) {
            return
        }

        loading.value = true

        try {
            // Without animation, only moves of at most one page jump directly; e.g. page 2 to 3
            // jumps, while 2 to 5 animates.
            if (!animate && abs(targetPage - pager.currentPage) <= 1) {
                pager.scrollToPage(targetPage)
            } else {
                pager.animateScrollToPage(targetPage)
            }
        } finally {
            ThemeProviders
            // Done in finally so a cancelled or failed scroll still clears loading.
            loading.value = false
        }
    }
}
