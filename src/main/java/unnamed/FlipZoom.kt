package unnamed

import android.animation.Animator
import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.opengl.GLSurfaceView
import android.view.animation.DecelerateInterpolator

/**
 * The page zoom of the flip engines that draw with FlipRenderer (PageFlipView2, PageCurlView),
 * written for both: the renderer's transform is the zoom (scale, x, y in view-height units, x from
 * the centre, y up from the middle), the page shown ([currentPage]) is laid out as the renderer
 * lays it out, a zoom change animates in 200 ms and an edge tap turns. Each view keeps the names
 * its gesture kinds call and hands on to this.
 */
class FlipZoom<V>(private val view: V, private val renderer: FlipRenderer, private val currentPage: () -> Bitmap?)
    where V : GLSurfaceView, V : PageViewHost {

    /** The renderer's zoom (1: the page fits). */
    fun scale(): Float = (renderer.transform.first as Number).toFloat()

    fun isZoomed(): Boolean = scale() > 1.01f

    fun viewHeight(): Float = view.height.coerceAtLeast(1).toFloat()

    /** The view's width in view heights (the renderer's x span). */
    fun widthRatio(): Float = view.width.coerceAtLeast(1) / viewHeight()

    /** The page shown as the renderer lays it out (view-height units, centred): fitted, or the view's width with fitWidth. */
    fun layout(): Float2 {
        val ratio = widthRatio()
        val aspect = currentPage()?.takeUnless { renderer.fitWidth }?.let { it.width.toFloat() / it.height.coerceAtLeast(1) }
        return CurveUtil.makeRect(aspect ?: ratio, ratio)
    }

    /** A touch's x (px) in view heights from the centre. */
    fun focusX(x: Float): Float = (x - view.width / 2f) / viewHeight()

    /** A touch's y (px) in view heights up from the middle. */
    fun focusY(y: Float): Float = 0.5f - y / viewHeight()

    /** Sets the zoom to [scale] with the pan ([x], [y]) held to the page. */
    private fun setClamped(scale: Float, x: Float, y: Float) {
        val pan = CurveUtil.clampedOffsets(layout(), widthRatio(), scale, x, y)
        renderer.setTransform(scale, (pan.first as Number).toFloat(), (pan.second as Number).toFloat())
        view.requestRender()
    }

    /**
     * The hold zoom at [scale]: the focus ([focusX], [focusY]) stays where it was at the zoom's
     * start (zoom [startScale], pan [startX], [startY]) and follows the finger's move to ([dragX], [dragY]).
     */
    fun holdAt(scale: Float, startScale: Float, startX: Float, startY: Float, focusX: Float, focusY: Float, dragX: Float, dragY: Float) {
        val ratio = scale / startScale
        setClamped(scale, dragX - (focusX - startX) * ratio, dragY - (focusY - startY) * ratio)
    }

    /** Pans a zoomed page by a finger's move of ([dx], [dy]) px. */
    fun panBy(dx: Float, dy: Float) {
        val (s, x, y) = renderer.transform
        setClamped((s as Number).toFloat(), (x as Number).toFloat() + dx / viewHeight(), (y as Number).toFloat() - dy / viewHeight())
    }

    /** The 200 ms animation of the zoom to [scale] with the page offset ([x], [y]), not started; [end] ends it. */
    fun animator(scale: Float, x: Float, y: Float, end: Animator.AnimatorListener): ValueAnimator {
        val (s, x1, y1) = renderer.transform
        val s0 = (s as Number).toFloat()
        val x0 = (x1 as Number).toFloat()
        val y0 = (y1 as Number).toFloat()
        val animator = ValueAnimator.ofFloat(0f, 1f)
        animator.duration = 200L
        animator.interpolator = DecelerateInterpolator()
        animator.addUpdateListener {
            val t = it.animatedFraction
            renderer.setTransform(s0 + (scale - s0) * t, x0 + (x - x0) * t, y0 + (y - y0) * t)
            view.requestRender()
        }
        animator.addListener(end)
        return animator
    }

    fun isForward(dx: Float): Boolean = if (view.config.rtl) dx > 0 else dx < 0

    /** A tap in an edge zone ([tapLeft]: the leading one) turns, unless the reader handles edge taps ([external]). */
    fun edgeTap(tapLeft: Boolean, external: ((Boolean) -> Unit)?) {
        if (external != null) return external(tapLeft)
        val config = view.config
        if (TapZones2.tapZoneForward(config.tapZones.mode, tapLeft, config.rtl)) view.isLooping() else view.isDone()
    }
}
