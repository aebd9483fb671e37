package unnamed

import android.graphics.PointF

/**
 * ViewerAnchor as the webtoon strip builds it (WebtoonRecyclerView.capturePosition: page, fraction,
 * point): the strip keeps no zoom per page, so the page zoom is 1 (guess: the data class's default,
 * which the shrunk build's one 4-argument constructor no longer shows).
 */
fun ViewerAnchor(page: PageRef, pageFraction: Float, sourcePoint: PointF?): ViewerAnchor =
    ViewerAnchor(page, pageFraction, sourcePoint, 1f)
