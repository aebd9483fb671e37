package unnamed

/** A book card of the memory board: title, author, last chapter and the read/added times. */
data class MemoryBoardCard(
    @JvmField val title: String?,
    @JvmField val author: String?,
    @JvmField val chapterName: String?,
    @JvmField val lastReadMillis: Long,
    @JvmField val addedMillis: Long,
)
