package unnamed

/** A book standing on the shelf view: id, title, cover cache key and when it was placed. */
data class ShelfBook(
    @JvmField val id: String,
    @JvmField val title: String,
    @JvmField val coverKey: String?,
    @JvmField val timestamp: Long,
)
