package unnamed

import android.animation.ValueAnimator
import android.view.View

/**
 * Animator update listeners by kind. Kind 2 (WebtoonRecyclerView): the horizontal fling of a wide
 * strip. Each frame moves the strip to the OverScroller's position and the paper texture by the
 * shift actually applied (as a drag does); the animator is cancelled once the fling is over.
 */
class FadeUpdateListener(private val view: View, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        if (kind != 2) return
        val strip = view as WebtoonRecyclerView
        val scroller = strip.overScroller
        if (!scroller.computeScrollOffset()) {
            animation.cancel()
            return
        }
        val previous = strip.prevTileOffset
        strip.setHorizontalOffset(scroller.currX.toFloat())
        strip.tileOffsetX += strip.prevTileOffset - previous
        strip.setTileOffsets(strip.tileOffsetX, strip.tileOffsetY)
    }
}
