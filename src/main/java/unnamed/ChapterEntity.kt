package unnamed

/** A row of `chapters`: chapter [chapterIndex] of book [bookId]. */
data class ChapterEntity(
    @JvmField val bookId: String,
    @JvmField val chapterIndex: Int,
    @JvmField val title: String,
    @JvmField val uri: String,
    @JvmField val entryName: String,
    @JvmField val kind: String,
    @JvmField val pageCount: Int,
    @JvmField val currentPage: Int,
    @JvmField val lastReadAt: Long,
)
