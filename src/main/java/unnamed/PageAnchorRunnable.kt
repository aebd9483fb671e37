package unnamed

import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.math.roundToInt

/**
 * WebtoonRecyclerView.restorePosition, posted after the jump to the page: once the page is laid out
 * it puts the anchor's fraction of the page at the strip's centre, where capturePosition measured
 * it. A page not laid out yet tries again on a later pass, [retries] times in all.
 */
class PageAnchorRunnable(
    private val strip: WebtoonRecyclerView,
    private val anchor: ViewerAnchor,
    private val retries: Int,
) : Runnable {
    override fun run() {
        val manager = strip.layoutManager as? LinearLayoutManager ?: return
        val index = anchor.page.index
        val tile = manager.findViewByPosition(index)
        if (tile == null || tile.height <= 0) {
            if (retries > 1) strip.post(PageAnchorRunnable(strip, anchor, retries - 1))
            return
        }
        // Example: strip height 2000, page height 3000, fraction 0.7 gives a top of 1000 - 2100 = -1100.
        manager.scrollToPositionWithOffset(index, (strip.height / 2f - tile.height * anchor.pageFraction).roundToInt())
    }
}
