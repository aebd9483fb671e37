package unnamed

/**
 * A book card of the home lab views and the shelf (one record, guessed once as a chapter-list entry
 * and once as a shelf book): id [key], title, flags (ShelfLoader: the reading-status index), cover
 * path (the cover cache key) and [timestamp] (BookRow's latest book; 0 when unknown).
 */
data class ChapterListEntry(
    @JvmField val key: String,
    @JvmField val title: String?,
    @JvmField val flags: Int,
    @JvmField val coverPath: String?,
    @JvmField val timestamp: Long = 0L,
)
