package unnamed

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * Ends of WebtoonRecyclerView's hold-zoom animations, by kind: 0 the settle back to 1x, 1 the
 * zoom-in. The finished animator is dropped from the strip; a completed zoom-in asks the pages for
 * tiles at the held factor (setHoldTileHint, as a drag during the zoom-in does) and a completed
 * settle for tiles at 1x (as cancelHoldZoom does). A cancelled one leaves the rest to whoever
 * cancelled it.
 */
class ZoomEndListener(private val strip: WebtoonRecyclerView, private val kind: Int) : AnimatorListenerAdapter() {
    private var cancelled = false

    override fun onAnimationCancel(animation: Animator) {
        cancelled = true
    }

    override fun onAnimationEnd(animation: Animator) {
        when (kind) {
            0 -> {
                if (strip.settleAnimator === animation) strip.settleAnimator = null
                if (!cancelled) strip.setHoldTileHint(1f)
            }
            1 -> {
                if (strip.zoomAnimator === animation) strip.zoomAnimator = null
                if (!cancelled) strip.setHoldTileHint(strip.holdZoomFactor)
            }
        }
    }
}
