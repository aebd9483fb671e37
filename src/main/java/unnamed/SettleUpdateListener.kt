package unnamed

import android.animation.ValueAnimator

/**
 * WebtoonRecyclerView's settle back from a hold zoom: each frame scales the strip towards 1 with the
 * held point kept at [targetY], brings the horizontal offset from [startX] back to where the hold
 * began (holdStartOffset, as cancelHoldZoom does at once) and the texture offsets from
 * ([startTextureX], [startTextureY]) to 0.
 */
class SettleUpdateListener(
    private val targetY: Float,
    private val strip: WebtoonRecyclerView,
    private val anchor: PageAnchor,
    private val startX: Float,
    private val startTextureX: Float,
    private val startTextureY: Float,
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        val t = animation.animatedFraction
        // The scale first: the horizontal room depends on it.
        strip.applyZoomAnchor(animation.animatedValue as Float, anchor, targetY)
        strip.setHorizontalOffset(startX + (strip.holdStartOffset - startX) * t)
        strip.tileOffsetX = startTextureX * (1f - t)
        strip.tileOffsetY = startTextureY * (1f - t)
        strip.setTileOffsets(strip.tileOffsetX, strip.tileOffsetY)
    }
}
