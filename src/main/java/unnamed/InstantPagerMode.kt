package unnamed

import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * The paged reader's snap when page turns have no animation (ReaderUiConfig.pageTurnMode NONE;
 * ReaderPagerView swaps it in for the plain PagerSnapHelper): it still settles on one page per
 * fling, but the settle is a jump rather than a slide. Guess (from its caller alone): the instant
 * settle is a snap scroll of the shortest duration a smooth scroll takes, 1 ms.
 */
class InstantPagerMode(private val context: Context) : PagerSnapHelper() {

    override fun createScroller(layoutManager: RecyclerView.LayoutManager): RecyclerView.SmoothScroller? {
        if (layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) return null
        return object : LinearSmoothScroller(context) {
            override fun onTargetFound(targetView: View, state: RecyclerView.State, action: Action) {
                val distance = calculateDistanceToFinalSnap(layoutManager, targetView) ?: return
                action.update(distance[0], distance[1], 1, null)
            }

            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float = 0f

            override fun calculateTimeForScrolling(dx: Int): Int = 1
        }
    }
}
