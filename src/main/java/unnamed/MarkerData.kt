package unnamed

/** A bookmark joined with its book's title and cover (the bookmarks list). */
data class MarkerData(
    @JvmField val chapterIndex: Int,
    @JvmField val pageIndex: Int,
    @JvmField val id: Long,
    @JvmField val createdAt: Long,
    @JvmField val bookId: String,
    @JvmField val chapterTitle: String,
    @JvmField val note: String,
    @JvmField val bookTitle: String,
    @JvmField val bookCoverPath: String?,
) {
    /** The row's title in BookmarkListItem: the book's title. */
    @JvmField val title: String = bookTitle

    /** The row's first line in BookmarkListItem, the title when blank (guess: the note). */
    @JvmField val subtitle: String = note

    /*
     * The names the lab boards read it by (MemoryBoardContent, CacheUiKt, RouteConstants; out of the
     * build): the book it belongs to, the page, the bookmark's id (its thumbnail file) and time; the
     * card's label (guess: the note, as BookmarkListItem's first line; blank shows the page) and the
     * name before the page (guess: the book's title, as BookmarkListItem's second line).
     */
    @JvmField val key: String = bookId
    @JvmField val pageNumber: Int = pageIndex
    @JvmField val index: Int = pageIndex
    @JvmField val bookmarkId: Long = id
    @JvmField val timestamp: Long = createdAt
    @JvmField val label: String = note
    @JvmField val name: String = bookTitle

    /** The lazy-list key BookScreenRenderer kind 1 reads (LazyItemsContent kind 0): the bookmark's id, as kind 1's rows are keyed. */
    @JvmField val value: Long = id
}
