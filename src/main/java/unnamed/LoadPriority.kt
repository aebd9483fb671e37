package unnamed

/**
 * Why the reader asks for a page: the page on screen, a zoomed tile of it (VisibleTile, from
 * PanelReaderView), a neighbour, a cover, or a prefetch. The decode queue runs them in this order.
 */
enum class LoadPriority {
    CurrentPreview,
    VisibleTile,
    AdjacentPreview,
    Cover,
    Prefetch,
}
