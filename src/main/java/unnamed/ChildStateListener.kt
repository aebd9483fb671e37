package unnamed

import android.graphics.PointF
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * The reader views' child attach listeners, one class by kind. Kind 1 (WebtoonRecyclerView): a page
 * view joining the strip hands its webtoon gestures to the strip, which zooms all pages together
 * (PanelReaderView's onWebtoonHoldZoomStart with the press point, onWebtoonLiveScale,
 * onWebtoonHoldZoomEnd -> the strip's startHoldZoom, onLiveScale, onHoldRelease; its
 * onWebtoonScaleChanged is ControlBinding kind 0, set by BindArgs), and its long press reports
 * the page to the strip's onLongPressPage. Guess: nothing else in the tree sets these callbacks of the page views.
 */
class ChildStateListener(private val owner: RecyclerView, private val kind: Int) :
    RecyclerView.OnChildAttachStateChangeListener {

    override fun onChildViewAttachedToWindow(view: View) {
        if (kind != 1) return
        val strip = owner as WebtoonRecyclerView
        val tile = view as? PanelReaderView ?: return
        tile.onWebtoonHoldZoomStart = { _: Any?, y: Any? -> strip.startHoldZoom(y as Float, tile) }
        tile.onWebtoonLiveScale = { scale: Any? -> strip.onLiveScale(scale as Float, tile) }
        tile.onWebtoonHoldZoomEnd = { strip.onHoldRelease() }
        tile.onLongPressPage = { x: Any?, y: Any? ->
            strip.onLongPressPage?.invoke(tile.pageIndex, PointF(x as Float, y as Float))
        }
    }

    override fun onChildViewDetachedFromWindow(view: View) {}
}
