package unnamed

/**
 * A saved page (bookmark with a cover image) of a book at one page size; [id] 0 lets the database
 * choose the id when it is saved.
 */
data class SavedPageRecord(
    @JvmField val bookKey: String,
    @JvmField val width: Int,
    @JvmField val height: Int,
    @JvmField val title: String,
    @JvmField val filePath: String,
    @JvmField val createdAt: Long,
    @JvmField val kind: Int,
    @JvmField val id: Long = 0L,
)
