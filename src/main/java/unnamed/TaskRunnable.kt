package unnamed

import android.view.View
import android.view.animation.AnimationUtils

/**
 * Frame tasks of the reader views, one class by kind. Kind 25 (WebtoonRecyclerView.hideTask) is the
 * webtoon auto-scroll frame: PageRenderer.startAutoScroll puts the interval in the strip's
 * pendingOffset, zeroes the others and posts it on the next animation frame. Each frame scrolls the
 * strip by its height per interval (guess: as paged auto-play turns one page per interval), the
 * fraction of a pixel carried in autoScrollSpeed, the last frame's time in autoScrollStartTime;
 * at the end of the strip it stops and calls onAutoScrollEnd. A pendingOffset of 0 stops it.
 */
class TaskRunnable(private val view: View, private val kind: Int) : Runnable {
    override fun run() {
        if (kind != 25) return
        val strip = view as WebtoonRecyclerView
        val interval = strip.pendingOffset
        if (interval <= 0f) return
        if (!strip.canScrollVertically(1)) {
            strip.pendingOffset = 0f
            strip.onAutoScrollEnd?.invoke()
            return
        }
        val now = AnimationUtils.currentAnimationTimeMillis()
        val last = strip.autoScrollStartTime
        strip.autoScrollStartTime = now
        strip.autoScrollTicks++
        if (last > 0L) {
            val distance = strip.height * (now - last) / interval + strip.autoScrollSpeed
            val step = distance.toInt()
            strip.autoScrollSpeed = distance - step
            if (step > 0) strip.scrollBy(0, step)
        }
        strip.postOnAnimation(this)
    }
}
