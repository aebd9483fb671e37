package unnamed

/** Why the reader asks for a page: the page on screen, a neighbour, a cover, or a prefetch. */
enum class LoadPriority {
    CurrentPreview,
    AdjacentPreview,
    Cover,
    Prefetch,
}
