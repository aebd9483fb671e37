package unnamed

import android.animation.ValueAnimator

/** WebtoonRecyclerView's hold zoom-in: each frame scales the strip around the held point. */
class SizeAnimationListener(
    private val strip: WebtoonRecyclerView,
    private val anchor: PageAnchor,
    private val anchorY: Float,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        strip.applyZoomAnchor(animation.animatedValue as Float, anchor, anchorY)
    }
}
