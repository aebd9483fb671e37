package unnamed

/**
 * A request to open a book: by its stored entries ([hasEntries], at [entryIndex]) or else by its
 * source type and uri; [armPath] is logged when the ARM log is on.
 */
data class BookOpenRequest(
    @JvmField val id: String,
    @JvmField val title: String?,
    @JvmField val sourceType: String?,
    @JvmField val uriString: String?,
    @JvmField val armPath: String?,
    @JvmField val entryIndex: Int,
    @JvmField val hasEntries: Boolean,
)
