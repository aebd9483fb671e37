package unnamed

/** A book of the cache board, found by [key]: title, author, language and cached item count. */
data class CachedBook(
    @JvmField val key: String,
    @JvmField val title: String,
    @JvmField val author: String?,
    @JvmField val language: String?,
    @JvmField val count: Int,
)
