package unnamed

class PageScrollJob(
    private val animate: Boolean,
    private val targetPage: Int,
    private val pager: PagerController,
) {
    suspend fun run() {
        // Animates only within one page when animate is true; otherwise it jumps.
        if (animate && kotlin.math.abs(targetPage - pager.currentPage()) <= 1) {
            pager.animateToPage(targetPage)
        } else pager.scrollToPage(targetPage)
    }
}
