package unnamed

import androidx.recyclerview.widget.RecyclerView

/**
 * The reader views' scroll listeners, one class by kind. Kind 0 (ReaderPagerView): when the pager
 * comes to rest, the page under its centre is the shown page: the adapter and onPageSettled hear of
 * it once per new page. Kind 1 (ReaderPagerView, added first): its work is not known from the
 * first commit, it does nothing here. Kind 2 (WebtoonRecyclerView): as the strip scrolls, the page
 * under its centre is reported once per new page (notifyPageChanged: the adapter and onPageSettled).
 */
class ScrollListener(private val owner: RecyclerView, private val kind: Int) : RecyclerView.OnScrollListener() {

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        when (kind) {
            0 -> {
                if (newState != RecyclerView.SCROLL_STATE_IDLE) return
                val pager = owner as ReaderPagerView
                val page = pager.currentPageIndex()
                if (page < 0 || page == pager.lastSettledPage && pager.sourceLoaded) return
                val forward = page > pager.lastSettledPage
                pager.lastSettledPage = page
                pager.sourceLoaded = true
                (pager.adapter as? BindArgs)?.onPageShown(page, forward)
                pager.onPageSettled?.invoke(page)
            }
        }
    }

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (kind == 2) (owner as WebtoonRecyclerView).notifyPageChanged()
    }
}
