package unnamed

/** How an EPUB's pages were ordered: by its spine, or by entry names when the spine gave none. */
enum class PageOrder {
    SPINE,
    FALLBACK_NATURAL,
}
