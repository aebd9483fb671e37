package unnamed

/**
 * Which half of a double-page spread a logical page shows (LogicalPageMap splits a wide source
 * into two; SourceEntry keys a page by it). [mirror] is the other half.
 */
enum class PageHalf {
    LEFT,
    RIGHT;

    val mirror: PageHalf
        get() = if (this == LEFT) RIGHT else LEFT
}
