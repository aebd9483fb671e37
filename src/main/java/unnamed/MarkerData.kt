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
)
