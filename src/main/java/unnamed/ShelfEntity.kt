package unnamed

/** A row of `shelves`; [id] 0 lets the database choose the id on insert. */
data class ShelfEntity(
    @JvmField val id: Long,
    @JvmField val name: String,
    @JvmField val createdAt: Long,
    @JvmField val hideBooks: Boolean = false,
    @JvmField val description: String = "",
    @JvmField val coverPath: String = "",
    @JvmField val lockPassword: String = "",
    @JvmField val lockHint: String = "",
    @JvmField val lockBiometric: Boolean = false,
)

/** A row of `shelf_books`: book [bookId] placed on shelf [shelfId]. */
data class ShelfBookEntity(
    @JvmField val shelfId: Long,
    @JvmField val addedAt: Long,
    @JvmField val bookId: String,
)
