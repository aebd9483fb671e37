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
}
