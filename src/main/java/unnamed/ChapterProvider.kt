package unnamed

/**
 * The reader session's chapter holder, which the reader screen hands on to its tasks: auto-play
 * ([AutoRefreshTask]) passes it to [PageBoundaryRenderer.turnPage] and [finishAtEnd], and a page
 * turn to the chapter switch (ChapterSwitchCoroutine's `preloader` slot). The members other
 * callers read (readerMode, zone/enabled, paired) come in with those callers.
 */
class ChapterProvider {
    /** The generation of the boundary prefetch: renderedPagePrefetch bumps it, older runs stop. */
    @JvmField
    var count: Int = 0

    /** The reader mode the curl viewer is given (applyReaderConfig); none set yet. */
    @JvmField
    var readerMode: Any? = null
}
