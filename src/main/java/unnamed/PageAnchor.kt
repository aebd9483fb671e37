package unnamed

/**
 * A point of the webtoon strip held in place while it is rescaled (WebtoonRecyclerView.findAnchorAt):
 * the adapter [position] of the page under it, that page view's [height] at the time, and the
 * [fraction] (0..1) of that height where the point lies.
 */
data class PageAnchor(val position: Int, val height: Int, val fraction: Float)
