package unnamed

/**
 * How content is fitted into a view (BubbleMagnifierView.updateMatrix): the scale of each axis and
 * the offsets of the fitted content. Written because the tree has no file for it (PageRenderer's
 * PageMapping has the same four values).
 */
class AspectFitInfo(
    @JvmField val scaleX: Float,
    @JvmField val scaleY: Float,
    @JvmField val offsetX: Float,
    @JvmField val offsetY: Float,
)
