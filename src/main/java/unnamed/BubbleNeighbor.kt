package unnamed

/**
 * The next or previous speech bubble handed to PanelReaderView by its onBubbleNeighbor provider:
 * its rect in page units and, when its shape is known, the shape mask.
 */
class BubbleNeighbor(
    @JvmField val left: Float,
    @JvmField val top: Float,
    @JvmField val right: Float,
    @JvmField val bottom: Float,
    @JvmField val region: BitmapRegion?,
)
