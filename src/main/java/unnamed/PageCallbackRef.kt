package unnamed

/**
 * What the reader is told of a page chosen in its panels (`PageBoundaryRenderer.onPageSelected`'s
 * first parameter; `BookEntity2`/`NavigationState` in ReaderPanelContent2, PageThumbnailItem,
 * ReaderPageLambda3, ReaderPageJump): [onPageChanged] gets the page's index. Nothing shows who
 * makes one, so it is the one member its caller uses.
 */
fun interface PageCallbackRef {
    fun onPageChanged(page: Int)
}
