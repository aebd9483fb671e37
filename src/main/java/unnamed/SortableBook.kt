package unnamed

/** A book as the book list sorts it (KindComparator kinds 3-8). */
data class SortableBook(
    @JvmField val name: String,
    @JvmField val author: String,
    @JvmField val path: String,
    @JvmField val added: Long,
    @JvmField val lastRead: Long,
)
