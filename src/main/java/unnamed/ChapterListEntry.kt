package unnamed

/** A chapter of a chapter list, found by [key]: title, flags and cover path. */
data class ChapterListEntry(
    @JvmField val key: String,
    @JvmField val title: String?,
    @JvmField val flags: Int,
    @JvmField val coverPath: String?,
)
