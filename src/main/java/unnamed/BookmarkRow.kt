package unnamed

/** A row of `bookmarks`; [id] 0 lets the database choose the id on insert. */
data class BookmarkRow(
    @JvmField val id: Long,
    @JvmField val bookId: String,
    @JvmField val chapterIndex: Int,
    @JvmField val pageIndex: Int,
    @JvmField val chapterTitle: String,
    @JvmField val note: String,
    @JvmField val createdAt: Long,
)
