/*
 * Finds the page whose key matches and, when one is found, launches a coroutine in scope that
 * scrolls the pager to that index.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PageScrollLauncher(
    private val pages: ArrayList<PageEntry>,
    private val scope: CoroutineScope,
    private val animate: Boolean,
    private val pager: PagerController,
) : (Keyed) -> Unit {
    override fun invoke(key: Keyed) {
        val pageIndex = pages.indexOfFirst { it.key == key }
        // An unknown key gives -1, so no job starts.
        if (pageIndex >= 0) {
            scope.launch {
                PageScrollJob(animate, pageIndex, pager).run()
            }
        }
    }
}
